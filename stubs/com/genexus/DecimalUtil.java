/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus;

import java.math.BigDecimal;

public final class DecimalUtil
{
   public static final BigDecimal ZERO = BigDecimal.ZERO;

   public static BigDecimal doubleToDec( double value )
   {
      return BigDecimal.valueOf(value);
   }

   public static double decToDouble( BigDecimal value )
   {
      return value.doubleValue();
   }
}
