/*
 * Groups a collection of Sdtgxpl_SDTItem entries. Since each item can hold further structures,
 * these two types form a tree, and initialize starts the list empty.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_SDTStruct extends GxUserType
{
   public Sdtgxpl_SDTStruct( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public GxObjectCollection getgxTv_Sdtgxpl_SDTStruct_Items( )
   {
      return gxTv_Sdtgxpl_SDTStruct_Items ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_SDTStruct_Items = new GxObjectCollection(Sdtgxpl_SDTItem.class, "gxpl_SDTItem", "GXplorerServices", remoteHandle) ;
   }

   protected GxObjectCollection gxTv_Sdtgxpl_SDTStruct_Items ;
}
