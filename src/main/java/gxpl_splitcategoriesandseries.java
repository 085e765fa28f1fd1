/*
 * Sorts fields into categories and series, keeping input order. Categories are "Rows" or "Columns"
 * fields that `gxpl_isvisiblefield` accepts; series are "Data" fields. Any other field lands in
 * neither collection, including a Rows or Columns field that is not visible. Both results are new
 * collections returned through one-element out arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_splitcategoriesandseries extends GXProcedure
{
   public gxpl_splitcategoriesandseries( int remoteHandle ,
                                         ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aFields ,
                        GxObjectCollection[] aCategories ,
                        GxObjectCollection[] aSeries )
   {
      execute_int(aFields, aCategories, aSeries);
   }

   private void execute_int( GxObjectCollection aFields ,
                             GxObjectCollection[] aCategories ,
                             GxObjectCollection[] aSeries )
   {
      fields = aFields;
      categoriesOut = aCategories;
      seriesOut = aSeries;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index) ;
         // The axis type is read once per field and drives both branches. Because the test uses
         // `&&`, `gxpl_isvisiblefield` is only called for Rows and Columns fields.
         axisType = field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type() ;
         /* A field whose value is hidden behind its groupings has no column to show, sort or filter by */
         if ( ( ( GXutil.strcmp(axisType, "Rows") == 0 ) || ( GXutil.strcmp(axisType, "Columns") == 0 ) ) && new gxpl_isvisiblefield(remoteHandle, context).executeUdp( field) )
         {
            // The field object itself is added, so a category and the input entry are the same
            // object.
            categories.add(field, 0);
         }
         else if ( GXutil.strcmp(axisType, "Data") == 0 )
         {
            // A "Data" field becomes a series without any visibility check.
            series.add(field, 0);
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      categoriesOut[0] = categories;
      seriesOut[0] = series;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      axisType = "" ;
      categories = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      series = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private String axisType ;
   private GxObjectCollection fields ;
   private GxObjectCollection categories ;
   private GxObjectCollection series ;
   private GxObjectCollection[] categoriesOut ;
   private GxObjectCollection[] seriesOut ;
   private Sdtgxpl_Field field ;
}
