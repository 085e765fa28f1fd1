/*
 * Writes an error line to the trace by formatting the message with the error code and description,
 * then delegating to gxpl_writetrace.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_writetraceerror extends GXProcedure
{
   public gxpl_writetraceerror( int remoteHandle ,
                                ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( boolean aDoTrace ,
                        String aMessage ,
                        int aErrId ,
                        String aErrDsc ,
                        String aPgmName ,
                        String[] aTrace )
   {
      execute_int(aDoTrace, aMessage, aErrId, aErrDsc, aPgmName, aTrace);
   }

   private void execute_int( boolean aDoTrace ,
                             String aMessage ,
                             int aErrId ,
                             String aErrDsc ,
                             String aPgmName ,
                             String[] aTrace )
   {
      doTrace = aDoTrace;
      message = aMessage;
      errId = aErrId;
      errDsc = aErrDsc;
      pgmName = aPgmName;
      traceOut = aTrace;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // traceOut is passed straight through, so gxpl_writetrace updates the caller's array in
      // place and cleanup has nothing to copy back. The id is formatted to 8 digits with no
      // decimals and then trimmed of padding. With tracing on, message "Load failed", id 1,
      // description "x" and name "P" append "P: Load failed (ErrId: 1, ErrDsc: x)\n".
      new gxpl_writetrace(remoteHandle, context).execute( doTrace, message + " (ErrId: " + GXutil.trim( GXutil.str( errId, 8, 0)) + ", ErrDsc: " + errDsc + ")", pgmName, traceOut) ;
      cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int errId ;
   private boolean doTrace ;
   private String message ;
   private String errDsc ;
   private String pgmName ;
   private String[] traceOut ;
}
