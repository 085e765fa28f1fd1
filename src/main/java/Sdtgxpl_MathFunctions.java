/*
 * Gives the largest finite double, and its negative, as BigDecimal values; the constructor ignores
 * its arguments and keeps no state.
 */
import com.genexus.ModelContext;

import java.math.BigDecimal;

public final  class Sdtgxpl_MathFunctions
{
   public Sdtgxpl_MathFunctions( int remoteHandle ,
                                 ModelContext context )
   {
   }

   public BigDecimal maxfloat( )
   {
      return BigDecimal.valueOf(Double.MAX_VALUE) ;
   }

   public BigDecimal minfloat( )
   {
      return BigDecimal.valueOf(-Double.MAX_VALUE) ;
   }
}
