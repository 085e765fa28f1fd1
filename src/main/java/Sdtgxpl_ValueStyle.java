/*
 * Pairs a value string with a style string and a Propagate flag, each readable only through a
 * getter. initialize, run by the constructor, sets both strings to empty and the flag to false, so
 * a fresh instance names no value and no style.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_ValueStyle extends GxUserType
{
   public Sdtgxpl_ValueStyle( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_ValueStyle_Style( )
   {
      return gxTv_Sdtgxpl_ValueStyle_Style ;
   }

   public String getgxTv_Sdtgxpl_ValueStyle_Value( )
   {
      return gxTv_Sdtgxpl_ValueStyle_Value ;
   }

   public boolean getgxTv_Sdtgxpl_ValueStyle_Propagate( )
   {
      return gxTv_Sdtgxpl_ValueStyle_Propagate ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_ValueStyle_Style = "" ;
      gxTv_Sdtgxpl_ValueStyle_Value = "" ;
      gxTv_Sdtgxpl_ValueStyle_Propagate = false ;
   }

   protected String gxTv_Sdtgxpl_ValueStyle_Style ;
   protected String gxTv_Sdtgxpl_ValueStyle_Value ;
   protected boolean gxTv_Sdtgxpl_ValueStyle_Propagate ;
}
