/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
package com.genexus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GXutil
{
   private static final Pattern LEADING_NUMBER = Pattern.compile("^([+-]?(\\d+(\\.\\d*)?|\\.\\d+))");

   /* Compares as GeneXus does: trailing blanks do not count. */
   public static int strcmp( String left, String right )
   {
      return Integer.signum(left.stripTrailing().compareTo(right.stripTrailing()));
   }

   public static String trim( String text )
   {
      return text.strip();
   }

   public static String ltrim( String text )
   {
      return text.stripLeading();
   }

   public static String lower( String text )
   {
      return text.toLowerCase();
   }

   public static int len( String text )
   {
      return text.length();
   }

   /* start is 1-based; the part past the end of the text is left out. */
   public static String substring( String text, int start, int length )
   {
      int from = Math.max(0, Math.min(start - 1, text.length()));
      int to = Math.max(from, Math.min(from + length, text.length()));
      return text.substring(from, to);
   }

   public static String strReplace( String text, String oldText, String newText )
   {
      return oldText.isEmpty() ? text : text.replace(oldText, newText);
   }

   /* The 1-based position of part in text from the 1-based start; 0 when absent. */
   public static int strSearch( String text, String part, int start )
   {
      return text.indexOf(part, Math.max(0, start - 1)) + 1;
   }

   public static String padl( String text, short length, String fill )
   {
      StringBuilder padded = new StringBuilder();
      while ( padded.length() + text.length() < length )
      {
         padded.append(fill);
      }
      return padded.append(text).toString();
   }

   /* The number rounded to decimals, right-aligned in length characters. */
   public static String str( BigDecimal number, int length, int decimals )
   {
      return padl(number.setScale(decimals, RoundingMode.HALF_UP).toPlainString(), (short) length, " ");
   }

   public static String str( double number, int length, int decimals )
   {
      return str(BigDecimal.valueOf(number), length, decimals);
   }

   /* The number the text starts with, blanks left out (a padl of a str reads back); 0 when it starts with none. */
   public static double val( String text, String decimalPoint )
   {
      Matcher matcher = LEADING_NUMBER.matcher(text.replace(" ", "").replace(decimalPoint, "."));
      return matcher.find() ? Double.parseDouble(matcher.group(1)) : 0;
   }

   public static long lval( String text )
   {
      return (long) val(text, ".");
   }

   public static long Int( double number )
   {
      return (long) number;
   }

   /* 1 for Sunday to 7 for Saturday. */
   public static int dow( Date date )
   {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      return calendar.get(Calendar.DAY_OF_WEEK);
   }
}
