/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

public final class GXFile
{
   private Path source = Path.of("");

   public void setSource( String fileName )
   {
      source = Path.of(fileName);
   }

   public boolean exists( )
   {
      return Files.isRegularFile(source);
   }

   public String readAllText( String encoding )
   {
      try
      {
         return Files.readString(source, Charset.forName(encoding));
      }
      catch ( IOException e )
      {
         throw new UncheckedIOException(e);
      }
   }
}
