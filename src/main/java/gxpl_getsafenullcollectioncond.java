/*
 * Produces the SQL literal that stands in for an empty value list in a collection condition,
 * returned in element 0 of the caller's array. For the two DB2 names that
 * gxpl_getdatastoreproperties returns, privateExecute casts NULL to the SQL type matching the
 * one-letter type code; every other engine gets a plain NULL. cleanup hands the text back.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getsafenullcollectioncond extends GXProcedure
{
   public gxpl_getsafenullcollectioncond( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aDBMS ,
                        String aDB2iSeriesDateDatatype ,
                        String aType ,
                        String[] aSQL )
   {
      execute_int(aDBMS, aDB2iSeriesDateDatatype, aType, aSQL);
   }

   private void execute_int( String aDBMS ,
                             String aDB2iSeriesDateDatatype ,
                             String aType ,
                             String[] aSQL )
   {
      dbms = aDBMS;
      db2iSeriesDateDatatype = aDB2iSeriesDateDatatype;
      type = aType;
      sqlOut = aSQL;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* An empty list becomes NULL, so that "x IN (...)" stays valid and matches nothing; DB2 wants it typed */
      if ( ( GXutil.strcmp(dbms, "DB2UDB") == 0 ) || ( GXutil.strcmp(dbms, "DB2iSeries") == 0 ) )
      {
         if ( GXutil.strcmp(type, "I") == 0 )
         {
            sqlType = "INTEGER" ;
         }
         else if ( GXutil.strcmp(type, "R") == 0 )
         {
            sqlType = "DECIMAL(31,10)" ;
         }
         else if ( GXutil.strcmp(type, "D") == 0 )
         {
            sqlType = "DATE" ;
         }
         else if ( GXutil.strcmp(type, "T") == 0 )
         {
            sqlType = "TIMESTAMP" ;
         }
         else if ( GXutil.strcmp(type, "B") == 0 )
         {
            sqlType = "SMALLINT" ;
         }
         else
         {
            sqlType = "VARCHAR(1)" ;
         }
         sql = "CAST(NULL AS " + sqlType + ")" ;
      }
      else
      {
         // Engine names must match exactly, so an empty or unrecognized dbms also gets the untyped
         // NULL.
         sql = "NULL" ;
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
      sqlType = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String dbms ;
   private String db2iSeriesDateDatatype ;
   private String type ;
   private String sql ;
   private String sqlType ;
   private String[] sqlOut ;
}
