/*
 * When tracing is on, appends one line to an accumulating trace text. It reads the current text
 * from element 0 of the caller's array and writes the result back there.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_writetrace extends GXProcedure
{
   public gxpl_writetrace( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( boolean aDoTrace ,
                        String aMessage ,
                        String aPgmName ,
                        String[] aTrace )
   {
      execute_int(aDoTrace, aMessage, aPgmName, aTrace);
   }

   private void execute_int( boolean aDoTrace ,
                             String aMessage ,
                             String aPgmName ,
                             String[] aTrace )
   {
      doTrace = aDoTrace;
      message = aMessage;
      pgmName = aPgmName;
      traceOut = aTrace;
      // The current trace is read before initialize runs. Callers keep the array's text across
      // calls, so lines pile up in order.
      trace = aTrace[0];
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      if ( doTrace )
      {
         // Each entry is "name: message" plus a newline: pgmName "P" and message "Done" add "P:
         // Done\n". With tracing off, the text comes back unchanged.
         trace = trace + pgmName + ": " + message + "\n" ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      traceOut[0] = trace;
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
   private boolean doTrace ;
   private String message ;
   private String pgmName ;
   private String trace ;
   private String[] traceOut ;
}
