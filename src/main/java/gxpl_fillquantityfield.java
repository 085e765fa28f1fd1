/*
 * Adds the string "1" to a row's column collection through add with position 0, and hands the row
 * back through index 0 of a one-element array. execute changes the caller's row in place, while
 * executeUdp starts from a new row and returns it.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_fillquantityfield extends GXProcedure
{
   public gxpl_fillquantityfield( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_fillquantityfield.class ), "" );
   }

   public gxpl_fillquantityfield( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public Sdtgxpl_Row executeUdp( )
   {
      rows = new Sdtgxpl_Row[] {new Sdtgxpl_Row()} ;
      row = rows[0];
      initialize();
      privateExecute();
      return rows[0] ;
   }

   public void execute( Sdtgxpl_Row[] aRow )
   {
      execute_int(aRow);
   }

   private void execute_int( Sdtgxpl_Row[] aRow )
   {
      row = aRow[0];
      rows = aRow;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Each call adds another "1"; nothing checks for one already present.
      row.getgxTv_Sdtgxpl_Row_Columns().add("1", 0);
      cleanup();
   }

   protected void cleanup( )
   {
      rows[0] = row;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = (short)(0);
   }

   private short Gx_err ;
   private Sdtgxpl_Row[] rows ;
   private Sdtgxpl_Row row ;
}
