/*
 * Returns the smaller of two decimals in element 0 of the caller's array, comparing them by
 * numeric value through compareTo.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import java.math.BigDecimal;

public final  class gxpl_min extends GXProcedure
{
   public gxpl_min( int remoteHandle ,
                    ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( BigDecimal aValue1 ,
                        BigDecimal aValue2 ,
                        BigDecimal[] aResult )
   {
      execute_int(aValue1, aValue2, aResult);
   }

   private void execute_int( BigDecimal aValue1 ,
                             BigDecimal aValue2 ,
                             BigDecimal[] aResult )
   {
      value1 = aValue1;
      value2 = aValue2;
      resultOut = aResult;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // compareTo ignores scale, so on a tie the second argument is returned: the minimum of 2.0
      // and 2.00 gives 2.00. This always replaces the zero default set by initialize. A null first
      // value throws a NullPointerException here.
      result = ( value1.compareTo(value2) < 0 ) ? value1 : value2 ;
      cleanup();
   }

   protected void cleanup( )
   {
      resultOut[0] = result;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      result = DecimalUtil.ZERO ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private BigDecimal value1 ;
   private BigDecimal value2 ;
   private BigDecimal result ;
   private BigDecimal[] resultOut ;
}
