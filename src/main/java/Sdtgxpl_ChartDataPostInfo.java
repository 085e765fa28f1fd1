/*
 * Holds the options of one chart request: object name and namespace, chart type, font, axis
 * titles, width, two flags, the query, the chart format, and three collections of runtime fields,
 * runtime parameters and application settings. The caller fills it from JSON through the
 * GxUserType base, as the command-line host does with fromJSonString, and then reads it through
 * getters, since the class has no setters of its own. Construction runs initialize, which puts a
 * default in every member, so a member the JSON leaves out keeps that default.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_ChartDataPostInfo extends GxUserType
{
   public Sdtgxpl_ChartDataPostInfo( int remoteHandle ,
                                     ModelContext context )
   {
      // The base constructor runs before initialize, because initialize passes the inherited
      // remoteHandle and context on to every nested object and collection it builds.
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Objectname( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Objectname ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Applicationnamespace( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Applicationnamespace ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Charttype( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Charttype ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Fontfamily( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Fontfamily ;
   }

   /**
    * Font size, like width and the rotate-names and show-values options, is kept as text; nothing
    * in this class parses it, so its form is whatever the input carried.
    */
   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Fontsize( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Fontsize ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Fontcolor( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Fontcolor ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Rotatenames( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Rotatenames ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Showvalues( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Showvalues ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Xaxistitle( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Xaxistitle ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Yaxistitle( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Yaxistitle ;
   }

   public String getgxTv_Sdtgxpl_ChartDataPostInfo_Width( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Width ;
   }

   public boolean getgxTv_Sdtgxpl_ChartDataPostInfo_Allowaxesorderchange( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Allowaxesorderchange ;
   }

   public boolean getgxTv_Sdtgxpl_ChartDataPostInfo_Usecache( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Usecache ;
   }

   /**
    * Returns the held query object itself, not a copy, so a change made through it changes this
    * post info.
    */
   public Sdtgxpl_QueryInfo getgxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo ;
   }

   public Sdtgxpl_ChartFormat getgxTv_Sdtgxpl_ChartDataPostInfo_Chartformat( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Chartformat ;
   }

   /**
    * The item class Sdtgxpl_Field is fixed in initialize, and the collection is empty after
    * construction.
    */
   public GxObjectCollection getgxTv_Sdtgxpl_ChartDataPostInfo_Runtimefields( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Runtimefields ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_ChartDataPostInfo_Runtimeparameters( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Runtimeparameters ;
   }

   /**
    * Holds Sdtgxpl_KeyValuePair items, the type that Sdtgxpl_DBAccess.executesql reads as JDBC
    * connection properties, key to value.
    */
   public GxObjectCollection getgxTv_Sdtgxpl_ChartDataPostInfo_Appsettings( )
   {
      return gxTv_Sdtgxpl_ChartDataPostInfo_Appsettings ;
   }

   /**
    * Resets every member: the eleven text options become empty, both flags false, and the query,
    * format and collections are replaced by new empty ones rather than cleared, so references
    * taken before a later call no longer belong to this object.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_ChartDataPostInfo_Objectname = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Applicationnamespace = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Charttype = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Fontfamily = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Fontsize = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Fontcolor = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Rotatenames = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Showvalues = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Xaxistitle = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Yaxistitle = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Width = "" ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Allowaxesorderchange = false ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Usecache = false ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo = new Sdtgxpl_QueryInfo(remoteHandle, context) ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Chartformat = new Sdtgxpl_ChartFormat(remoteHandle, context) ;
      // Each collection is built with its item class, the item's type name, the GXplorerServices
      // name and this object's handle.
      gxTv_Sdtgxpl_ChartDataPostInfo_Runtimefields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Runtimeparameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_ChartDataPostInfo_Appsettings = new GxObjectCollection(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Objectname ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Applicationnamespace ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Charttype ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Fontfamily ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Fontsize ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Fontcolor ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Rotatenames ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Showvalues ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Xaxistitle ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Yaxistitle ;
   protected String gxTv_Sdtgxpl_ChartDataPostInfo_Width ;
   protected boolean gxTv_Sdtgxpl_ChartDataPostInfo_Allowaxesorderchange ;
   protected boolean gxTv_Sdtgxpl_ChartDataPostInfo_Usecache ;
   protected Sdtgxpl_QueryInfo gxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo ;
   protected Sdtgxpl_ChartFormat gxTv_Sdtgxpl_ChartDataPostInfo_Chartformat ;
   protected GxObjectCollection gxTv_Sdtgxpl_ChartDataPostInfo_Runtimefields ;
   protected GxObjectCollection gxTv_Sdtgxpl_ChartDataPostInfo_Runtimeparameters ;
   protected GxObjectCollection gxTv_Sdtgxpl_ChartDataPostInfo_Appsettings ;
}
