/*
 * Holds the settings posted with a pivot table's metadata: five text settings, three flags, a
 * nested Sdtgxpl_QueryInfo and a collection of Sdtgxpl_Field entries. Only getters are exposed and
 * the class is final, so its protected fields can be set only by code in the same package. The
 * constructor runs initialize, which gives every field a non-null starting value, so callers can
 * read any getter or add to either nested value straight away.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_PivottableMetadataPostInfo extends GxUserType
{
   /**
    * initialize has to follow the super call because it reads the inherited remoteHandle and
    * context to build the nested query info and field collection.
    */
   public Sdtgxpl_PivottableMetadataPostInfo( int remoteHandle ,
                                              ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname ;
   }

   public String getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Applicationnamespace( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Applicationnamespace ;
   }

   public String getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Tabletype( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Tabletype ;
   }

   public String getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Showaxesselectors( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showaxesselectors ;
   }

   public String getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Showdatalabelsin( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showdatalabelsin ;
   }

   public boolean getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace ;
   }

   public boolean getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Allowaxesorderchange( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Allowaxesorderchange ;
   }

   public boolean getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Rememberlayout( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Rememberlayout ;
   }

   public Sdtgxpl_QueryInfo getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Runtimefields( )
   {
      return gxTv_Sdtgxpl_PivottableMetadataPostInfo_Runtimefields ;
   }

   /**
    * Resets strings to empty, flags to false and both nested values to new empty instances.
    * Calling it again replaces the nested objects instead of clearing them, so references a caller
    * still holds no longer belong to this object.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname = "" ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Applicationnamespace = "" ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Tabletype = "" ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showaxesselectors = "" ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showdatalabelsin = "" ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace = false ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Allowaxesorderchange = false ;
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Rememberlayout = false ;
      // The nested query info shares this object's remoteHandle and context.
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo = new Sdtgxpl_QueryInfo(remoteHandle, context) ;
      // Runtime fields are typed as Sdtgxpl_Field and receive the same remoteHandle.
      gxTv_Sdtgxpl_PivottableMetadataPostInfo_Runtimefields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname ;
   protected String gxTv_Sdtgxpl_PivottableMetadataPostInfo_Applicationnamespace ;
   protected String gxTv_Sdtgxpl_PivottableMetadataPostInfo_Tabletype ;
   protected String gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showaxesselectors ;
   protected String gxTv_Sdtgxpl_PivottableMetadataPostInfo_Showdatalabelsin ;
   /**
    * The three flags start false, and no setter for them is shown here.
    */
   protected boolean gxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace ;
   protected boolean gxTv_Sdtgxpl_PivottableMetadataPostInfo_Allowaxesorderchange ;
   protected boolean gxTv_Sdtgxpl_PivottableMetadataPostInfo_Rememberlayout ;
   protected Sdtgxpl_QueryInfo gxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo ;
   protected GxObjectCollection gxTv_Sdtgxpl_PivottableMetadataPostInfo_Runtimefields ;
}
