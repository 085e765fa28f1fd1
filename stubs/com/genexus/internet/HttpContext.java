/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus.internet;

import com.genexus.webpanels.WebSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class HttpContext
{
   private static final Map<String, Properties> messages = new ConcurrentHashMap<>();
   private final WebSession webSession = new WebSession();

   public String getLanguage( )
   {
      return "English";
   }

   public WebSession getWebSession( )
   {
      return webSession;
   }

   /* The text of a message id in the message resource messages.<language>.properties; "" is the current language.
      Each language's resource is read once. */
   public String getMessage( String id, String language )
   {
      return messages.computeIfAbsent(language.isEmpty() ? getLanguage() : language, HttpContext::load).getProperty(id, id);
   }

   private static Properties load( String language )
   {
      String name = "/messages." + language + ".properties";
      Properties loaded = new Properties();
      try ( InputStream in = HttpContext.class.getResourceAsStream(name) )
      {
         if ( in != null )
         {
            loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
         }
      }
      catch ( IOException e )
      {
         throw new IllegalStateException(name, e);
      }
      return loaded;
   }
}
