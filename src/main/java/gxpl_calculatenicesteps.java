/*
 * Widens a numeric range to round bounds. It picks a step of 1, 2, 5 or 10 times a power of ten,
 * moves the minimum down to a multiple of the step and moves the maximum up to one. Both bounds
 * return through the one-element output arrays in cleanup.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final  class gxpl_calculatenicesteps extends GXProcedure
{
   public gxpl_calculatenicesteps( int remoteHandle ,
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
      // Equal bounds pass through untouched, which also keeps a zero rough step out of the
      // logarithm below.
      if ( minValue.compareTo(maxValue) != 0 )
      {
         /* About five divisions; the step is 1, 2, 5 or 10 times the power of ten below the rough step */
         roughStep = maxValue.subtract(minValue).divide(BigDecimal.valueOf(5)) ;
         // magnitude is ten to the floor of log10 of the rough step, so 8.8 gives 1 and 0.04 gives
         // 0.01, which puts residual between 1 and just under 10.
         magnitude = BigDecimal.ONE.movePointRight((int)(Math.floor( Math.log10( DecimalUtil.decToDouble(roughStep))))) ;
         residual = roughStep.divide(magnitude) ;
         // Example: min 3 and max 47 give rough step 8.8, and residual 8.8 is above 5, so the step
         // is 10. Rough step 0.04 gives residual 4 and step 0.05.
         if ( residual.compareTo(BigDecimal.valueOf(1)) <= 0 )
         {
            step = magnitude ;
         }
         else if ( residual.compareTo(BigDecimal.valueOf(2)) <= 0 )
         {
            step = magnitude.multiply(BigDecimal.valueOf(2)) ;
         }
         else if ( residual.compareTo(BigDecimal.valueOf(5)) <= 0 )
         {
            step = magnitude.multiply(BigDecimal.valueOf(5)) ;
         }
         else
         {
            step = magnitude.multiply(BigDecimal.valueOf(10)) ;
         }
         // Flooring or ceiling the quotient and multiplying back snaps each bound outward, so 3
         // becomes 0 and 47 becomes 50 with step 10.
         minValue = minValue.divide(step, 0, RoundingMode.FLOOR).multiply(step) ;
         maxValue = maxValue.divide(step, 0, RoundingMode.CEILING).multiply(step) ;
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
      roughStep = DecimalUtil.ZERO ;
      magnitude = DecimalUtil.ZERO ;
      residual = DecimalUtil.ZERO ;
      step = DecimalUtil.ZERO ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private BigDecimal minValue ;
   private BigDecimal maxValue ;
   private BigDecimal roughStep ;
   private BigDecimal magnitude ;
   private BigDecimal residual ;
   private BigDecimal step ;
   private BigDecimal[] minValueOut ;
   private BigDecimal[] maxValueOut ;
}
