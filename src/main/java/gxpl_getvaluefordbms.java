/*
 * Renders a parameter's text value as a SQL literal for the named DBMS and returns it through the
 * caller's one-element array. The parameter's type picks the form: numbers verbatim, dates and
 * datetimes as quoted text with a DATE or TIMESTAMP prefix on most DBMSs, booleans as TRUE/FALSE
 * or 1/0, and anything else as a quoted string. A collection is split into its items; each is
 * rendered by a new instance of this procedure, and the results are joined into a comma-separated
 * list.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getvaluefordbms extends GXProcedure
{
   public gxpl_getvaluefordbms( int remoteHandle ,
                                ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aDBMS ,
                        String aDB2iSeriesDateDatatype ,
                        Sdtgxpl_Parameter aParameter ,
                        String[] aSQL )
   {
      execute_int(aDBMS, aDB2iSeriesDateDatatype, aParameter, aSQL);
   }

   private void execute_int( String aDBMS ,
                             String aDB2iSeriesDateDatatype ,
                             Sdtgxpl_Parameter aParameter ,
                             String[] aSQL )
   {
      dbms = aDBMS;
      db2iSeriesDateDatatype = aDB2iSeriesDateDatatype;
      parameter = aParameter;
      sqlOut = aSQL;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      value = parameter.getgxTv_Sdtgxpl_Parameter_Value() ;
      type = parameter.getgxTv_Sdtgxpl_Parameter_Type() ;
      if ( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
      {
         /* A collection's value is a JSON array: its items' literals separated by commas */
         valuesHolder[0] = values ;
         new gxpl_safefromjson(remoteHandle, context).execute( value, valuesHolder, booleanHolder) ;
         values = valuesHolder[0] ;
         // itemParameter copies the name and type but is marked as no collection, so the nested
         // call renders a single literal and recursion stops at one level; only its value changes
         // per item.
         itemParameter.setgxTv_Sdtgxpl_Parameter_Name( parameter.getgxTv_Sdtgxpl_Parameter_Name());
         itemParameter.setgxTv_Sdtgxpl_Parameter_Type( type);
         itemParameter.setgxTv_Sdtgxpl_Parameter_Iscollection( false);
         index = 1 ;
         // Example: type C and value ["a","b'c"] give 'a', 'b''c'; an empty array gives an empty
         // string.
         while ( index <= values.size() )
         {
            itemParameter.setgxTv_Sdtgxpl_Parameter_Value( (String)values.elementAt(-1+index));
            new gxpl_getvaluefordbms(remoteHandle, context).execute( dbms, db2iSeriesDateDatatype, itemParameter, stringHolder) ;
            if ( index > 1 )
            {
               sql = sql + ", " ;
            }
            sql = sql + stringHolder[0] ;
            index = index+1 ;
         }
      }
      else if ( ( GXutil.strcmp(type, "I") == 0 ) || ( GXutil.strcmp(type, "R") == 0 ) )
      {
         sql = value ;
      }
      else if ( GXutil.strcmp(type, "D") == 0 )
      {
         /* Dates and datetimes come as yyyy-mm-ddThh:mm:ss; SQLServer and Informix take them as plain text */
         sql = "'" + GXutil.substring( value, 1, 10) + "'" ;
         if ( ( GXutil.strcmp(dbms, "SQLServer") != 0 ) && ( GXutil.strcmp(dbms, "Informix") != 0 ) )
         {
            sql = "DATE " + sql ;
         }
      }
      else if ( GXutil.strcmp(type, "T") == 0 )
      {
         // Characters 1-10 give the date and 12-19 the time, skipping the T, so
         // yyyy-mm-ddThh:mm:ss becomes 'yyyy-mm-dd hh:mm:ss'.
         sql = "'" + GXutil.substring( value, 1, 10) + " " + GXutil.substring( value, 12, 8) + "'" ;
         if ( ( GXutil.strcmp(dbms, "SQLServer") != 0 ) && ( GXutil.strcmp(dbms, "Informix") != 0 ) )
         {
            sql = "TIMESTAMP " + sql ;
         }
      }
      else if ( GXutil.strcmp(type, "B") == 0 )
      {
         // Only the text true, ignoring case and surrounding blanks, counts as true; any other
         // value, such as 1, renders as false.
         isTrue = ( GXutil.strcmp(GXutil.lower( GXutil.trim( value)), "true") == 0 ) ;
         if ( GXutil.strcmp(dbms, "PostgreSQL") == 0 )
         {
            sql = ( isTrue ? "TRUE" : "FALSE" ) ;
         }
         else
         {
            sql = ( isTrue ? "1" : "0" ) ;
         }
      }
      else
      {
         // Any other type becomes a quoted string with each single quote doubled, so it's becomes
         // 'it''s'.
         sql = "'" + GXutil.strReplace( value, "'", "''") + "'" ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      sqlOut[0] = sql;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      sql = "" ;
      value = "" ;
      type = "" ;
      values = new GxObjectCollection(String.class, "internal", "");
      valuesHolder = new GxObjectCollection[1] ;
      booleanHolder = new boolean[1] ;
      stringHolder = new String[1] ;
      itemParameter = new Sdtgxpl_Parameter(remoteHandle, context);
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private String dbms ;
   private String db2iSeriesDateDatatype ;
   private String sql ;
   private String value ;
   private String type ;
   private String[] stringHolder ;
   private String[] sqlOut ;
   private boolean isTrue ;
   private boolean[] booleanHolder ;
   private GxObjectCollection values ;
   private GxObjectCollection[] valuesHolder ;
   private Sdtgxpl_Parameter parameter ;
   private Sdtgxpl_Parameter itemParameter ;
}
