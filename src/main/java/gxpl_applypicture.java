/*
 * Turns a raw value into display text according to its type code. For numbers (I, R),
 * gxpl_numberformatproperties supplies the decimals, separators, grouping choice, prefix and
 * suffix for the picture, and the text is rebuilt digit group by digit group. Dates and datetimes
 * (D, T) are reordered by the date format Sdtgxpl_Config gives for the current language. Any other
 * type, or a blank value, is returned as given, and the result goes back through aText[0] in
 * cleanup.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_applypicture extends GXProcedure
{
   public gxpl_applypicture( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aValue ,
                        String aGxType ,
                        String aPicture ,
                        String[] aText )
   {
      execute_int(aValue, aGxType, aPicture, aText);
   }

   private void execute_int( String aValue ,
                             String aGxType ,
                             String aPicture ,
                             String[] aText )
   {
      value = aValue;
      gxType = aGxType;
      picture = aPicture;
      textOut = aText;
      // initialize allocates the one-element holder arrays that privateExecute passes on, so it
      // must run before privateExecute.
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Starting from the raw value means every case not handled below returns it unchanged.
      text = value ;
      if ( GXutil.strcmp(GXutil.trim( value), "") != 0 )
      {
         if ( ( GXutil.strcmp(gxType, "I") == 0 ) || ( GXutil.strcmp(gxType, "R") == 0 ) )
         {
            // The holders act as in/out parameters: current values go in, and whatever the called
            // procedure leaves is copied back into the fields below.
            decimalsHolder[0] = decimals;
            decimalSeparatorHolder[0] = decimalSeparator;
            thousandsSeparatorHolder[0] = thousandsSeparator;
            useThousandsSeparatorHolder[0] = useThousandsSeparator;
            prefixHolder[0] = prefix;
            suffixHolder[0] = suffix;
            new gxpl_numberformatproperties(remoteHandle, context).execute( gxType, picture, decimalsHolder, decimalSeparatorHolder, thousandsSeparatorHolder, useThousandsSeparatorHolder, prefixHolder, suffixHolder) ;
            decimals = decimalsHolder[0];
            decimalSeparator = decimalSeparatorHolder[0];
            thousandsSeparator = thousandsSeparatorHolder[0];
            useThousandsSeparator = useThousandsSeparatorHolder[0];
            prefix = prefixHolder[0];
            suffix = suffixHolder[0];
            /* str rounds half up and writes '.' as decimal point */
            number = GXutil.trim( GXutil.str( DecimalUtil.doubleToDec(GXutil.val( value, ".")), 30, decimals)) ;
            // Example with 2 decimals and value "-1234567.891": number is "-1234567.89", and the
            // minus is split off into sign, leaving "1234567.89".
            sign = "" ;
            if ( GXutil.strcmp(GXutil.substring( number, 1, 1), "-") == 0 )
            {
               sign = "-" ;
               number = GXutil.substring( number, 2, GXutil.len( number)-1) ;
            }
            // Dropping the decimals and the point gives length 10 minus 3, so "1234567". With zero
            // decimals the whole number is kept.
            integerPart = GXutil.substring( number, 1, GXutil.len( number)-( ( decimals > 0 ) ? decimals+1 : 0 )) ;
            // The fraction is the last decimals characters after the decimal separator, so ".89"
            // when that separator is a point. With zero decimals nothing is appended.
            text = ( decimals > 0 ) ? decimalSeparator + GXutil.substring( number, GXutil.len( number)-decimals+1, decimals) : "" ;
            // Each pass moves the last three digits, with the thousands separator in front, to the
            // head of text. With a comma, "1234567" gives ",567.89" and then ",234,567.89", and
            // the loop stops at "1".
            while ( useThousandsSeparator && ( GXutil.len( integerPart) > 3 ) )
            {
               text = thousandsSeparator + GXutil.substring( integerPart, GXutil.len( integerPart)-2, 3) + text ;
               integerPart = GXutil.substring( integerPart, 1, GXutil.len( integerPart)-3) ;
            }
            // The sign goes after the prefix, so the example becomes prefix + "-1,234,567.89" +
            // suffix.
            text = prefix + sign + integerPart + text + suffix ;
         }
         else if ( ( GXutil.strcmp(gxType, "D") == 0 ) || ( GXutil.strcmp(gxType, "T") == 0 ) )
         {
            // The value is read at fixed positions (year from characters 1 to 4, month 6 to 7, day
            // 9 to 10), so it must arrive year first with one-character separators.
            year = GXutil.substring( value, 1, 4) ;
            month = GXutil.substring( value, 6, 2) ;
            day = GXutil.substring( value, 9, 2) ;
            // Any format other than DMY or YMD falls through to month/day/year.
            dateFormat = new Sdtgxpl_Config(remoteHandle, context).getdatefmt(httpContext.getLanguage()) ;
            if ( GXutil.strcmp(dateFormat, "DMY") == 0 )
            {
               text = day + "/" + month + "/" + year ;
            }
            else if ( GXutil.strcmp(dateFormat, "YMD") == 0 )
            {
               text = year + "/" + month + "/" + day ;
            }
            else
            {
               text = month + "/" + day + "/" + year ;
            }
            if ( GXutil.strcmp(gxType, "T") == 0 )
            {
               // For T, the eight characters starting at position 12 are appended after a space.
               text = text + " " + GXutil.substring( value, 12, 8) ;
            }
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // This write is how the result reaches the caller.
      textOut[0] = text;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      text = "" ;
      decimalSeparator = "" ;
      thousandsSeparator = "" ;
      prefix = "" ;
      suffix = "" ;
      number = "" ;
      sign = "" ;
      integerPart = "" ;
      year = "" ;
      month = "" ;
      day = "" ;
      dateFormat = "" ;
      decimalsHolder = new int [1] ;
      decimalSeparatorHolder = new String [1] ;
      thousandsSeparatorHolder = new String [1] ;
      useThousandsSeparatorHolder = new boolean [1] ;
      prefixHolder = new String [1] ;
      suffixHolder = new String [1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int decimals ;
   private int[] decimalsHolder ;
   private boolean useThousandsSeparator ;
   private boolean[] useThousandsSeparatorHolder ;
   private String value ;
   private String gxType ;
   private String picture ;
   private String text ;
   private String[] textOut ;
   private String decimalSeparator ;
   private String thousandsSeparator ;
   private String prefix ;
   private String suffix ;
   private String number ;
   private String sign ;
   private String integerPart ;
   private String year ;
   private String month ;
   private String day ;
   private String dateFormat ;
   private String[] decimalSeparatorHolder ;
   private String[] thousandsSeparatorHolder ;
   private String[] prefixHolder ;
   private String[] suffixHolder ;
}
