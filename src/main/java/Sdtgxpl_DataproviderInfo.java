/*
 * Holds a data provider's class name, which has a setter, and two lists of Sdtgxpl_Field and
 * Sdtgxpl_Parameter items. Both lists are returned as the held collections, so callers add to them
 * in place.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_DataproviderInfo extends GxUserType
{
   public Sdtgxpl_DataproviderInfo( int remoteHandle ,
                                    ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_DataproviderInfo_Classname( )
   {
      return gxTv_Sdtgxpl_DataproviderInfo_Classname ;
   }

   /**
    * Stores the given reference as it is; a null passed here is not turned into empty text.
    */
   public void setgxTv_Sdtgxpl_DataproviderInfo_Classname( String value )
   {
      gxTv_Sdtgxpl_DataproviderInfo_Classname = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_DataproviderInfo_Fields( )
   {
      return gxTv_Sdtgxpl_DataproviderInfo_Fields ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_DataproviderInfo_Parameters( )
   {
      return gxTv_Sdtgxpl_DataproviderInfo_Parameters ;
   }

   /**
    * Resets the texts to empty and replaces both lists with new empty ones of fixed item class.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_DataproviderInfo_Name = "" ;
      gxTv_Sdtgxpl_DataproviderInfo_Classname = "" ;
      gxTv_Sdtgxpl_DataproviderInfo_Fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_DataproviderInfo_Parameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_DataproviderInfo_Name ;
   protected String gxTv_Sdtgxpl_DataproviderInfo_Classname ;
   protected GxObjectCollection gxTv_Sdtgxpl_DataproviderInfo_Fields ;
   protected GxObjectCollection gxTv_Sdtgxpl_DataproviderInfo_Parameters ;
}
