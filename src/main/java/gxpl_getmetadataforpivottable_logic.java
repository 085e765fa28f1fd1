/*
 * Resolves the query or data provider whose field list feeds pivot-table metadata, then produces
 * that metadata as XML. When the request has an empty ObjectName but carries a named QueryInfo,
 * that inline query is used directly. Otherwise the object is looked up by name with
 * gxpl_getqueryordataproviderinfo, and a nonzero error id stops processing. On success the chosen
 * field list and the request's layout options go to gxpl_getmetadataforpivottable_main. The trace
 * string is threaded through every helper call, and cleanup writes trace, XML, error id and error
 * description back to the caller's arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getmetadataforpivottable_logic extends GXProcedure
{
   public gxpl_getmetadataforpivottable_logic( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_getmetadataforpivottable_logic.class ), "" );
   }

   public gxpl_getmetadataforpivottable_logic( int remoteHandle ,
                                               ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Allocates the error-description holder itself and returns its element, while trace, XML and
    * error id still come back through the caller's aP2, aP3 and aP4.
    */
   public String executeUdp( Sdtgxpl_PivottableMetadataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             int[] aP4 )
   {
      aP5 = new String[] {""} ;
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
      return aP5[0] ;
   }

   public void execute( Sdtgxpl_PivottableMetadataPostInfo aP0 ,
                        String aP1 ,
                        String[] aP2 ,
                        String[] aP3 ,
                        int[] aP4 ,
                        String[] aP5 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   /**
    * The incoming aP2[0] seeds the trace. The arrays are kept so cleanup can write results into
    * them. initialize only resets working fields and holders, so it does not disturb the inputs
    * assigned above.
    */
   private void execute_int( Sdtgxpl_PivottableMetadataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             int[] aP4 ,
                             String[] aP5 )
   {
      postInfo = aP0;
      basePath = aP1;
      trace = aP2[0];
      this.aP2 = aP2;
      this.aP3 = aP3;
      this.aP4 = aP4;
      this.aP5 = aP5;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      errId = 0 ;
      errDsc = "" ;
      // Every helper call copies trace into traceOut and reads it back right after; skipping the
      // read-back would drop whatever the call did to the trace.
      traceOut[0] = trace ;
      new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "BEGIN SERVICE MAIN LOGIC", pgmName, traceOut) ;
      trace = traceOut[0] ;
      // The inline path needs both conditions. For example, ObjectName "" with QueryInfo.Name
      // "Sales" gives objectName "Sales" and objectType "Query" with no lookup. ObjectName "Sales"
      // takes the lookup path even when an inline query is present.
      if ( ( GXutil.strcmp(postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname(), "") == 0 ) && ( GXutil.strcmp(postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name(), "") != 0 ) )
      {
         traceOut[0] = trace ;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "THEN If &PostInfo.ObjectName = \"\" and &PostInfo.QueryInfo.Name <> \"\"", pgmName, traceOut) ;
         trace = traceOut[0] ;
         /* The query definition comes with the request itself */
         objectName = postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name() ;
         queryInfo = postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Queryinfo() ;
         objectType = "Query" ;
         proceed = true ;
      }
      else
      {
         traceOut[0] = trace ;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "ELSE If &PostInfo.ObjectName = \"\" and &PostInfo.QueryInfo.Name <> \"\"", pgmName, traceOut) ;
         trace = traceOut[0] ;
         // The holders are seeded with the current values (empty type, the fresh QueryInfo and
         // DataproviderInfo from initialize, empty error, zero id) before the lookup overwrites
         // them.
         objectName = postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Objectname() ;
         traceOut[0] = trace ;
         typeOut[0] = objectType ;
         queryInfoOut[0] = queryInfo ;
         dataproviderInfoOut[0] = dataproviderInfo ;
         errOut[0] = errDsc ;
         intOut[0] = errId ;
         new gxpl_getqueryordataproviderinfo(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Applicationnamespace(), basePath, objectName, postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), traceOut, typeOut, queryInfoOut, dataproviderInfoOut, errOut, intOut) ;
         trace = traceOut[0] ;
         objectType = typeOut[0] ;
         queryInfo = queryInfoOut[0] ;
         dataproviderInfo = dataproviderInfoOut[0] ;
         errDsc = errOut[0] ;
         errId = intOut[0] ;
         traceOut[0] = trace ;
         new gxpl_writetraceerror(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "AFTER gxpl_GetQueryOrDataproviderInfo", errId, errDsc, pgmName, traceOut) ;
         trace = traceOut[0] ;
         // Only errId decides whether to continue. On failure, the lookup's errDsc and errId are
         // returned unchanged and xml stays "".
         if ( errId != 0 )
         {
            proceed = false ;
         }
         else
         {
            proceed = true ;
         }
      }
      if ( proceed )
      {
         traceOut[0] = trace ;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "THEN If &Continue", pgmName, traceOut) ;
         trace = traceOut[0] ;
         // The comparison is exact. Any objectType other than "Query" reads fields from
         // dataproviderInfo, which is the empty object from initialize unless the lookup replaced
         // it.
         if ( GXutil.strcmp(objectType, "Query") == 0 )
         {
            fields = queryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields() ;
         }
         else
         {
            fields = dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Fields() ;
         }
         traceOut[0] = trace ;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "BEFORE gxpl_GetMetadataForPivottable_Main", pgmName, traceOut) ;
         trace = traceOut[0] ;
         xmlOut[0] = xml ;
         errOut[0] = errDsc ;
         // The main step reports failure only through errDsc. errId is not passed, so here it is
         // still 0 from the successful lookup or the inline path.
         new gxpl_getmetadataforpivottable_main(remoteHandle, context).execute( fields, postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Runtimefields(), postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Tabletype(), postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Allowaxesorderchange(), postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Rememberlayout(), postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Showaxesselectors(), postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Showdatalabelsin(), xmlOut, errOut) ;
         xml = xmlOut[0] ;
         errDsc = errOut[0] ;
         traceOut[0] = trace ;
         new gxpl_writetraceerror(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "AFTER gxpl_GetMetadataForPivottable_Main", errId, errDsc, pgmName, traceOut) ;
         trace = traceOut[0] ;
         traceOut[0] = trace ;
         new gxpl_writetrace(remoteHandle, context).execute( postInfo.getgxTv_Sdtgxpl_PivottableMetadataPostInfo_Dotrace(), "END SERVICE", pgmName, traceOut) ;
         trace = traceOut[0] ;
         // A non-empty description from the main step is turned into an error id. For example,
         // errDsc "bad axis" gives errId -1, while "" leaves it at 0.
         if ( GXutil.strcmp(errDsc, "") != 0 )
         {
            errId = -1 ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Runs on both paths, so the caller always receives all four outputs, even when processing
      // stopped early.
      this.aP2[0] = trace;
      this.aP3[0] = xml;
      this.aP4[0] = errId;
      this.aP5[0] = errDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      xml = "" ;
      errDsc = "" ;
      objectName = "" ;
      queryInfo = new Sdtgxpl_QueryInfo(remoteHandle, context);
      objectType = "" ;
      traceOut = new String[1] ;
      queryInfoOut = new Sdtgxpl_QueryInfo[1] ;
      dataproviderInfo = new Sdtgxpl_DataproviderInfo(remoteHandle, context);
      dataproviderInfoOut = new Sdtgxpl_DataproviderInfo[1] ;
      intOut = new int[1] ;
      fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      typeOut = new String[1] ;
      errOut = new String[1] ;
      xmlOut = new String[1] ;
      // Label passed to every trace call so the entries can be told apart from other procedures.
      pgmName = "gxpl_GetMetadataForPivottable_Logic" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int errId ;
   private int[] aP4 ;
   private int[] intOut ;
   private String basePath ;
   private String trace ;
   private String xml ;
   private String errDsc ;
   private String pgmName ;
   private String objectName ;
   private String objectType ;
   private String[] aP2 ;
   private String[] aP3 ;
   private String[] aP5 ;
   private String[] traceOut ;
   private String[] typeOut ;
   private String[] errOut ;
   private String[] xmlOut ;
   /**
    * Set on both branches before it is read: true for the inline query, otherwise true only when
    * the lookup returned errId 0.
    */
   private boolean proceed ;
   private GxObjectCollection fields ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private Sdtgxpl_PivottableMetadataPostInfo postInfo ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_QueryInfo[] queryInfoOut ;
   private Sdtgxpl_DataproviderInfo[] dataproviderInfoOut ;
}
