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

   public void setgxTv_Sdtgxpl_QueryInfo_Name( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Name = value ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Datastore( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Datastore ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Datastore( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Datastore = value ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Connectioninfo( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Connectioninfo ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Connectioninfo( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Connectioninfo = value ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Sqlsentence( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Sqlsentence ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Sqlsentence( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Sqlsentence = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_QueryInfo_Fields( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Fields ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Fields( GxObjectCollection value )
   {
      gxTv_Sdtgxpl_QueryInfo_Fields = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_QueryInfo_Parameters( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Parameters ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Parameters( GxObjectCollection value )
   {
      gxTv_Sdtgxpl_QueryInfo_Parameters = value ;
   }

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
