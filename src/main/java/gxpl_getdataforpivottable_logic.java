/*
 * Runs one pivot-table data request and reports its outcome through out parameters. It traces the
 * start, then either takes the query carried in the post info or looks up the named object as a
 * query or data provider. It passes the result to gxpl_getdataforpivottable_main to get the XML,
 * then traces the end. State moves between steps through instance fields and one-element holder
 * arrays, which are filled before each call and read back after it. cleanup writes trace, XML,
 * error id and error description to the caller's arrays, and every path ends there.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Each run resets its working fields in initialize before privateExecute uses them.
 */
public final  class gxpl_getdataforpivottable_logic extends GXProcedure
{
   public gxpl_getdataforpivottable_logic( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_getdataforpivottable_logic.class ), "");
   }

   public gxpl_getdataforpivottable_logic( int remoteHandle ,
                                           ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   /* Returns the error description; trace, XML and error id go to the out parameters */
   public String executeUdp( Sdtgxpl_PivottableDataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             int[] aP4 )
   {
      gxpl_getdataforpivottable_logic.this.postInfo = aP0;
      gxpl_getdataforpivottable_logic.this.basePath = aP1;
      // Only the first element of aP2 is read as the incoming trace; the same array receives the
      // updated trace in cleanup.
      gxpl_getdataforpivottable_logic.this.trace = aP2[0];
      this.aP2 = aP2;
      this.aP3 = aP3;
      this.aP4 = aP4;
      // executeUdp has no caller array for the error description, so a fresh one-element array
      // receives it and its content is returned.
      this.aP5 = new String[] {""};
      // initialize must run before privateExecute because it creates the holder arrays and the
      // default query and data provider objects that privateExecute reads.
      initialize();
      privateExecute();
      return aP5[0];
   }

   public void execute( Sdtgxpl_PivottableDataPostInfo aP0 ,
                        String aP1 ,
                        String[] aP2 ,
                        String[] aP3 ,
                        int[] aP4 ,
                        String[] aP5 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   private void execute_int( Sdtgxpl_PivottableDataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             int[] aP4 ,
                             String[] aP5 )
   {
      gxpl_getdataforpivottable_logic.this.postInfo = aP0;
      gxpl_getdataforpivottable_logic.this.basePath = aP1;
      gxpl_getdataforpivottable_logic.this.trace = aP2[0];
      this.aP2 = aP2;
      this.aP3 = aP3;
      this.aP4 = aP4;
      this.aP5 = aP5;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Error state starts clean, so a query taken straight from the post info ends with id 0
      // unless the main step reports a failure.
      errId = 0 ;
      errDsc = "" ;
      traceHolder[0] = trace;
      new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace() , "BEGIN SERVICE", pgmName, traceHolder) ;
      trace = traceHolder[0] ;
      // The embedded query is used only when no object name is given and the query has a name. For
      // example, object name "" with query name "Sales" takes this branch, while both names empty
      // fall through to the lookup with an empty name.
      if ( ( GXutil.strcmp(postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Objectname(), "") == 0 ) && ( GXutil.strcmp(postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name(), "") != 0 ) )
      {
         /* No object name given: use the query sent with the request */
         objectName = postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name() ;
         queryInfo = postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Queryinfo() ;
         objectType = "Query" ;
         continueProcessing = true ;
      }
      else
      {
         objectName = postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Objectname() ;
         traceHolder[0] = "";
         objectTypeHolder[0] = objectType;
         queryInfoHolder[0] = queryInfo;
         dataproviderInfoHolder[0] = dataproviderInfo;
         errDscHolder[0] = errDsc;
         errIdHolder[0] = errId;
         // The lookup fills the object type, the query or data provider info and the error fields
         // through the holders, and their values are copied back right after.
         new gxpl_getqueryordataproviderinfo(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Applicationnamespace() , basePath, objectName, false, traceHolder, objectTypeHolder, queryInfoHolder, dataproviderInfoHolder, errDscHolder, errIdHolder) ;
         objectType = objectTypeHolder[0] ;
         queryInfo = queryInfoHolder[0] ;
         dataproviderInfo = dataproviderInfoHolder[0] ;
         errDsc = errDscHolder[0] ;
         errId = errIdHolder[0] ;
         // A nonzero error id stops processing, so the caller gets empty XML, the lookup's error
         // description and no END SERVICE trace.
         if ( errId != 0 )
         {
            continueProcessing = false ;
         }
         else
         {
            continueProcessing = true ;
         }
      }
      if ( continueProcessing )
      {
         xmlHolder[0] = xml;
         errDscHolder[0] = errDsc;
         // The main step returns the XML and an error description through its two holders; the
         // trace and the error id are not passed to it.
         new gxpl_getdataforpivottable_main(remoteHandle, context).execute( basePath, objectType, queryInfo, dataproviderInfo, postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Runtimefields() , postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Runtimeparameters() , postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Tabletype() , postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Allowaxesorderchange() , postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Usecache() , postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Appsettings(), xmlHolder, errDscHolder) ;
         xml = xmlHolder[0] ;
         errDsc = errDscHolder[0] ;
         traceHolder[0] = trace;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableDataPostInfo_Dotrace() , "END SERVICE", pgmName, traceHolder) ;
         trace = traceHolder[0] ;
         // Any non-empty description from the main step is reported as error id -1, so the id and
         // the description agree for the caller.
         if ( GXutil.strcmp(errDsc, "") != 0 )
         {
            errId = -1 ;
         }
      }
      // cleanup runs on both paths, so the out arrays are written even after a failed lookup.
      cleanup();
   }

   protected void cleanup( )
   {
      // These writes are the only way results reach the caller; aP5 is the caller's array in
      // execute and the internal one returned by executeUdp.
      this.aP2[0] = gxpl_getdataforpivottable_logic.this.trace;
      this.aP3[0] = gxpl_getdataforpivottable_logic.this.xml;
      this.aP4[0] = gxpl_getdataforpivottable_logic.this.errId;
      this.aP5[0] = gxpl_getdataforpivottable_logic.this.errDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Every working value is reset here, so a second run on the same instance starts from empty
    * XML, empty error text and fresh object info rather than the previous run's values.
    */
   public void initialize( )
   {
      xml = "" ;
      errDsc = "" ;
      objectName = "" ;
      queryInfo = new Sdtgxpl_QueryInfo(remoteHandle, context);
      objectType = "" ;
      traceHolder = new String [1] ;
      queryInfoHolder = new Sdtgxpl_QueryInfo [1] ;
      dataproviderInfo = new Sdtgxpl_DataproviderInfo(remoteHandle, context);
      dataproviderInfoHolder = new Sdtgxpl_DataproviderInfo [1] ;
      errIdHolder = new int [1] ;
      objectTypeHolder = new String [1] ;
      errDscHolder = new String [1] ;
      xmlHolder = new String [1] ;
      pgmName = "gxpl_GetDataForPivottable_Logic";
      err = (short)(0) ;
   }

   private short err ;
   private int errId ;
   private int [] errIdHolder ;
   private String basePath ;
   private String trace ;
   private String xml ;
   private String errDsc ;
   private String pgmName ;
   private String objectName ;
   private String objectType ;
   private String [] traceHolder ;
   private String [] objectTypeHolder ;
   private String [] errDscHolder ;
   private String [] xmlHolder ;
   private boolean continueProcessing ;
   private String [] aP2 ;
   private String [] aP3 ;
   private int [] aP4 ;
   private String [] aP5 ;
   private Sdtgxpl_PivottableDataPostInfo postInfo ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private Sdtgxpl_DataproviderInfo [] dataproviderInfoHolder ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_QueryInfo [] queryInfoHolder ;
}
