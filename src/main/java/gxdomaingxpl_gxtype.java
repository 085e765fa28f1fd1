/*
 * Maps the one-letter type codes, including the I, R, D and T tested in gxpl_applypicture, to
 * readable names. A code not in the map yields an empty string.
 */
import com.genexus.internet.HttpContext;

import java.util.Map;

public final  class gxdomaingxpl_gxtype
{
   private static final Map<String, String> domain = Map.of("I", "Integer", "R", "Real", "C", "Character", "D", "Date", "T", "DateTime", "B", "Boolean");

   public static String getDescription( HttpContext httpContext ,
                                        String key )
   {
      return domain.getOrDefault(key, "") ;
   }
}
