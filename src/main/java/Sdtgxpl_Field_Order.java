/*
 * Holds a field's order as a type text, which has a setter, and a list of value strings, which
 * starts empty and is returned as the held list, so items can be added in place.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Field_Order extends GxUserType
{
   public Sdtgxpl_Field_Order( int remoteHandle ,
                               ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Field_Order_Type( )
   {
      return gxTv_Sdtgxpl_Field_Order_Type ;
   }

   /**
    * Stores the text as given, with no check on its value.
    */
   public void setgxTv_Sdtgxpl_Field_Order_Type( String value )
   {
      gxTv_Sdtgxpl_Field_Order_Type = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_Field_Order_Values( )
   {
      return gxTv_Sdtgxpl_Field_Order_Values ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Field_Order_Type = "" ;
      gxTv_Sdtgxpl_Field_Order_Values = new GxObjectCollection(String.class, "internal", "") ;
   }

   protected String gxTv_Sdtgxpl_Field_Order_Type ;
   protected GxObjectCollection gxTv_Sdtgxpl_Field_Order_Values ;
}
