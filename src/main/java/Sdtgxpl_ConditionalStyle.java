/*
 * Holds four text members of one conditional style, a style, an operator and two values, which a
 * field keeps in its Conditionalstyles collection. There are only getters, so the values come in
 * through the GxUserType base, such as from JSON, and initialize sets each one to empty.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_ConditionalStyle extends GxUserType
{
   public Sdtgxpl_ConditionalStyle( int remoteHandle ,
                                    ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_ConditionalStyle_Style( )
   {
      return gxTv_Sdtgxpl_ConditionalStyle_Style ;
   }

   public String getgxTv_Sdtgxpl_ConditionalStyle_Operator( )
   {
      return gxTv_Sdtgxpl_ConditionalStyle_Operator ;
   }

   public String getgxTv_Sdtgxpl_ConditionalStyle_Value1( )
   {
      return gxTv_Sdtgxpl_ConditionalStyle_Value1 ;
   }

   /**
    * Value2 stays empty unless the input sets it; nothing here checks it against the operator.
    */
   public String getgxTv_Sdtgxpl_ConditionalStyle_Value2( )
   {
      return gxTv_Sdtgxpl_ConditionalStyle_Value2 ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_ConditionalStyle_Style = "" ;
      gxTv_Sdtgxpl_ConditionalStyle_Operator = "" ;
      gxTv_Sdtgxpl_ConditionalStyle_Value1 = "" ;
      gxTv_Sdtgxpl_ConditionalStyle_Value2 = "" ;
   }

   protected String gxTv_Sdtgxpl_ConditionalStyle_Style ;
   protected String gxTv_Sdtgxpl_ConditionalStyle_Operator ;
   protected String gxTv_Sdtgxpl_ConditionalStyle_Value1 ;
   protected String gxTv_Sdtgxpl_ConditionalStyle_Value2 ;
}
