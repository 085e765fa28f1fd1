/*
 * Computes a display order for a recordset's rows without moving the rows. It starts from record
 * numbers 1 to the row count. For each field whose order type is Ascending, Descending or Custom,
 * it pairs every record number with a key taken from that field's column, sorts the pairs with
 * gxpl_bubblesort and rebuilds the record-number list from them. Each pass reads the records in
 * the order the previous pass left them. The final list of record numbers is returned through the
 * out holder.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_sortrecordset extends GXProcedure
{
   public gxpl_sortrecordset( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_sortrecordset.class ), "" );
   }

   public gxpl_sortrecordset( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public GxObjectCollection executeUdp( Sdtgxpl_Recordset aP0 ,
                                         GxObjectCollection aP1 )
   {
      outRecordNumbers = new GxObjectCollection[] {new GxObjectCollection()};
      execute(aP0, aP1, outRecordNumbers);
      return outRecordNumbers[0] ;
   }

   public void execute( Sdtgxpl_Recordset aP0 ,
                        GxObjectCollection aP1 ,
                        GxObjectCollection[] aP2 )
   {
      execute_int(aP0, aP1, aP2);
   }

   private void execute_int( Sdtgxpl_Recordset aP0 ,
                             GxObjectCollection aP1 ,
                             GxObjectCollection[] aP2 )
   {
      this.recordset = aP0;
      this.fields = aP1;
      this.outRecordNumbers = aP2;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Seeds the identity order. An empty recordset gives an empty list, and with no fields the
      // list comes back as 1..n.
      recordNumber = 1 ;
      while ( recordNumber <= recordset.getgxTv_Sdtgxpl_Recordset_Rows().size() )
      {
         recordNumbers.add(recordNumber, 0);
         recordNumber = recordNumber+1 ;
      }
      if ( fields.size() > 0 )
      {
         /* Fields are applied from last to first, so the first field ends up as the primary sort key */
         fieldIndex = fields.size() ;
         while ( fieldIndex >= 1 )
         {
            field = (Sdtgxpl_Field)fields.elementAt(-1+fieldIndex);
            // Fields with any other order type are skipped and leave the current order unchanged.
            if ( ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Ascending") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Descending") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Custom") == 0 ) )
            {
               keyValuePairList.clear();
               recordIndex = 1 ;
               while ( recordIndex <= recordNumbers.size() )
               {
                  recordNumber = ((Number) recordNumbers.elementAt(-1+recordIndex)).intValue() ;
                  row = (Sdtgxpl_Row)recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+recordNumber);
                  // indexof gives the 1-based position of the field's data field among the
                  // recordset's field names, which selects the matching row column.
                  columnIndex = recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().indexof(field.getgxTv_Sdtgxpl_Field_Datafield());
                  value = (String)row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+columnIndex) ;
                  if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Custom") == 0 )
                  {
                     /* Values not in the custom list sort after all listed ones */
                     valueIndex = field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Values().indexof(GXutil.trim( value)) ;
                     // Example: with order values [High, Medium, Low], a trimmed value of Medium
                     // gets key 2, while None is not found (indexof gives 0) and gets 3+1 = 4.
                     if ( valueIndex <= 0 )
                     {
                        valueIndex = field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Values().size()+1 ;
                     }
                     key = GXutil.padl( GXutil.str( valueIndex, 8, 0), (short)(10), "0") ;
                  }
                  else
                  {
                     // Ascending and Descending passes use the raw column text as key, and the
                     // field's type is handed to the sort along with it.
                     key = value ;
                  }
                  keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
                  keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Key( key);
                  // The record number travels as the pair's value so the sorted pairs can be
                  // mapped back to rows.
                  keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Value( GXutil.padl( GXutil.str( recordNumber, 8, 0), (short)(10), "0"));
                  keyValuePairList.add(keyValuePair, 0);
                  recordIndex = recordIndex+1 ;
               }
               // Custom passes sort ascending, so rank 1 comes first.
               ascending = ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Descending") != 0 ) ;
               keyValuePairListHolder[0] = keyValuePairList ;
               new gxpl_bubblesort(remoteHandle, context).execute( ascending, field.getgxTv_Sdtgxpl_Field_Gxtype(), keyValuePairListHolder) ;
               keyValuePairList = keyValuePairListHolder[0] ;
               recordNumbers.clear();
               keyIndex = 1 ;
               while ( keyIndex <= keyValuePairList.size() )
               {
                  keyValuePair = (Sdtgxpl_KeyValuePair)keyValuePairList.elementAt(-1+keyIndex);
                  // val parses the padded record number with "." as decimal separator, and the int
                  // cast restores it for the list.
                  recordNumbers.add((int)(GXutil.val( keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Value(), ".")), 0);
                  keyIndex = keyIndex+1 ;
               }
            }
            fieldIndex = fieldIndex-1 ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.outRecordNumbers[0] = recordNumbers;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A fresh list is made on each run because cleanup hands this very object to the caller.
      recordNumbers = new GxObjectCollection(Integer.class, "internal", "");
      field = new Sdtgxpl_Field(remoteHandle, context);
      keyValuePairList = new GxObjectCollection(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "GXplorerServices", remoteHandle);
      row = new Sdtgxpl_Row(remoteHandle, context);
      value = "" ;
      key = "" ;
      keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
      keyValuePairListHolder = new GxObjectCollection[1];
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int recordNumber ;
   private int fieldIndex ;
   private int recordIndex ;
   private int columnIndex ;
   private int valueIndex ;
   private int keyIndex ;
   private String value ;
   private String key ;
   private boolean ascending ;
   private GxObjectCollection[] outRecordNumbers ;
   private GxObjectCollection fields ;
   private GxObjectCollection recordNumbers ;
   private GxObjectCollection keyValuePairList ;
   private GxObjectCollection[] keyValuePairListHolder ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_KeyValuePair keyValuePair ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Row row ;
}
