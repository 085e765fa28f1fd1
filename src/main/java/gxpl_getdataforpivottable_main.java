/*
 * Builds the XML payload for a pivot table or another table type from either a query or a data
 * provider. It first adjusts the object's field list with the runtime fields and fetches a
 * recordset. If the recordset carries no error, it orders the records, adds any special fields,
 * and writes each record as an element whose children are named after the recordset's field names.
 * Fields, the recordset and working collections live in instance fields and are passed to helper
 * procedures through one-element holder arrays. cleanup copies the XML and the recordset's error
 * description to the caller's arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLWriter;

/**
 * Each run resets its working fields in initialize before privateExecute uses them.
 */
public final  class gxpl_getdataforpivottable_main extends GXProcedure
{
   public gxpl_getdataforpivottable_main( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_getdataforpivottable_main.class ), "");
   }

   public gxpl_getdataforpivottable_main( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   /* Returns the error description; the XML goes to aP10 */
   public String executeUdp( String aP0 ,
                             String aP1 ,
                             Sdtgxpl_QueryInfo aP2 ,
                             Sdtgxpl_DataproviderInfo aP3 ,
                             GxObjectCollection aP4 ,
                             GxObjectCollection aP5 ,
                             String aP6 ,
                             boolean aP7 ,
                             boolean aP8 ,
                             GxObjectCollection aP9 ,
                             String[] aP10 )
   {
      gxpl_getdataforpivottable_main.this.basePath = aP0;
      gxpl_getdataforpivottable_main.this.objectType = aP1;
      gxpl_getdataforpivottable_main.this.queryInfo = aP2;
      gxpl_getdataforpivottable_main.this.dataproviderInfo = aP3;
      gxpl_getdataforpivottable_main.this.runtimeFields = aP4;
      gxpl_getdataforpivottable_main.this.runtimeParameters = aP5;
      gxpl_getdataforpivottable_main.this.tableType = aP6;
      gxpl_getdataforpivottable_main.this.allowAxesOrderChange = aP7;
      gxpl_getdataforpivottable_main.this.useCache = aP8;
      gxpl_getdataforpivottable_main.this.appSettings = aP9;
      gxpl_getdataforpivottable_main.this.aP10 = aP10;
      // With executeUdp the error description goes to a fresh internal array whose content is
      // returned, while the XML still goes to the caller's aP10.
      gxpl_getdataforpivottable_main.this.aP11 = new String[] {""};
      initialize();
      privateExecute();
      return aP11[0];
   }

   public void execute( String aP0 ,
                        String aP1 ,
                        Sdtgxpl_QueryInfo aP2 ,
                        Sdtgxpl_DataproviderInfo aP3 ,
                        GxObjectCollection aP4 ,
                        GxObjectCollection aP5 ,
                        String aP6 ,
                        boolean aP7 ,
                        boolean aP8 ,
                        GxObjectCollection aP9 ,
                        String[] aP10 ,
                        String[] aP11 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6, aP7, aP8, aP9, aP10, aP11);
   }

   private void execute_int( String aP0 ,
                             String aP1 ,
                             Sdtgxpl_QueryInfo aP2 ,
                             Sdtgxpl_DataproviderInfo aP3 ,
                             GxObjectCollection aP4 ,
                             GxObjectCollection aP5 ,
                             String aP6 ,
                             boolean aP7 ,
                             boolean aP8 ,
                             GxObjectCollection aP9 ,
                             String[] aP10 ,
                             String[] aP11 )
   {
      gxpl_getdataforpivottable_main.this.basePath = aP0;
      gxpl_getdataforpivottable_main.this.objectType = aP1;
      gxpl_getdataforpivottable_main.this.queryInfo = aP2;
      gxpl_getdataforpivottable_main.this.dataproviderInfo = aP3;
      gxpl_getdataforpivottable_main.this.runtimeFields = aP4;
      gxpl_getdataforpivottable_main.this.runtimeParameters = aP5;
      gxpl_getdataforpivottable_main.this.tableType = aP6;
      gxpl_getdataforpivottable_main.this.allowAxesOrderChange = aP7;
      gxpl_getdataforpivottable_main.this.useCache = aP8;
      gxpl_getdataforpivottable_main.this.appSettings = aP9;
      gxpl_getdataforpivottable_main.this.aP10 = aP10;
      gxpl_getdataforpivottable_main.this.aP11 = aP11;
      // initialize creates the writer, the collections and the holders that privateExecute needs,
      // so it must run first.
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Only the exact string "Query" selects the query path; any other object type, including an
      // empty one, is treated as a data provider.
      if ( GXutil.strcmp(objectType, "Query") == 0 )
      {
         fieldsHolder[0] = fields;
         // The field list starts from the query's own fields and is adjusted using the runtime
         // fields and the axes-order flag.
         new gxpl_substitutefieldvalues(remoteHandle, context).execute( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields() , runtimeFields, allowAxesOrderChange, fieldsHolder) ;
         fields = fieldsHolder[0] ;
         recordsetHolder[0] = recordset;
         // The query fetch also receives the base path and the app settings; the data provider
         // fetch in the other branch does not.
         new gxpl_getrecordsetquery(remoteHandle, context).execute( useCache, basePath, queryInfo, runtimeParameters, appSettings, recordsetHolder) ;
         recordset = recordsetHolder[0] ;
      }
      else
      {
         fieldsHolder[0] = fields;
         new gxpl_substitutefieldvalues(remoteHandle, context).execute( dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Fields() , runtimeFields, allowAxesOrderChange, fieldsHolder) ;
         fields = fieldsHolder[0] ;
         recordsetHolder[0] = recordset;
         new gxpl_getrecordsetdataprovider(remoteHandle, context).execute( useCache, dataproviderInfo, runtimeParameters, recordsetHolder) ;
         recordset = recordsetHolder[0] ;
      }
      // The XML is built only when the fetch reported no error; otherwise xml stays empty and only
      // the error description is returned.
      if ( GXutil.strcmp(recordset.getgxTv_Sdtgxpl_Recordset_Errdsc(), "") == 0 )
      {
         // The document is written to an in-memory string, with a root OLAPData element whose
         // format is adonet and one Table element inside it.
         xmlWriter.openToString();
         xmlWriter.writeStartDocument("UTF-8", 0);
         xmlWriter.writeStartElement("OLAPData");
         xmlWriter.writeAttribute("format", "adonet");
         xmlWriter.writeStartElement("Table");
         // A pivot table sorts on no axes; any other table type sorts on every field whose axis
         // type is not Data.
         if ( GXutil.strcmp(tableType, "PivotTable") == 0 )
         {
            axesToSortBy.clear();
         }
         else
         {
            fieldIndex = 1 ;
            // The loop index is 1-based and is converted with -1 for elementAt, the same pattern
            // the record and column loops use below.
            while ( fieldIndex <= fields.size() )
            {
               field = (Sdtgxpl_Field)fields.elementAt(-1+fieldIndex);
               if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Data") != 0 )
               {
                  axesToSortBy.add(field, 0);
               }
               fieldIndex = fieldIndex+1 ;
            }
         }
         recordNumbersHolder[0] = recordNumbers;
         // The sort returns 1-based record numbers in output order instead of reordering the rows.
         // For example, numbers 3, 1, 2 write row 3 first, then row 1, then row 2.
         new gxpl_sortrecordset(remoteHandle, context).execute( recordset, axesToSortBy, recordNumbersHolder) ;
         recordNumbers = recordNumbersHolder[0] ;
         fieldsHolder[0] = fields;
         fieldsWithAnyGroupingIndexesHolder[0] = fieldsWithAnyGroupingIndexes;
         columnsWithAnyGroupingIndexesHolder[0] = columnsWithAnyGroupingIndexes;
         quantityFieldNeededHolder[0] = quantityFieldNeeded;
         // The flag tells the helper whether this is a pivot table. The helper may change the
         // field list, and it reports which fields and columns have grouping and whether a
         // quantity field is needed.
         new gxpl_makespecialfields(remoteHandle, context).execute( fieldsHolder, GXutil.strcmp(tableType, "PivotTable") == 0, fieldsWithAnyGroupingIndexesHolder, columnsWithAnyGroupingIndexesHolder, quantityFieldNeededHolder) ;
         fields = fieldsHolder[0];
         fieldsWithAnyGroupingIndexes = fieldsWithAnyGroupingIndexesHolder[0];
         columnsWithAnyGroupingIndexes = columnsWithAnyGroupingIndexesHolder[0];
         quantityFieldNeeded = quantityFieldNeededHolder[0];
         // The recordset's field names are updated only when special fields were made, so the
         // names written below match the updated field list.
         if ( ( fieldsWithAnyGroupingIndexes.size() > 0 ) || quantityFieldNeeded )
         {
            recordsetHolder[0] = recordset;
            new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( fields, false, recordsetHolder) ;
            recordset = recordsetHolder[0];
         }
         recordIndex = 1 ;
         while ( recordIndex <= recordNumbers.size() )
         {
            recordNumber = ((Number) recordNumbers.elementAt(-1+recordIndex)).intValue() ;
            // The record number indexes the recordset's rows directly, so it must lie between 1
            // and the row count.
            row = (Sdtgxpl_Row)recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+recordNumber);
            rowHolder[0] = row;
            // Special field values are filled into each row just before it is written, using the
            // indexes and the flag from the earlier helper call.
            new gxpl_fillspecialfields(remoteHandle, context).execute( rowHolder, fields, fieldsWithAnyGroupingIndexes, columnsWithAnyGroupingIndexes, quantityFieldNeeded) ;
            row = rowHolder[0];
            xmlWriter.writeStartElement("Record");
            fieldNumber = 0 ;
            fieldNameIndex = 1 ;
            // Columns are paired with field names by position: field name n takes column n. Each
            // row therefore needs at least as many columns as there are field names.
            while ( fieldNameIndex <= recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().size() )
            {
               fieldName = (String)recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().elementAt(-1+fieldNameIndex);
               fieldNumber = fieldNumber+1 ;
               value = (String)row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+fieldNumber);
               // Each field name becomes an element name, with the column value as its text.
               xmlWriter.writeElement(fieldName, value);
               fieldNameIndex = fieldNameIndex+1 ;
            }
            xmlWriter.writeEndElement();
            recordIndex = recordIndex+1 ;
         }
         // These two calls close Table and OLAPData. The string is read before the writer is
         // closed.
         xmlWriter.writeEndElement();
         xmlWriter.writeEndElement();
         xml = xmlWriter.getResultingString();
         xmlWriter.close();
      }
      // The description is taken from the recordset on both paths, so an empty string means
      // success.
      errDsc = recordset.getgxTv_Sdtgxpl_Recordset_Errdsc() ;
      cleanup();
   }

   protected void cleanup( )
   {
      // These writes are the only way results reach the caller.
      this.aP10[0] = gxpl_getdataforpivottable_main.this.xml;
      this.aP11[0] = gxpl_getdataforpivottable_main.this.errDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Every working value is reset here, so each run starts with empty XML, no sort axes and fresh
    * collections.
    */
   public void initialize( )
   {
      xml = "" ;
      errDsc = "" ;
      fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      xmlWriter = new XMLWriter();
      axesToSortBy = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      field = new Sdtgxpl_Field(remoteHandle, context);
      // The record numbers and the grouping index collections hold integers, while the field
      // collections hold gxpl_Field items.
      recordNumbers = new GxObjectCollection(Integer.class, "internal", "");
      fieldsHolder = new GxObjectCollection [1] ;
      recordNumbersHolder = new GxObjectCollection [1] ;
      fieldsWithAnyGroupingIndexes = new GxObjectCollection(Integer.class, "internal", "");
      fieldsWithAnyGroupingIndexesHolder = new GxObjectCollection [1] ;
      columnsWithAnyGroupingIndexes = new GxObjectCollection(Integer.class, "internal", "");
      columnsWithAnyGroupingIndexesHolder = new GxObjectCollection [1] ;
      quantityFieldNeededHolder = new boolean [1] ;
      recordsetHolder = new Sdtgxpl_Recordset [1] ;
      row = new Sdtgxpl_Row(remoteHandle, context);
      rowHolder = new Sdtgxpl_Row [1] ;
      fieldName = "" ;
      value = "" ;
      err = (short)(0) ;
   }

   private short err ;
   private int fieldIndex ;
   private int recordIndex ;
   private int recordNumber ;
   /**
    * fieldNumber counts columns separately from fieldNameIndex, but the two advance together from
    * the first position.
    */
   private int fieldNumber ;
   private int fieldNameIndex ;
   private String basePath ;
   private String objectType ;
   private String tableType ;
   private String xml ;
   private String errDsc ;
   private String fieldName ;
   private String value ;
   private boolean allowAxesOrderChange ;
   private boolean useCache ;
   private boolean quantityFieldNeeded ;
   private boolean[] quantityFieldNeededHolder ;
   private String[] aP10 ;
   private String[] aP11 ;
   private XMLWriter xmlWriter ;
   private GxObjectCollection runtimeFields ;
   private GxObjectCollection runtimeParameters ;
   private GxObjectCollection appSettings ;
   private GxObjectCollection fields ;
   private GxObjectCollection axesToSortBy ;
   private GxObjectCollection recordNumbers ;
   private GxObjectCollection[] fieldsHolder ;
   private GxObjectCollection[] recordNumbersHolder ;
   private GxObjectCollection fieldsWithAnyGroupingIndexes ;
   private GxObjectCollection[] fieldsWithAnyGroupingIndexesHolder ;
   private GxObjectCollection columnsWithAnyGroupingIndexes ;
   private GxObjectCollection[] columnsWithAnyGroupingIndexesHolder ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
   private Sdtgxpl_Row row ;
   private Sdtgxpl_Row[] rowHolder ;
}
