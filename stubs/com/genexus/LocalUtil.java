/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus;

import java.util.Date;
import java.util.GregorianCalendar;

public final class LocalUtil
{
   public Date ymdtod( int year, int month, int day )
   {
      return new GregorianCalendar(year, month - 1, day).getTime();
   }
}
