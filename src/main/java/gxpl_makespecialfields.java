/*
 * Expands a list of fields into a new list: before each field it inserts one derived field per
 * enabled grouping, in the fixed order Year, Semester, Quarter, Month, DayOfWeek, then adds the
 * field itself. It records where fields with any grouping or hidden value sit, both in the new
 * list and in the input. When allowed and no field lies on the Data axis, it appends a Quantity
 * field. addGroupingField shares field, groupingName, valueIds and newFields with the main loop,
 * which sets them before each call. Results go back through the caller's one-element arrays, and
 * the input collection is only read.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_makespecialfields extends GXProcedure
{
   public gxpl_makespecialfields( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection[] aFields ,
                        boolean aQuantityAllowed ,
                        GxObjectCollection[] aFieldsWithAnyGroupingIndexes ,
                        GxObjectCollection[] aColumnsWithAnyGroupingIndexes ,
                        boolean[] aQuantityFieldNeeded )
   {
      execute_int(aFields, aQuantityAllowed, aFieldsWithAnyGroupingIndexes, aColumnsWithAnyGroupingIndexes, aQuantityFieldNeeded);
   }

   private void execute_int( GxObjectCollection[] aFields ,
                             boolean aQuantityAllowed ,
                             GxObjectCollection[] aFieldsWithAnyGroupingIndexes ,
                             GxObjectCollection[] aColumnsWithAnyGroupingIndexes ,
                             boolean[] aQuantityFieldNeeded )
   {
      fields = aFields[0];
      fieldsOut = aFields;
      quantityAllowed = aQuantityAllowed;
      fieldsWithAnyGroupingIndexesOut = aFieldsWithAnyGroupingIndexes;
      columnsWithAnyGroupingIndexesOut = aColumnsWithAnyGroupingIndexes;
      quantityFieldNeededOut = aQuantityFieldNeeded;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Each grouping gets a field just before the grouped field, in the order gxpl_fillgroupingfields fills their columns */
      dataFieldFound = false ;
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index) ;
         grouping = field.getgxTv_Sdtgxpl_Field_Grouping() ;
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear() )
         {
            groupingName = "Year" ;
            // Clearing valueIds leaves it empty, which is what gives the Year field ascending
            // order; every other grouping clears it too, so values of an earlier grouping never
            // carry over.
            valueIds.clear();
            addGroupingField ();
         }
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester() )
         {
            groupingName = "Semester" ;
            valueIds.clear();
            valueIds.add("1stSemester", 0);
            valueIds.add("2ndSemester", 0);
            addGroupingField ();
         }
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter() )
         {
            groupingName = "Quarter" ;
            valueIds.clear();
            valueIds.add("1stQuarter", 0);
            valueIds.add("2ndQuarter", 0);
            valueIds.add("3rdQuarter", 0);
            valueIds.add("4thQuarter", 0);
            addGroupingField ();
         }
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth() )
         {
            groupingName = "Month" ;
            valueIds.clear();
            valueIds.add("January", 0);
            valueIds.add("February", 0);
            valueIds.add("March", 0);
            valueIds.add("April", 0);
            valueIds.add("May", 0);
            valueIds.add("June", 0);
            valueIds.add("July", 0);
            valueIds.add("August", 0);
            valueIds.add("September", 0);
            valueIds.add("October", 0);
            valueIds.add("November", 0);
            valueIds.add("December", 0);
            addGroupingField ();
         }
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek() )
         {
            groupingName = "DayOfWeek" ;
            valueIds.clear();
            valueIds.add("Sunday", 0);
            valueIds.add("Monday", 0);
            valueIds.add("Tuesday", 0);
            valueIds.add("Wednesday", 0);
            valueIds.add("Thursday", 0);
            valueIds.add("Friday", 0);
            valueIds.add("Saturday", 0);
            addGroupingField ();
         }
         // Example: Date with Year and Month grouping, followed by Amount on the Data axis, gives
         // Date_Year, Date_Month, Date, Amount.
         newFields.add(field, 0);
         if ( grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Hidevalue() )
         {
            // newFields.size() just after appending is the field's 1-based position in the new
            // list, behind its grouping fields, while index is its position in the input; in the
            // example above these are 3 and 1. A field with only Hidevalue set gets no extra field
            // but is still recorded.
            fieldsWithAnyGroupingIndexes.add(newFields.size(), 0);
            columnsWithAnyGroupingIndexes.add(index, 0);
         }
         if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Data") == 0 )
         {
            dataFieldFound = true ;
         }
         index = index+1 ;
      }
      // The Quantity field is appended after every other field and is recorded in neither index
      // list; with a Data-axis field, as Amount above, it is not added.
      quantityFieldNeeded = quantityAllowed && ! dataFieldFound ;
      if ( quantityFieldNeeded )
      {
         /* Without values to show, the rows are counted */
         specialField = new Sdtgxpl_Field(remoteHandle, context) ;
         specialField.setgxTv_Sdtgxpl_Field_Name("Quantity") ;
         specialField.setgxTv_Sdtgxpl_Field_Datafield("Quantity") ;
         new gxpl_getmessage(remoteHandle, context).execute( "Quantity", messageHolder) ;
         specialField.setgxTv_Sdtgxpl_Field_Caption(messageHolder[0]) ;
         specialField.setgxTv_Sdtgxpl_Field_Gxtype("I") ;
         specialField.setgxTv_Sdtgxpl_Field_Isquantityfield(true) ;
         specialField.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Field_Axis_Type("Data") ;
         newFields.add(specialField, 0);
      }
      fields = newFields ;
      cleanup();
   }

   private void addGroupingField( )
   {
      /* Adds the field of the grouping groupingName of field, ordered by the messages in valueIds (chronologically when none) */
      specialField = new Sdtgxpl_Field(remoteHandle, context) ;
      // Name and data field get the grouping as a suffix, as Date_Month, and the caption gets the
      // localized grouping name in parentheses.
      specialField.setgxTv_Sdtgxpl_Field_Name(field.getgxTv_Sdtgxpl_Field_Name()+"_"+groupingName) ;
      specialField.setgxTv_Sdtgxpl_Field_Datafield(field.getgxTv_Sdtgxpl_Field_Datafield()+"_"+groupingName) ;
      new gxpl_getmessage(remoteHandle, context).execute( groupingName, messageHolder) ;
      specialField.setgxTv_Sdtgxpl_Field_Caption(field.getgxTv_Sdtgxpl_Field_Caption()+" ("+messageHolder[0]+")") ;
      // Only the year grouping is numeric; the others hold names and are typed as character.
      specialField.setgxTv_Sdtgxpl_Field_Gxtype(((GXutil.strcmp(groupingName, "Year")==0) ? "I" : "C")) ;
      specialField.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Field_Axis_Type(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type()) ;
      // Every grouping but Year lists its values, so its order is Custom, given by the localized
      // value names in the order they were added, for example January through December.
      specialField.getgxTv_Sdtgxpl_Field_Order().setgxTv_Sdtgxpl_Field_Order_Type(((valueIds.size()==0) ? "Ascending" : "Custom")) ;
      valueIndex = 1 ;
      while ( valueIndex <= valueIds.size() )
      {
         new gxpl_getmessage(remoteHandle, context).execute( (String)valueIds.elementAt(-1+valueIndex), messageHolder) ;
         specialField.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Values().add(messageHolder[0], 0);
         valueIndex = valueIndex+1 ;
      }
      newFields.add(specialField, 0);
   }

   protected void cleanup( )
   {
      // fields now refers to newFields, so the caller receives a new collection.
      fieldsOut[0] = fields;
      fieldsWithAnyGroupingIndexesOut[0] = fieldsWithAnyGroupingIndexes;
      columnsWithAnyGroupingIndexesOut[0] = columnsWithAnyGroupingIndexes;
      quantityFieldNeededOut[0] = quantityFieldNeeded;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // The three output collections start empty on each run; the two integer lists hold 1-based
      // positions.
      newFields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      fieldsWithAnyGroupingIndexes = new GxObjectCollection(Integer.class, "internal", "") ;
      columnsWithAnyGroupingIndexes = new GxObjectCollection(Integer.class, "internal", "") ;
      valueIds = new GxObjectCollection(String.class, "internal", "") ;
      groupingName = "" ;
      // messageHolder is shared by every gxpl_getmessage call here, so each result is read before
      // the next call overwrites it.
      messageHolder = new String [] {""} ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private int valueIndex ;
   private boolean quantityAllowed ;
   private boolean quantityFieldNeeded ;
   private boolean dataFieldFound ;
   private boolean[] quantityFieldNeededOut ;
   private String groupingName ;
   private String[] messageHolder ;
   private GxObjectCollection fields ;
   private GxObjectCollection newFields ;
   private GxObjectCollection fieldsWithAnyGroupingIndexes ;
   private GxObjectCollection columnsWithAnyGroupingIndexes ;
   private GxObjectCollection valueIds ;
   private GxObjectCollection[] fieldsOut ;
   private GxObjectCollection[] fieldsWithAnyGroupingIndexesOut ;
   private GxObjectCollection[] columnsWithAnyGroupingIndexesOut ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Field specialField ;
   private Sdtgxpl_Field_Grouping grouping ;
}
