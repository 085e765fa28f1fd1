/*
 * Computes how many characters a chart's category labels may show before they must be cut, and
 * returns it in element 0 of the caller's int array. privateExecute either forces 0 for chart
 * types and settings that keep labels whole, or divides the horizontal space per category by an
 * estimated character width. cleanup then writes the result.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getmaxcategorylabellength extends GXProcedure
{
   public gxpl_getmaxcategorylabellength( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( int aRowCount ,
                        int aWidth ,
                        String aChartType ,
                        String aRotateNames ,
                        int aFontSize ,
                        int[] aMaxLength )
   {
      execute_int(aRowCount, aWidth, aChartType, aRotateNames, aFontSize, aMaxLength);
   }

   private void execute_int( int aRowCount ,
                             int aWidth ,
                             String aChartType ,
                             String aRotateNames ,
                             int aFontSize ,
                             int[] aMaxLength )
   {
      rowCount = aRowCount;
      width = aWidth;
      chartType = aChartType;
      rotateNames = aRotateNames;
      fontSize = aFontSize;
      maxLengthOut = aMaxLength;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Pie-like charts and rotated names leave the labels whole */
      if ( ( width == 0 ) || ( rowCount == 0 ) || ( GXutil.strcmp(chartType, "Pie") == 0 ) || ( GXutil.strcmp(chartType, "Pie3D") == 0 ) || ( GXutil.strcmp(chartType, "Doughnut") == 0 ) || ( GXutil.strcmp(chartType, "Funnel") == 0 ) || ( GXutil.strcmp(rotateNames, "1") == 0 ) )
      {
         // The zero checks also keep rowCount out of the divisor below, where 0 would throw an
         // ArithmeticException.
         maxLength = 0 ;
      }
      else
      {
         // A font size of 0 falls back to 10, which also keeps the divisor non-zero. Example:
         // width 600, 10 rows and size 0 give 6000 / (6 * 10 * 10) = 10 characters, while width 50
         // with the same rows gives 500 / 600 = 0.
         fontSize = ( fontSize == 0 ) ? 10 : fontSize ;
         /* (width / rowCount) / (0.6 * fontSize), in integers so that the truncation is exact */
         maxLength = ( 10 * width ) / ( 6 * fontSize * rowCount ) ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      maxLengthOut[0] = maxLength;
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
   private int rowCount ;
   private int width ;
   private int fontSize ;
   private int maxLength ;
   private int[] maxLengthOut ;
   private String chartType ;
   private String rotateNames ;
}
