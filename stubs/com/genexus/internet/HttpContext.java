/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus.internet;

import com.genexus.webpanels.WebSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class HttpContext
{
   private final WebSession webSession = new WebSession();

   public String getLanguage( )
   {
      return "English";
   }

   public WebSession getWebSession( )
   {
      return webSession;
   }

   /* The text of a message id in the message resource messages.<language>.properties; "" is the current language. */
   public String getMessage( String id, String language )
   {
      String name = "/messages." + ( language.isEmpty() ? getLanguage() : language ) + ".properties";
      Properties messages = new Properties();
      try ( InputStream in = HttpContext.class.getResourceAsStream(name) )
      {
         if ( in != null )
         {
            messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
         }
      }
      catch ( IOException e )
      {
         throw new IllegalStateException(name, e);
      }
      return messages.getProperty(id, id);
   }
}
