import com.genexus.ModelContext;

public final  class Sdtgxpl_Config
{
   public Sdtgxpl_Config( int remoteHandle ,
                          ModelContext context )
   {
      this.context = context;
   }

   /* MDY, DMY or YMD, as the language's message resource states it */
   public String getdatefmt( String language )
   {
      return context.getHttpContext().getMessage( "GXPL_QViewerDateFormat", language) ;
   }

   private ModelContext context ;
}
