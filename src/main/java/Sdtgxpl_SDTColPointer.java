/*
 * Holds two integers, Index and Max, each with a getter and a setter, and initialize resets both
 * to zero. The class ties no rule between them, so any range a caller expects of Index against Max
 * has to be kept by the caller.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_SDTColPointer extends GxUserType
{
   public Sdtgxpl_SDTColPointer( int remoteHandle ,
                                 ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public int getgxTv_Sdtgxpl_SDTColPointer_Index( )
   {
      return gxTv_Sdtgxpl_SDTColPointer_Index ;
   }

   public void setgxTv_Sdtgxpl_SDTColPointer_Index( int value )
   {
      gxTv_Sdtgxpl_SDTColPointer_Index = value ;
   }

   public int getgxTv_Sdtgxpl_SDTColPointer_Max( )
   {
      return gxTv_Sdtgxpl_SDTColPointer_Max ;
   }

   public void setgxTv_Sdtgxpl_SDTColPointer_Max( int value )
   {
      gxTv_Sdtgxpl_SDTColPointer_Max = value ;
   }

   /**
    * Runs from the constructor, so a new pointer reads Index 0 and Max 0 until a setter changes
    * them.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_SDTColPointer_Index = 0 ;
      gxTv_Sdtgxpl_SDTColPointer_Max = 0 ;
   }

   protected int gxTv_Sdtgxpl_SDTColPointer_Index ;
   protected int gxTv_Sdtgxpl_SDTColPointer_Max ;
}
