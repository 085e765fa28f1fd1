/*
 * Holds a list of Sdtgxpl_SDTStruct values alongside an error description, which has a setter and
 * starts empty. The list is created empty in initialize and can be reached only through its
 * getter, so callers fill it in place.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_SDTStructCol extends GxUserType
{
   public Sdtgxpl_SDTStructCol( int remoteHandle ,
                                ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_SDTStructCol_Errdsc( )
   {
      return gxTv_Sdtgxpl_SDTStructCol_Errdsc ;
   }

   public void setgxTv_Sdtgxpl_SDTStructCol_Errdsc( String value )
   {
      gxTv_Sdtgxpl_SDTStructCol_Errdsc = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_SDTStructCol_Sdtstructs( )
   {
      return gxTv_Sdtgxpl_SDTStructCol_Sdtstructs ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_SDTStructCol_Errdsc = "" ;
      gxTv_Sdtgxpl_SDTStructCol_Sdtstructs = new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_SDTStructCol_Errdsc ;
   protected GxObjectCollection gxTv_Sdtgxpl_SDTStructCol_Sdtstructs ;
}
