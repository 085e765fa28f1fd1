/*
 * Locates the metadata of a named object under a base path and loads it either as a query or as a
 * data provider, reporting which one was found along with an error code. privateExecute probes two
 * JSON files in turn and fills the matching info object, recording each step in a running trace
 * text through gxpl_writetrace. cleanup then copies the trace, the type, both info objects and the
 * error pair into element 0 of the caller's arrays. aTrace[0] must hold the trace so far, because
 * it is read before anything runs.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.util.GXFile;

public final  class gxpl_getqueryordataproviderinfo extends GXProcedure
{
   public gxpl_getqueryordataproviderinfo( int remoteHandle ,
                                           ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aApplicationNamespace ,
                        String aBasePath ,
                        String aObjectName ,
                        boolean aDoTrace ,
                        String[] aTrace ,
                        String[] aObjectType ,
                        Sdtgxpl_QueryInfo[] aQueryInfo ,
                        Sdtgxpl_DataproviderInfo[] aDataproviderInfo ,
                        String[] aErrDsc ,
                        int[] aErrId )
   {
      execute_int(aApplicationNamespace, aBasePath, aObjectName, aDoTrace, aTrace, aObjectType, aQueryInfo, aDataproviderInfo, aErrDsc, aErrId);
   }

   private void execute_int( String aApplicationNamespace ,
                             String aBasePath ,
                             String aObjectName ,
                             boolean aDoTrace ,
                             String[] aTrace ,
                             String[] aObjectType ,
                             Sdtgxpl_QueryInfo[] aQueryInfo ,
                             Sdtgxpl_DataproviderInfo[] aDataproviderInfo ,
                             String[] aErrDsc ,
                             int[] aErrId )
   {
      applicationNamespace = aApplicationNamespace;
      basePath = aBasePath;
      objectName = aObjectName;
      doTrace = aDoTrace;
      trace = aTrace[0];
      traceOut = aTrace;
      objectTypeOut = aObjectType;
      queryInfoOut = aQueryInfo;
      dataproviderInfoOut = aDataproviderInfo;
      errDscOut = aErrDsc;
      errIdOut = aErrId;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // gxpl_writetrace reads and writes its trace through an array, so the trace is copied into
      // the strOut scratch slot and read back after the call. Skipping the copy-back would lose
      // the appended line.
      strOut[0] = trace ;
      new gxpl_writetrace(remoteHandle, context).execute( doTrace, "Looking for object " + objectName + " in " + basePath, pgmName, strOut) ;
      trace = strOut[0] ;
      // basePath is joined without a separator, so it must already end with one; for basePath
      // "/meta/" and object "Sales" the first probe is "/meta/Sales.query.json". A query file
      // takes precedence, and the data-provider file is only checked when it is absent.
      fileName = basePath + objectName + ".query.json" ;
      file.setSource(fileName);
      if ( file.exists() )
      {
         objectType = "Query" ;
         queryInfo.fromJSonString(file.readAllText("UTF-8"));
         traceMessage = "Query found: " + fileName ;
      }
      else
      {
         fileName = basePath + objectName + ".dataprovider.json" ;
         file.setSource(fileName);
         if ( file.exists() )
         {
            objectType = "DataProvider" ;
            dataproviderInfo.fromJSonString(file.readAllText("UTF-8"));
            /* The Java class of a GeneXus object is its name in lowercase, inside the application's namespace */
            className = GXutil.lower( objectName) ;
            // With namespace "com.app" and object "SalesDP" the class name becomes
            // "com.app.salesdp"; an empty namespace leaves just "salesdp".
            if ( GXutil.strcmp(applicationNamespace, "") != 0 )
            {
               className = applicationNamespace + "." + className ;
            }
            dataproviderInfo.setgxTv_Sdtgxpl_DataproviderInfo_Classname( className );
            traceMessage = "Data Provider found: " + fileName + ", class " + className ;
         }
         else
         {
            // Error 1 means neither file exists. objectType stays empty, and both info objects
            // stay as the fresh instances made in initialize, which are still returned.
            errId = 1 ;
            strOut[0] = "" ;
            new gxpl_getmessage(remoteHandle, context).execute( "ObjectNotFound", strOut) ;
            // The message template carries a %1 placeholder that is replaced by the object name,
            // and the same text becomes the trace line.
            errDsc = GXutil.strReplace( strOut[0], "%1", objectName) ;
            traceMessage = errDsc ;
         }
      }
      strOut[0] = trace ;
      new gxpl_writetrace(remoteHandle, context).execute( doTrace, traceMessage, pgmName, strOut) ;
      trace = strOut[0] ;
      cleanup();
   }

   protected void cleanup( )
   {
      traceOut[0] = trace;
      objectTypeOut[0] = objectType;
      queryInfoOut[0] = queryInfo;
      dataproviderInfoOut[0] = dataproviderInfo;
      errDscOut[0] = errDsc;
      errIdOut[0] = errId;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      pgmName = "gxpl_GetQueryOrDataproviderInfo" ;
      objectType = "" ;
      queryInfo = new Sdtgxpl_QueryInfo(remoteHandle, context);
      dataproviderInfo = new Sdtgxpl_DataproviderInfo(remoteHandle, context);
      errDsc = "" ;
      errId = 0 ;
      file = new GXFile();
      fileName = "" ;
      className = "" ;
      traceMessage = "" ;
      strOut = new String[1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int errId ;
   private int[] errIdOut ;
   private boolean doTrace ;
   private String applicationNamespace ;
   private String basePath ;
   private String objectName ;
   private String trace ;
   private String objectType ;
   private String errDsc ;
   private String pgmName ;
   private String fileName ;
   private String className ;
   private String traceMessage ;
   private String[] traceOut ;
   private String[] objectTypeOut ;
   private String[] errDscOut ;
   private String[] strOut ;
   private GXFile file ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_QueryInfo[] queryInfoOut ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private Sdtgxpl_DataproviderInfo[] dataproviderInfoOut ;
}
