/*
 * Derives number-format settings from a picture string: the decimal count, the culture's
 * separators, whether thousands separators are used, and the text before and after the digits. It
 * first fetches the separators from `gxpl_getcultureseparators` through one-element holder arrays.
 * It then scans the picture one 1-based character at a time, keeping shared state in fields (first
 * and last digit position, whether a point was seen). `cleanup` copies every result into the
 * caller's out arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_numberformatproperties extends GXProcedure
{
   public gxpl_numberformatproperties( int remoteHandle ,
                                       ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aGxType ,
                        String aPicture ,
                        int[] aDecimals ,
                        String[] aDecimalSeparator ,
                        String[] aThousandsSeparator ,
                        boolean[] aUseThousandsSeparator ,
                        String[] aPrefix ,
                        String[] aSuffix )
   {
      execute_int(aGxType, aPicture, aDecimals, aDecimalSeparator, aThousandsSeparator, aUseThousandsSeparator, aPrefix, aSuffix);
   }

   private void execute_int( String aGxType ,
                             String aPicture ,
                             int[] aDecimals ,
                             String[] aDecimalSeparator ,
                             String[] aThousandsSeparator ,
                             boolean[] aUseThousandsSeparator ,
                             String[] aPrefix ,
                             String[] aSuffix )
   {
      gxType = aGxType;
      picture = aPicture;
      decimalsOut = aDecimals;
      decimalSeparatorOut = aDecimalSeparator;
      thousandsSeparatorOut = aThousandsSeparator;
      useThousandsSeparatorOut = aUseThousandsSeparator;
      prefixOut = aPrefix;
      suffixOut = aSuffix;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The holders are seeded with the empty strings set in `initialize` and read back after the
      // call, since the callee returns through them.
      decimalSeparatorHolder[0] = decimalSeparator;
      thousandsSeparatorHolder[0] = thousandsSeparator;
      new gxpl_getcultureseparators(remoteHandle, context).execute( decimalSeparatorHolder, thousandsSeparatorHolder) ;
      decimalSeparator = decimalSeparatorHolder[0];
      thousandsSeparator = thousandsSeparatorHolder[0];
      /* The digits of a picture are its 9s and Zs; the decimal point is the first '.' after the first of them */
      firstDigit = 0 ;
      // A position of 0 means no digit has been seen yet, because picture positions start at 1.
      lastDigit = 0 ;
      pointFound = false ;
      index = 1 ;
      while ( index <= GXutil.len( picture) )
      {
         character = GXutil.substring( picture, index, 1) ;
         if ( ( GXutil.strcmp(character, "9") == 0 ) || ( GXutil.strcmp(character, "Z") == 0 ) )
         {
            // Only the first digit sets `firstDigit`, while `lastDigit` moves with every digit.
            // For "$ ZZ,ZZ9.99 USD" they end at 3 and 11.
            firstDigit = ( firstDigit == 0 ) ? index : firstDigit ;
            lastDigit = index ;
            // Only digits after the point are counted. In "$ ZZ,ZZ9.99 USD" the point is at 9, so
            // the digits at 10 and 11 give 2 decimals.
            decimals = pointFound ? decimals+1 : decimals ;
         }
         else if ( ( GXutil.strcmp(character, ".") == 0 ) && ( firstDigit > 0 ) )
         {
            // A '.' before any digit is part of the prefix text and does not start the decimals.
            pointFound = true ;
         }
         index = index+1 ;
      }
      // With no 9 or Z in the picture, type "R" gets 2 decimals and any other type gets 0. The
      // thousands flag, prefix and suffix keep their initial false and "".
      if ( firstDigit == 0 )
      {
         decimals = ( GXutil.strcmp(gxType, "R") == 0 ) ? 2 : 0 ;
      }
      else
      {
         // Any ',' anywhere in the picture turns the thousands separator on, including one inside
         // the prefix or suffix text.
         useThousandsSeparator = ( GXutil.strSearch( picture, ",", 1) > 0 ) ;
         // Takes the `firstDigit-1` characters before the first digit. For "$ ZZ,ZZ9.99 USD" that
         // is "$ ", trimmed to "$".
         prefix = GXutil.trim( GXutil.substring( picture, 1, firstDigit-1)) ;
         // Takes the `len-lastDigit` characters after the last digit. For the example, 15-11=4
         // characters from position 12 give " USD", trimmed to "USD".
         suffix = GXutil.trim( GXutil.substring( picture, lastDigit+1, GXutil.len( picture)-lastDigit)) ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      decimalsOut[0] = decimals;
      decimalSeparatorOut[0] = decimalSeparator;
      thousandsSeparatorOut[0] = thousandsSeparator;
      useThousandsSeparatorOut[0] = useThousandsSeparator;
      prefixOut[0] = prefix;
      suffixOut[0] = suffix;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      decimalSeparator = "" ;
      thousandsSeparator = "" ;
      prefix = "" ;
      suffix = "" ;
      character = "" ;
      decimalSeparatorHolder = new String [1] ;
      thousandsSeparatorHolder = new String [1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int decimals ;
   private int firstDigit ;
   private int lastDigit ;
   private int index ;
   private int[] decimalsOut ;
   private boolean pointFound ;
   private boolean useThousandsSeparator ;
   private boolean[] useThousandsSeparatorOut ;
   private String gxType ;
   private String picture ;
   private String character ;
   private String decimalSeparator ;
   private String thousandsSeparator ;
   private String prefix ;
   private String suffix ;
   private String[] decimalSeparatorHolder ;
   private String[] thousandsSeparatorHolder ;
   private String[] decimalSeparatorOut ;
   private String[] thousandsSeparatorOut ;
   private String[] prefixOut ;
   private String[] suffixOut ;
}
