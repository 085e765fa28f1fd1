/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code.
   The values live in memory for the life of the process. */
package com.genexus.webpanels;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebSession
{
   private static final Map<String, String> values = new ConcurrentHashMap<>();

   public String getValue( String key )
   {
      return values.getOrDefault(key, "");
   }

   public void setValue( String key, String value )
   {
      values.put(key, value);
   }
}
