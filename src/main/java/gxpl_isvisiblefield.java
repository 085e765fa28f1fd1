/*
 * Decides whether a field gets its own column in the result rows and returns the answer directly.
 * executeUdp builds its own one-element array and runs the usual initialize, privateExecute and
 * cleanup sequence, which stores the answer there. It then returns element 0, which is simply the
 * negation of the field grouping's hide-value flag.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_isvisiblefield extends GXProcedure
{
   public gxpl_isvisiblefield( int remoteHandle ,
                               ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public boolean executeUdp( Sdtgxpl_Field aField )
   {
      visibleOut = new boolean[] {false} ;
      execute_int(aField, visibleOut);
      return visibleOut[0] ;
   }

   private void execute_int( Sdtgxpl_Field aField ,
                             boolean[] aVisible )
   {
      field = aField;
      visibleOut = aVisible;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* A field whose value is hidden behind its groupings has no column in the rows */
      visible = ! field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Hidevalue() ;
      cleanup();
   }

   protected void cleanup( )
   {
      visibleOut[0] = visible;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      visible = false ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private boolean visible ;
   private boolean[] visibleOut ;
   private Sdtgxpl_Field field ;
}
