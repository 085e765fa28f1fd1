/*
 * Describes one query with four text values (name, datastore, connection info and SQL sentence), a
 * collection of Sdtgxpl_Field and a collection of Sdtgxpl_Parameter. It is the type nested inside
 * Sdtgxpl_PivottableMetadataPostInfo. Only getters are exposed, and the constructor runs
 * initialize, so every value starts empty rather than null.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_QueryInfo extends GxUserType
{
   public Sdtgxpl_QueryInfo( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Name( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Name ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Datastore( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Datastore ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Connectioninfo( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Connectioninfo ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Sqlsentence( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Sqlsentence ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_QueryInfo_Fields( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Fields ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_QueryInfo_Parameters( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Parameters ;
   }

   /**
    * Both collections are created here with this object's remoteHandle. Their getters return these
    * same instances, so callers fill them in place.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_QueryInfo_Name = "" ;
      gxTv_Sdtgxpl_QueryInfo_Datastore = "" ;
      gxTv_Sdtgxpl_QueryInfo_Connectioninfo = "" ;
      gxTv_Sdtgxpl_QueryInfo_Sqlsentence = "" ;
      gxTv_Sdtgxpl_QueryInfo_Fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_QueryInfo_Parameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_QueryInfo_Name ;
   protected String gxTv_Sdtgxpl_QueryInfo_Datastore ;
   protected String gxTv_Sdtgxpl_QueryInfo_Connectioninfo ;
   protected String gxTv_Sdtgxpl_QueryInfo_Sqlsentence ;
   protected GxObjectCollection gxTv_Sdtgxpl_QueryInfo_Fields ;
   protected GxObjectCollection gxTv_Sdtgxpl_QueryInfo_Parameters ;
}
