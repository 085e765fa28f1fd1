/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus;

import com.genexus.internet.HttpContext;

public final class ModelContext
{
   private final HttpContext httpContext = new HttpContext();

   public ModelContext( Class packageClass )
   {
   }

   public HttpContext getHttpContext( )
   {
      return httpContext;
   }
}
