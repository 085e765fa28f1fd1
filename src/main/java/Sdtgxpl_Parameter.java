/*
 * Holds one named parameter: a name, a type code, a value as text and a collection flag, all
 * settable and empty or false by default. Sdtgxpl_DBAccess.executesql matches the name against
 * &Name& in a sentence and binds the value by the type code I, R, D, T or B, and any other code as
 * plain text.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Parameter extends GxUserType
{
   public Sdtgxpl_Parameter( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Parameter_Name( )
   {
      return gxTv_Sdtgxpl_Parameter_Name ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Name( String value )
   {
      gxTv_Sdtgxpl_Parameter_Name = value ;
   }

   public String getgxTv_Sdtgxpl_Parameter_Type( )
   {
      return gxTv_Sdtgxpl_Parameter_Type ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Type( String value )
   {
      gxTv_Sdtgxpl_Parameter_Type = value ;
   }

   public String getgxTv_Sdtgxpl_Parameter_Value( )
   {
      return gxTv_Sdtgxpl_Parameter_Value ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Value( String value )
   {
      gxTv_Sdtgxpl_Parameter_Value = value ;
   }

   public boolean getgxTv_Sdtgxpl_Parameter_Iscollection( )
   {
      return gxTv_Sdtgxpl_Parameter_Iscollection ;
   }

   /**
    * The flag is only stored; executesql's bind reads the value as a single item whatever this
    * flag says.
    */
   public void setgxTv_Sdtgxpl_Parameter_Iscollection( boolean value )
   {
      gxTv_Sdtgxpl_Parameter_Iscollection = value ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Parameter_Name = "" ;
      gxTv_Sdtgxpl_Parameter_Type = "" ;
      gxTv_Sdtgxpl_Parameter_Value = "" ;
      gxTv_Sdtgxpl_Parameter_Iscollection = false ;
   }

   protected String gxTv_Sdtgxpl_Parameter_Name ;
   protected String gxTv_Sdtgxpl_Parameter_Type ;
   protected String gxTv_Sdtgxpl_Parameter_Value ;
   protected boolean gxTv_Sdtgxpl_Parameter_Iscollection ;
}
