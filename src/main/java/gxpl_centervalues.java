/*
 * Adjusts a range so it includes zero. A positive minimum drops to zero, a negative maximum rises
 * to zero, and a range left at zero to zero is widened to zero to one. Both bounds are written
 * back through the one-element output arrays in cleanup.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import java.math.BigDecimal;

public final  class gxpl_centervalues extends GXProcedure
{
   public gxpl_centervalues( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( BigDecimal aMinValue ,
                        BigDecimal aMaxValue ,
                        BigDecimal[] aMinValueOut ,
                        BigDecimal[] aMaxValueOut )
   {
      execute_int(aMinValue, aMaxValue, aMinValueOut, aMaxValueOut);
   }

   private void execute_int( BigDecimal aMinValue ,
                             BigDecimal aMaxValue ,
                             BigDecimal[] aMinValueOut ,
                             BigDecimal[] aMaxValueOut )
   {
      minValue = aMinValue;
      maxValue = aMaxValue;
      minValueOut = aMinValueOut;
      maxValueOut = aMaxValueOut;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* The axis always shows the zero line */
      if ( minValue.compareTo(DecimalUtil.ZERO) > 0 )
      {
         // Example: 5 to 20 becomes 0 to 20.
         minValue = DecimalUtil.ZERO ;
      }
      if ( maxValue.compareTo(DecimalUtil.ZERO) < 0 )
      {
         // Example: -8 to -2 becomes -8 to 0.
         maxValue = DecimalUtil.ZERO ;
      }
      if ( ( minValue.compareTo(DecimalUtil.ZERO) == 0 ) && ( maxValue.compareTo(DecimalUtil.ZERO) == 0 ) )
      {
         // Reached when both bounds end at zero, for instance inputs 0 and 0; setting the maximum
         // to 1 gives the range a nonzero span.
         maxValue = DecimalUtil.doubleToDec(1) ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      minValueOut[0] = minValue;
      maxValueOut[0] = maxValue;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private BigDecimal minValue ;
   private BigDecimal maxValue ;
   private BigDecimal[] minValueOut ;
   private BigDecimal[] maxValueOut ;
}
