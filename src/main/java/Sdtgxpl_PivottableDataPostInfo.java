/*
 * Holds the options of one pivot table data request: object name and namespace, table type, trace,
 * axes-order and cache flags, the query, and the runtime fields, runtime parameters and app
 * settings. The command-line host fills it with fromJSonString and passes it to
 * gxpl_getdataforpivottable_logic; the class itself offers only getters. initialize gives every
 * member a default first, so members the JSON leaves out read as empty, false or an empty object.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_PivottableDataPostInfo extends GxUserType
{
   public Sdtgxpl_PivottableDataPostInfo( int remoteHandle ,
                                          ModelContext context )
   {
      // The base constructor runs first, because initialize hands the inherited handle and context
      // to the query object and the collections.
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_PivottableDataPostInfo_Objectname( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Objectname ;
   }

   public String getgxTv_Sdtgxpl_PivottableDataPostInfo_Applicationnamespace( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Applicationnamespace ;
   }

   public String getgxTv_Sdtgxpl_PivottableDataPostInfo_Tabletype( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Tabletype ;
   }

   /**
    * The trace flag belongs to this type only; the chart post info has none.
    */
   public boolean getgxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace ;
   }

   public boolean getgxTv_Sdtgxpl_PivottableDataPostInfo_Allowaxesorderchange( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Allowaxesorderchange ;
   }

   public boolean getgxTv_Sdtgxpl_PivottableDataPostInfo_Usecache( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Usecache ;
   }

   /**
    * Returns the query object itself, not a copy.
    */
   public Sdtgxpl_QueryInfo getgxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_PivottableDataPostInfo_Runtimefields( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimefields ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_PivottableDataPostInfo_Runtimeparameters( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimeparameters ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_PivottableDataPostInfo_Appsettings( )
   {
      return gxTv_Sdtgxpl_PivottableDataPostInfo_Appsettings ;
   }

   /**
    * Uses the same defaults as the chart post info for the members both share, without chart type,
    * font, titles, width or chart format; a later call replaces the nested objects rather than
    * clearing them.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_PivottableDataPostInfo_Objectname = "" ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Applicationnamespace = "" ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Tabletype = "" ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace = false ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Allowaxesorderchange = false ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Usecache = false ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo = new Sdtgxpl_QueryInfo(remoteHandle, context) ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimefields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimeparameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle) ;
      // App settings hold Sdtgxpl_KeyValuePair items, the kind executesql turns into connection
      // properties.
      gxTv_Sdtgxpl_PivottableDataPostInfo_Appsettings = new GxObjectCollection(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_PivottableDataPostInfo_Objectname ;
   protected String gxTv_Sdtgxpl_PivottableDataPostInfo_Applicationnamespace ;
   protected String gxTv_Sdtgxpl_PivottableDataPostInfo_Tabletype ;
   protected boolean gxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace ;
   protected boolean gxTv_Sdtgxpl_PivottableDataPostInfo_Allowaxesorderchange ;
   protected boolean gxTv_Sdtgxpl_PivottableDataPostInfo_Usecache ;
   protected Sdtgxpl_QueryInfo gxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo ;
   protected GxObjectCollection gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimefields ;
   protected GxObjectCollection gxTv_Sdtgxpl_PivottableDataPostInfo_Runtimeparameters ;
   protected GxObjectCollection gxTv_Sdtgxpl_PivottableDataPostInfo_Appsettings ;
}
