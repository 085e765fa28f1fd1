/*
 * Builds and runs the SQL for a query and returns the resulting recordset, optionally caching it
 * in the web session. Datastore properties (DBMS and DB2 date datatype) and the parameter-binding
 * setting are fetched first. gxpl_sustituteselectparameters then yields the SQL sentence, the bind
 * list and any error. A key derived from the sentence and the bound values selects a session
 * entry: a hit is parsed from JSON, and a miss is executed through Sdtgxpl_DBAccess, has its field
 * names updated, and is stored back when error-free. The recordset reaches the caller through aP5
 * in cleanup.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.webpanels.WebSession;

public final  class gxpl_getrecordsetquery extends GXProcedure
{
   public gxpl_getrecordsetquery( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_getrecordsetquery.class ), "" );
   }

   public gxpl_getrecordsetquery( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the recordset. The placeholder put in the holder here is replaced by cleanup with the
    * procedure's own recordset.
    */
   public Sdtgxpl_Recordset executeUdp( boolean aP0 ,
                                        String aP1 ,
                                        Sdtgxpl_QueryInfo aP2 ,
                                        GxObjectCollection aP3 ,
                                        GxObjectCollection aP4 )
   {
      aP5 = new Sdtgxpl_Recordset[] {new Sdtgxpl_Recordset()} ;
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
      return aP5[0] ;
   }

   public void execute( boolean aP0 ,
                        String aP1 ,
                        Sdtgxpl_QueryInfo aP2 ,
                        GxObjectCollection aP3 ,
                        GxObjectCollection aP4 ,
                        Sdtgxpl_Recordset[] aP5 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   private void execute_int( boolean aP0 ,
                             String aP1 ,
                             Sdtgxpl_QueryInfo aP2 ,
                             GxObjectCollection aP3 ,
                             GxObjectCollection aP4 ,
                             Sdtgxpl_Recordset[] aP5 )
   {
      this.useCache = aP0;
      this.basePath = aP1;
      this.queryInfo = aP2;
      this.runtimeParameters = aP3;
      this.appSettings = aP4;
      this.aP5 = aP5;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // strOut1 and strOut2 are reused as holders across several calls, so each value is read back
      // before the holder is seeded for the next call.
      strOut1[0] = dbms ;
      strOut2[0] = db2SeriesDateDatatype ;
      new gxpl_getdatastoreproperties(remoteHandle, context).execute( queryInfo, strOut1, strOut2) ;
      gxpl_getrecordsetquery.this.dbms = strOut1[0] ;
      gxpl_getrecordsetquery.this.db2SeriesDateDatatype = strOut2[0] ;
      boolOut[0] = useParameterBinding;
      new gxpl_useparameterbinding(remoteHandle, context).execute( basePath, boolOut) ;
      useParameterBinding = boolOut[0] ;
      strOut2[0] = sqlSentence ;
      bindParametersOut[0] = bindParameters;
      strOut1[0] = errDsc ;
      // strOut2 brings back the SQL sentence and strOut1 the error description; bind parameters
      // come back through their own holder.
      new gxpl_sustituteselectparameters(remoteHandle, context).execute( queryInfo, dbms, db2SeriesDateDatatype, runtimeParameters, useParameterBinding, strOut2, bindParametersOut, strOut1) ;
      gxpl_getrecordsetquery.this.sqlSentence = strOut2[0] ;
      bindParameters = bindParametersOut[0] ;
      gxpl_getrecordsetquery.this.errDsc = strOut1[0] ;
      // Any substitution error skips both the cache and the database, and the error is reported
      // inside the recordset.
      if ( GXutil.strcmp(errDsc, "") == 0 )
      {
         foundInCache = false ;
         /* Bound values are not written into the sentence, so they go into the key beside it */
         keySource = sqlSentence ;
         // Walks the 1-based collection with elementAt(index-1). For example, sentence S with
         // bound values v1 and v2 gives keySource "S|v1|v2", so the same SQL with different bound
         // values maps to different keys.
         index = 1 ;
         while ( index <= bindParameters.size() )
         {
            keySource = keySource + "|" + ((Sdtgxpl_Parameter)bindParameters.elementAt(-1+index)).getgxTv_Sdtgxpl_Parameter_Value() ;
            index = index+1 ;
         }
         strOut2[0] = key;
         new gxpl_recordsetquerykey(remoteHandle, context).execute( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Datastore(), keySource, strOut2) ;
         key = strOut2[0] ;
         if ( useCache )
         {
            // An empty string from the session counts as no entry. A non-empty one is parsed into
            // the recordset created by initialize.
            serializedRecordset = webSession.getValue(key) ;
            if ( GXutil.strcmp(serializedRecordset, "") != 0 )
            {
               recordset.fromJSonString(serializedRecordset);
               foundInCache = true ;
            }
         }
         if ( ! foundInCache )
         {
            index = 1 ;
            // Collects the GX type of every query field so executesql receives the types alongside
            // the sentence and bind parameters.
            while ( index <= queryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields().size() )
            {
               field = (Sdtgxpl_Field)queryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields().elementAt(-1+index);
               gxTypes.add(field.getgxTv_Sdtgxpl_Field_Gxtype(), 0);
               index = index+1 ;
            }
            recordset = dbAccess.executesql(queryInfo.getgxTv_Sdtgxpl_QueryInfo_Datastore(), dbms, queryInfo.getgxTv_Sdtgxpl_QueryInfo_Connectioninfo(), sqlSentence, gxTypes, bindParameters, appSettings) ;
            recordsetHolder[0] = recordset;
            // The recordset is passed through a one-element holder so the call can replace it, and
            // it is read back immediately.
            new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields(), true, recordsetHolder) ;
            gxpl_getrecordsetquery.this.recordset = recordsetHolder[0] ;
            // Only error-free results are cached, so a failed execution runs again on the next
            // call instead of being replayed from the session.
            if ( useCache && ( GXutil.strcmp(recordset.getgxTv_Sdtgxpl_Recordset_Errdsc(), "") == 0 ) )
            {
               serializedRecordset = recordset.toJSonString(false) ;
               webSession.setValue(key, serializedRecordset);
            }
         }
      }
      else
      {
         // This recordset is the empty one from initialize, so the caller gets no rows, only the
         // error text.
         recordset.setgxTv_Sdtgxpl_Recordset_Errdsc( errDsc );
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.aP5[0] = recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      dbms = "" ;
      db2SeriesDateDatatype = "" ;
      boolOut = new boolean[1] ;
      sqlSentence = "" ;
      bindParameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      bindParametersOut = new GxObjectCollection[1] ;
      errDsc = "" ;
      strOut1 = new String[1] ;
      key = "" ;
      keySource = "" ;
      strOut2 = new String[1] ;
      serializedRecordset = "" ;
      // The session is taken from the HTTP context. It is read and written only when useCache is
      // true.
      webSession = httpContext.getWebSession();
      field = new Sdtgxpl_Field(remoteHandle, context);
      gxTypes = new GxObjectCollection(String.class, "internal", "");
      dbAccess = new Sdtgxpl_DBAccess(remoteHandle, context);
      recordsetHolder = new Sdtgxpl_Recordset[1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private String basePath ;
   private String dbms ;
   private String db2SeriesDateDatatype ;
   private String sqlSentence ;
   private String errDsc ;
   private String[] strOut1 ;
   private String key ;
   private String keySource ;
   private String[] strOut2 ;
   private String serializedRecordset ;
   private boolean useCache ;
   private boolean useParameterBinding ;
   private boolean[] boolOut ;
   private boolean foundInCache ;
   private WebSession webSession ;
   private GxObjectCollection bindParameters ;
   private GxObjectCollection bindParametersOut[] ;
   private GxObjectCollection gxTypes ;
   private GxObjectCollection runtimeParameters ;
   private GxObjectCollection appSettings ;
   private Sdtgxpl_DBAccess dbAccess ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] aP5 ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
}
