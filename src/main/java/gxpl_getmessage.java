/*
 * Looks up a localized message for the query viewer by id and returns it in element 0 of the
 * caller's string array. For example, the id "ObjectNotFound" reads the resource key
 * "GXPL_QViewerObjectNotFound", which gxpl_getqueryordataproviderinfo uses to build its not-found
 * error.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_getmessage extends GXProcedure
{
   public gxpl_getmessage( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aId ,
                        String[] aText )
   {
      execute_int(aId, aText);
   }

   private void execute_int( String aId ,
                             String[] aText )
   {
      id = aId;
      textOut = aText;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* The query viewer's messages all share one prefix in the language's message resource */
      text = httpContext.getMessage( "GXPL_QViewer" + id, "");
      cleanup();
   }

   protected void cleanup( )
   {
      textOut[0] = text;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      text = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String id ;
   private String text ;
   private String[] textOut ;
}
