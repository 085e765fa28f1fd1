/*
 * Fills derived values into one row. Grouping fields are filled through gxpl_fillgroupingfields
 * when any field has grouping indexes, and then the quantity field through gxpl_fillquantityfield
 * when the caller asks for it. The row arrives and leaves through aRow[0], and between the calls
 * it travels in a one-element holder so each procedure can replace it.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_fillspecialfields extends GXProcedure
{
   public gxpl_fillspecialfields( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( Sdtgxpl_Row[] aRow ,
                        GxObjectCollection aFields ,
                        GxObjectCollection aFieldsWithAnyGroupingIndexes ,
                        GxObjectCollection aColumnsWithAnyGroupingIndexes ,
                        boolean aQuantityFieldNeeded )
   {
      execute_int(aRow, aFields, aFieldsWithAnyGroupingIndexes, aColumnsWithAnyGroupingIndexes, aQuantityFieldNeeded);
   }

   private void execute_int( Sdtgxpl_Row[] aRow ,
                             GxObjectCollection aFields ,
                             GxObjectCollection aFieldsWithAnyGroupingIndexes ,
                             GxObjectCollection aColumnsWithAnyGroupingIndexes ,
                             boolean aQuantityFieldNeeded )
   {
      // The row is taken from the first element now and written back into the same array in
      // cleanup, so the caller sees the row as the last step left it.
      row = aRow[0];
      rows = aRow;
      fields = aFields;
      fieldsWithAnyGroupingIndexes = aFieldsWithAnyGroupingIndexes;
      columnsWithAnyGroupingIndexes = aColumnsWithAnyGroupingIndexes;
      quantityFieldNeeded = aQuantityFieldNeeded;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // An empty list of grouping fields skips the grouping procedure entirely.
      if ( fieldsWithAnyGroupingIndexes.size() > 0 )
      {
         rowHolder[0] = row;
         // Grouping runs first, so the quantity procedure receives the row as grouping left it.
         new gxpl_fillgroupingfields(remoteHandle, context).execute( columnsWithAnyGroupingIndexes, fieldsWithAnyGroupingIndexes, fields, rowHolder) ;
         row = rowHolder[0];
      }
      if ( quantityFieldNeeded )
      {
         rowHolder[0] = row;
         new gxpl_fillquantityfield(remoteHandle, context).execute( rowHolder) ;
         row = rowHolder[0];
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // cleanup follows both steps even when neither ran, so aRow[0] is rewritten each time; if
      // nothing applied, it gets back the row it started with.
      rows[0] = row;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      rowHolder = new Sdtgxpl_Row [1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private boolean quantityFieldNeeded ;
   private GxObjectCollection fields ;
   private GxObjectCollection fieldsWithAnyGroupingIndexes ;
   private GxObjectCollection columnsWithAnyGroupingIndexes ;
   private Sdtgxpl_Row[] rows ;
   private Sdtgxpl_Row[] rowHolder ;
   private Sdtgxpl_Row row ;
}
