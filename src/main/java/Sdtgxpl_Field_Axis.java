/*
 * Holds the axis of a field as one type text, empty until it is set through the setter or the
 * input; Sdtgxpl_Field builds one per field and can swap it for another.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Field_Axis extends GxUserType
{
   public Sdtgxpl_Field_Axis( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Field_Axis_Type( )
   {
      return gxTv_Sdtgxpl_Field_Axis_Type ;
   }

   public void setgxTv_Sdtgxpl_Field_Axis_Type( String value )
   {
      gxTv_Sdtgxpl_Field_Axis_Type = value ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Field_Axis_Type = "" ;
   }

   protected String gxTv_Sdtgxpl_Field_Axis_Type ;
}
