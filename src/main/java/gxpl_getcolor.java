/*
 * Picks a chart colour as six hex digits without a leading #. One series takes the colour index,
 * while several series take the series index, each counted from 1. The chosen index cycles through
 * the caller's colour list, or through twelve built-in colours when that list is empty, and the
 * result goes out through aColor[0].
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;

public final  class gxpl_getcolor extends GXProcedure
{
   public gxpl_getcolor( int remoteHandle ,
                         ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aCategories ,
                        GxObjectCollection aSeries ,
                        int aSeriesIndex ,
                        String aChartType ,
                        GxObjectCollection aColors ,
                        String aCategoryLabel ,
                        int aColorIndex ,
                        BigDecimal aValue ,
                        String[] aColor )
   {
      execute_int(aCategories, aSeries, aSeriesIndex, aChartType, aColors, aCategoryLabel, aColorIndex, aValue, aColor);
   }

   private void execute_int( GxObjectCollection aCategories ,
                             GxObjectCollection aSeries ,
                             int aSeriesIndex ,
                             String aChartType ,
                             GxObjectCollection aColors ,
                             String aCategoryLabel ,
                             int aColorIndex ,
                             BigDecimal aValue ,
                             String[] aColor )
   {
      categories = aCategories;
      series = aSeries;
      seriesIndex = aSeriesIndex;
      chartType = aChartType;
      colors = aColors;
      categoryLabel = aCategoryLabel;
      colorIndex = aColorIndex;
      value = aValue;
      colorOut = aColor;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* With one series each set gets its own colour, with several each dataset does */
      index = ( series.size() == 1 ) ? colorIndex : seriesIndex ;
      // In the built-in list, entry n starts at character (n-1)*7+1 because each entry is six
      // digits plus a comma. Index 14 wraps to 13 % 12 = 1, which starts at character 8, the
      // second entry.
      if ( colors.size() > 0 )
      {
         // Index 1 picks the first entry of the caller's list, and higher indexes wrap, so with
         // three colours index 4 picks the first again. # characters are removed and the result is
         // trimmed.
         color = GXutil.trim( GXutil.strReplace( (String)colors.elementAt((index-1) % colors.size()), "#", "")) ;
      }
      else
      {
         /* Twelve default colours of six hex digits each, separated by commas */
         color = GXutil.substring( "AFD8F8,F6BD0F,8BBA00,FF8E46,008E8E,D64646,8E468E,588526,B3AA00,008ED6,9D080D,A186BE", ((index-1) % 12)*7+1, 6) ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      colorOut[0] = color;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      color = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int seriesIndex ;
   private int colorIndex ;
   private int index ;
   private String chartType ;
   private String categoryLabel ;
   private String color ;
   private String[] colorOut ;
   private BigDecimal value ;
   private GxObjectCollection categories ;
   private GxObjectCollection series ;
   private GxObjectCollection colors ;
}
