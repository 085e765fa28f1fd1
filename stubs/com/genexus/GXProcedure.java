/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus;

import com.genexus.internet.HttpContext;

public abstract class GXProcedure
{
   protected int remoteHandle;
   protected ModelContext context;
   protected HttpContext httpContext;
   protected LocalUtil localUtil;

   public GXProcedure( int remoteHandle, ModelContext context, String location )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
      this.httpContext = context.getHttpContext();
      this.localUtil = new LocalUtil();
   }

   /* A procedure ends here; in this stand-in there is nothing to release. */
   protected void exitApplication( )
   {
   }
}
