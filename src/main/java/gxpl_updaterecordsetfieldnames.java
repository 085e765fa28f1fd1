/*
 * Rebuilds a recordset's field-name list from the fields' data-field names, in field order. It
 * includes either every field or only the fields whose grouping does not hide the value. The
 * recordset is taken from `aRecordset[0]`, changed in place, and stored back in the same slot.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_updaterecordsetfieldnames extends GXProcedure
{
   public gxpl_updaterecordsetfieldnames( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aFields ,
                        boolean aAllFields ,
                        Sdtgxpl_Recordset[] aRecordset )
   {
      execute_int(aFields, aAllFields, aRecordset);
   }

   private void execute_int( GxObjectCollection aFields ,
                             boolean aAllFields ,
                             Sdtgxpl_Recordset[] aRecordset )
   {
      fields = aFields;
      allFields = aAllFields;
      recordsetOut = aRecordset;
      // The recordset is read from the caller's array before `initialize`, so `aRecordset[0]` must
      // already hold one.
      recordset = aRecordset[0];
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Clearing first keeps names from an earlier call from staying ahead of the new list.
      recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().clear();
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index);
         /* A field that hides its value had its column removed by gxpl_fillgroupingfields */
         if ( allFields || ! field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Hidevalue() )
         {
            // The data-field name, not the field's own name, is what goes into the recordset.
            recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().add(field.getgxTv_Sdtgxpl_Field_Datafield(), 0);
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // This writes back the same object that was read, so the caller's slot holds the updated
      // recordset.
      recordsetOut[0] = recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      field = new Sdtgxpl_Field(remoteHandle, context);
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private boolean allFields ;
   private GxObjectCollection fields ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] recordsetOut ;
}
