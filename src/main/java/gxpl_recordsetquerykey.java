/*
 * Builds the cache key for a recordset from the datastore name and the SQL sentence, and returns
 * it in element 0 of the caller's array.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_recordsetquerykey extends GXProcedure
{
   public gxpl_recordsetquerykey( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aDatastore ,
                        String aSQL ,
                        String[] aKey )
   {
      execute_int(aDatastore, aSQL, aKey);
   }

   private void execute_int( String aDatastore ,
                             String aSQL ,
                             String[] aKey )
   {
      datastore = aDatastore;
      sql = aSQL;
      keyOut = aKey;
      initialize();
      privateExecute();
   }

   /**
    * The SQL text is used literally, so sentences differing only in whitespace or letter case get
    * separate keys. For datastore "Default" and sentence "SELECT 1" the key is
    * "gxpl_RecordsetQuery|Default|SELECT 1".
    */
   private void privateExecute( )
   {
      /* The web-session key under which the recordset of this sentence on this datastore is cached */
      key = "gxpl_RecordsetQuery" + "|" + datastore + "|" + sql ;
      cleanup();
   }

   protected void cleanup( )
   {
      keyOut[0] = key;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      key = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String datastore ;
   private String sql ;
   private String key ;
   private String[] keyOut ;
}
