/*
 * Runs one SQL query over JDBC and returns its rows as text in a Sdtgxpl_Recordset. executesql
 * turns the app settings into connection properties, rewrites each &Name& placeholder to a ? while
 * listing the matching parameters in order, binds them through bind and converts each column
 * through text. A database error, or a bind value that does not parse, leaves an empty row list
 * and an error description.
 */
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final  class Sdtgxpl_DBAccess
{
   /**
    * The pattern has seconds and no fraction, so fractional seconds of a timestamp are dropped in
    * the text.
    */
   private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

   public Sdtgxpl_DBAccess( int remoteHandle ,
                            ModelContext context )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
   }

   /* Runs the sentence on the JDBC URL connectionInfo, with appSettings as the connection's properties. Each &Name& left in
      the sentence becomes a ? bound, in order of occurrence, to the bind parameter of that name. Column i of a row is the
      text of the value as gxTypes' item i says; a database error ends in Errdsc, with no rows. */
   public Sdtgxpl_Recordset executesql( String datastore ,
                                        String dbms ,
                                        String connectionInfo ,
                                        String sqlSentence ,
                                        GxObjectCollection gxTypes ,
                                        GxObjectCollection bindParameters ,
                                        GxObjectCollection appSettings )
   {
      Sdtgxpl_Recordset recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      Properties properties = new Properties();
      // Properties keeps one value per key, so a later setting with the same key overwrites an
      // earlier one.
      for ( int i = 0; i < appSettings.size(); i++ )
      {
         Sdtgxpl_KeyValuePair setting = (Sdtgxpl_KeyValuePair)appSettings.elementAt(i);
         properties.setProperty(setting.getgxTv_Sdtgxpl_KeyValuePair_Key(), setting.getgxTv_Sdtgxpl_KeyValuePair_Value());
      }
      List<Sdtgxpl_Parameter> bound = new ArrayList<>();
      StringBuilder sql = new StringBuilder();
      int position = 0;
      // Each pass finds the parameter whose placeholder comes first from position on. For
      // parameters A and B and the text "a = &A& or b = &B& or c = &A&", the passes pick A, B, A,
      // the SQL becomes "a = ? or b = ? or c = ?", and the loop ends when no placeholder is left.
      while ( true )
      {
         Sdtgxpl_Parameter next = null;
         int nextAt = -1;
         for ( int i = 0; i < bindParameters.size(); i++ )
         {
            Sdtgxpl_Parameter parameter = (Sdtgxpl_Parameter)bindParameters.elementAt(i);
            int at = sqlSentence.indexOf("&" + parameter.getgxTv_Sdtgxpl_Parameter_Name() + "&", position);
            // The strict < keeps the parameter that comes earlier in the collection when two share
            // a name and so match at the same place.
            if ( at >= 0 && ( nextAt < 0 || at < nextAt ) )
            {
               next = parameter;
               nextAt = at;
            }
         }
         if ( next == null )
         {
            break;
         }
         sql.append(sqlSentence, position, nextAt).append('?');
         bound.add(next);
         // Moves past the name and its two ampersands, so the same placeholder is never matched
         // twice.
         position = nextAt + next.getgxTv_Sdtgxpl_Parameter_Name().length() + 2;
      }
      sql.append(sqlSentence.substring(position));
      try ( Connection connection = DriverManager.getConnection(connectionInfo, properties) ;
            PreparedStatement statement = connection.prepareStatement(sql.toString()) )
      {
         for ( int i = 0; i < bound.size(); i++ )
         {
            bind(statement, i + 1, bound.get(i));
         }
         try ( ResultSet result = statement.executeQuery() )
         {
            while ( result.next() )
            {
               Sdtgxpl_Row row = new Sdtgxpl_Row(remoteHandle, context);
               // Columns are read by position, from 1 up to the size of gxTypes. Further result
               // columns are ignored, and a gxTypes list longer than the result makes the JDBC
               // read throw, which ends in the SQLException branch.
               for ( int column = 1; column <= gxTypes.size(); column++ )
               {
                  row.getgxTv_Sdtgxpl_Row_Columns().add(text(result, column, (String)gxTypes.elementAt(column - 1)), 0);
               }
               recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(row, 0);
            }
         }
      }
      catch ( SQLException e )
      {
         // Clearing drops rows added before a failure in mid-read, so a caller never gets part of
         // a result together with an error.
         recordset.getgxTv_Sdtgxpl_Recordset_Rows().clear();
         recordset.setgxTv_Sdtgxpl_Recordset_Errdsc( e.getMessage() );
      }
      catch ( IllegalArgumentException e )
      {
         /* A bind value that does not read as its type */
         recordset.getgxTv_Sdtgxpl_Recordset_Rows().clear();
         recordset.setgxTv_Sdtgxpl_Recordset_Errdsc( e.toString() );
      }
      return recordset ;
   }

   /**
    * Converts the parameter's text by its type code, and any other code, including empty, binds
    * the text unchanged. Bad text for R, D or T throws an IllegalArgumentException that executesql
    * catches, while B reads anything but true, in any letter case, as false.
    */
   private static void bind( PreparedStatement statement ,
                             int index ,
                             Sdtgxpl_Parameter parameter ) throws SQLException
   {
      String value = parameter.getgxTv_Sdtgxpl_Parameter_Value();
      switch ( parameter.getgxTv_Sdtgxpl_Parameter_Type() )
      {
         case "I":
            statement.setLong(index, GXutil.lval( value));
            break;
         case "R":
            statement.setBigDecimal(index, new BigDecimal(GXutil.trim( value)));
            break;
         case "D":
            // Only the first ten characters, the yyyy-mm-dd part, are used, so a time written
            // after the date is ignored.
            statement.setDate(index, java.sql.Date.valueOf(GXutil.substring( value, 1, 10)));
            break;
         case "T":
            statement.setTimestamp(index, Timestamp.valueOf(GXutil.strReplace( GXutil.trim( value), "T", " ")));
            break;
         case "B":
            statement.setBoolean(index, Boolean.parseBoolean(GXutil.trim( value)));
            break;
         default:
            statement.setString(index, value);
      }
   }

   /* The texts rows hold: numbers with '.' and no grouping, yyyy-mm-dd, yyyy-mm-ddThh:mm:ss, true/false; null as "" */
   private static String text( ResultSet result ,
                               int column ,
                               String gxType ) throws SQLException
   {
      // Checked first, so a SQL NULL gives empty text rather than the 0 or false that getLong or
      // getBoolean would return.
      if ( result.getObject(column) == null )
      {
         return "" ;
      }
      switch ( gxType )
      {
         case "I":
            return String.valueOf(result.getLong(column)) ;
         case "R":
            // toPlainString avoids exponent form: a value of 1E+3 is written as 1000.
            return result.getBigDecimal(column).toPlainString() ;
         case "D":
            return result.getDate(column).toString() ;
         case "T":
            return result.getTimestamp(column).toLocalDateTime().format(DATETIME) ;
         case "B":
            return String.valueOf(result.getBoolean(column)) ;
         default:
            return result.getString(column) ;
      }
   }

   private int remoteHandle ;
   private ModelContext context ;
}
