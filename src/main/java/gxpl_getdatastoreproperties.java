/*
 * Works out which database engine a query's connection string points at and hands the answer back
 * through one-element output arrays. execute stores the query info and the two arrays, and
 * initialize blanks the working strings. privateExecute then tests the lowercased connection info
 * against a fixed series of JDBC prefixes, and cleanup copies the results into element 0 of each
 * array. The second output is never assigned after initialize, so it always comes back as the
 * empty string.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getdatastoreproperties extends GXProcedure
{
   public gxpl_getdatastoreproperties( int remoteHandle ,
                                       ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( Sdtgxpl_QueryInfo aQueryInfo ,
                        String[] aDBMS ,
                        String[] aDB2iSeriesDateDatatype )
   {
      execute_int(aQueryInfo, aDBMS, aDB2iSeriesDateDatatype);
   }

   private void execute_int( Sdtgxpl_QueryInfo aQueryInfo ,
                             String[] aDBMS ,
                             String[] aDB2iSeriesDateDatatype )
   {
      queryInfo = aQueryInfo;
      dbmsOut = aDBMS;
      db2iSeriesDateDatatypeOut = aDB2iSeriesDateDatatype;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* The DBMS is told by the JDBC URL's subprotocol; nothing there names a date datatype */
      connectionInfo = GXutil.lower( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Connectioninfo()) ;
      // Lowercasing first makes each test case-insensitive. strSearch returns a 1-based position,
      // so any positive value means the prefix occurs anywhere in the string. The first match in
      // this order wins, and a string matching none leaves dbms as the empty string.
      if ( GXutil.strSearch( connectionInfo, "jdbc:postgresql", 1) > 0 )
      {
         dbms = "PostgreSQL" ;
      }
      else if ( ( GXutil.strSearch( connectionInfo, "jdbc:mysql", 1) > 0 ) || ( GXutil.strSearch( connectionInfo, "jdbc:mariadb", 1) > 0 ) )
      {
         dbms = "MySQL" ;
      }
      else if ( GXutil.strSearch( connectionInfo, "jdbc:sqlserver", 1) > 0 )
      {
         dbms = "SQLServer" ;
      }
      else if ( GXutil.strSearch( connectionInfo, "jdbc:oracle", 1) > 0 )
      {
         dbms = "Oracle" ;
      }
      else if ( GXutil.strSearch( connectionInfo, "jdbc:db2", 1) > 0 )
      {
         dbms = "DB2UDB" ;
      }
      else if ( GXutil.strSearch( connectionInfo, "jdbc:as400", 1) > 0 )
      {
         dbms = "DB2iSeries" ;
      }
      else if ( GXutil.strSearch( connectionInfo, "jdbc:informix-sqli", 1) > 0 )
      {
         dbms = "Informix" ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      dbmsOut[0] = dbms;
      db2iSeriesDateDatatypeOut[0] = db2iSeriesDateDatatype;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      connectionInfo = "" ;
      dbms = "" ;
      db2iSeriesDateDatatype = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String connectionInfo ;
   private String dbms ;
   private String db2iSeriesDateDatatype ;
   private String[] dbmsOut ;
   private String[] db2iSeriesDateDatatypeOut ;
   private Sdtgxpl_QueryInfo queryInfo ;
}
