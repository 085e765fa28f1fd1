/*
 * Describes one element of a structure. Two flags say whether it is a collection and whether it is
 * a simple item. A string collection holds simple values, and a collection of Sdtgxpl_SDTStruct
 * holds nested structures. Sdtgxpl_SDTStruct in turn holds a collection of these items, so the two
 * types nest to whatever depth the data has.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_SDTItem extends GxUserType
{
   public Sdtgxpl_SDTItem( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public boolean getgxTv_Sdtgxpl_SDTItem_Iscollection( )
   {
      return gxTv_Sdtgxpl_SDTItem_Iscollection ;
   }

   public void setgxTv_Sdtgxpl_SDTItem_Iscollection( boolean value )
   {
      gxTv_Sdtgxpl_SDTItem_Iscollection = value ;
   }

   public boolean getgxTv_Sdtgxpl_SDTItem_Issimpleitem( )
   {
      return gxTv_Sdtgxpl_SDTItem_Issimpleitem ;
   }

   public void setgxTv_Sdtgxpl_SDTItem_Issimpleitem( boolean value )
   {
      gxTv_Sdtgxpl_SDTItem_Issimpleitem = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_SDTItem_Simplecol( )
   {
      return gxTv_Sdtgxpl_SDTItem_Simplecol ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_SDTItem_Structcol( )
   {
      return gxTv_Sdtgxpl_SDTItem_Structcol ;
   }

   /**
    * Both flags start false and both collections start empty. The flags have setters, but the
    * collections are replaced only here, so callers add to them through the getters.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_SDTItem_Iscollection = false ;
      gxTv_Sdtgxpl_SDTItem_Issimpleitem = false ;
      gxTv_Sdtgxpl_SDTItem_Simplecol = new GxObjectCollection(String.class, "internal", "") ;
      gxTv_Sdtgxpl_SDTItem_Structcol = new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "GXplorerServices", remoteHandle) ;
   }

   protected boolean gxTv_Sdtgxpl_SDTItem_Iscollection ;
   protected boolean gxTv_Sdtgxpl_SDTItem_Issimpleitem ;
   protected GxObjectCollection gxTv_Sdtgxpl_SDTItem_Simplecol ;
   protected GxObjectCollection gxTv_Sdtgxpl_SDTItem_Structcol ;
}
