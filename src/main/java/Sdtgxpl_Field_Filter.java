/*
 * Holds a field's filter as a type text and a list of value strings; both are filled only through
 * the GxUserType base, since there are no setters.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Field_Filter extends GxUserType
{
   public Sdtgxpl_Field_Filter( int remoteHandle ,
                                ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Field_Filter_Type( )
   {
      return gxTv_Sdtgxpl_Field_Filter_Type ;
   }

   /**
    * Returns the held list itself, which is empty after construction.
    */
   public GxObjectCollection getgxTv_Sdtgxpl_Field_Filter_Values( )
   {
      return gxTv_Sdtgxpl_Field_Filter_Values ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Field_Filter_Type = "" ;
      gxTv_Sdtgxpl_Field_Filter_Values = new GxObjectCollection(String.class, "internal", "") ;
   }

   protected String gxTv_Sdtgxpl_Field_Filter_Type ;
   protected GxObjectCollection gxTv_Sdtgxpl_Field_Filter_Values ;
}
