/*
 * Produces chart XML for a chart request, together with an error code and an error text. It first
 * settles which object to chart: either an inline query carried by the request, or the object the
 * request names, looked up by gxpl_getqueryordataproviderinfo. That lookup yields the object's
 * type and its query or data provider info. When the lookup reports no error,
 * gxpl_getdataforchart_main builds the XML from that object, the request's runtime fields and
 * parameters, and its display settings. cleanup writes the XML, error id and error description to
 * the caller's arrays, and executeUdp returns the description.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getdataforchart_logic extends GXProcedure
{
   public gxpl_getdataforchart_logic( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_getdataforchart_logic.class ), "" );
   }

   public gxpl_getdataforchart_logic( int remoteHandle ,
                                      ModelContext context )
   {
      super( remoteHandle ,context, "");
   }

   /**
    * Returns the error description. The XML and the error id come back through aP2 and aP3.
    */
   public String executeUdp( Sdtgxpl_ChartDataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             int[] aP3 )
   {
      gxpl_getdataforchart_logic.this.AV15PostInfo = aP0;
      gxpl_getdataforchart_logic.this.AV8BasePath = aP1;
      gxpl_getdataforchart_logic.this.aP2 = aP2;
      gxpl_getdataforchart_logic.this.aP3 = aP3;
      gxpl_getdataforchart_logic.this.aP4 = new String[] {""};
      initialize();
      privateExecute();
      return aP4[0] ;
   }

   public void execute( Sdtgxpl_ChartDataPostInfo aP0 ,
                        String aP1 ,
                        String[] aP2 ,
                        int[] aP3 ,
                        String[] aP4 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   private void execute_int( Sdtgxpl_ChartDataPostInfo aP0 ,
                             String aP1 ,
                             String[] aP2 ,
                             int[] aP3 ,
                             String[] aP4 )
   {
      gxpl_getdataforchart_logic.this.AV15PostInfo = aP0;
      gxpl_getdataforchart_logic.this.AV8BasePath = aP1;
      gxpl_getdataforchart_logic.this.aP2 = aP2;
      gxpl_getdataforchart_logic.this.aP3 = aP3;
      gxpl_getdataforchart_logic.this.aP4 = aP4;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Starts as success. Only the lookup, or a non-empty description from the chart builder,
      // changes these values.
      AV12ErrId = 0 ;
      AV11ErrDsc = "" ;
      /* A query sent inline is used directly; otherwise the named object is looked up */
      if ( ( GXutil.strcmp(AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Objectname(), "") == 0 ) && ( GXutil.strcmp(AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name(), "") != 0 ) )
      {
         AV13ObjectName = AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo().getgxTv_Sdtgxpl_QueryInfo_Name() ;
         AV16QueryInfo = AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Queryinfo();
         // The type is fixed to "Query" here, and the data provider info stays the empty object
         // created in initialize.
         AV14ObjectType = "Query" ;
         AV9Continue = true ;
      }
      else
      {
         AV13ObjectName = AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Objectname() ;
         // Values pass in and out through one-element arrays. Each slot is loaded with the current
         // field before the call and copied back after it.
         GXv_char2[0] = "" ;
         GXv_char3[0] = AV14ObjectType ;
         GXv_Sdtgxpl_QueryInfo4[0] = AV16QueryInfo;
         GXv_Sdtgxpl_DataproviderInfo5[0] = AV10DataproviderInfo;
         GXv_char6[0] = AV11ErrDsc ;
         GXv_int7[0] = AV12ErrId ;
         new gxpl_getqueryordataproviderinfo(remoteHandle, context).execute( AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Applicationnamespace(), AV8BasePath, AV13ObjectName, false, GXv_char2, GXv_char3, GXv_Sdtgxpl_QueryInfo4, GXv_Sdtgxpl_DataproviderInfo5, GXv_char6, GXv_int7) ;
         AV14ObjectType = GXv_char3[0] ;
         AV16QueryInfo = GXv_Sdtgxpl_QueryInfo4[0] ;
         AV10DataproviderInfo = GXv_Sdtgxpl_DataproviderInfo5[0] ;
         AV11ErrDsc = GXv_char6[0] ;
         AV12ErrId = GXv_int7[0] ;
         // A non-zero id keeps the lookup's own id and text, the chart builder is skipped, and the
         // XML stays empty.
         if ( AV12ErrId != 0 )
         {
            AV9Continue = false ;
         }
         else
         {
            AV9Continue = true ;
         }
      }
      if ( AV9Continue )
      {
         // GXv_char6 and GXv_char3 are reused here with new meanings: they now carry the XML and
         // the error description, not the lookup's description and type.
         GXv_char6[0] = AV17XML ;
         GXv_char3[0] = AV11ErrDsc ;
         // Width arrives as text, is read with "." as the decimal separator, and is then cast to
         // int, so "640" gives 640 and "640.7" gives 640.
         new gxpl_getdataforchart_main(remoteHandle, context).execute( AV8BasePath, AV14ObjectType, AV16QueryInfo, AV10DataproviderInfo, AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Runtimefields(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Runtimeparameters(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Charttype(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Chartformat(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Fontfamily(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Fontsize(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Fontcolor(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Rotatenames(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Showvalues(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Allowaxesorderchange(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Usecache(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Xaxistitle(), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Yaxistitle(), (int)(GXutil.val( AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Width(), ".")), AV15PostInfo.getgxTv_Sdtgxpl_ChartDataPostInfo_Appsettings(), GXv_char6, GXv_char3) ;
         AV17XML = GXv_char6[0] ;
         AV11ErrDsc = GXv_char3[0] ;
         // The chart builder reports failure only as text, so any non-empty description is turned
         // into error id -1.
         if ( GXutil.strcmp(AV11ErrDsc, "") != 0 )
         {
            AV12ErrId = -1 ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The XML is empty whenever the lookup failed or the chart builder returned none.
      this.aP2[0] = gxpl_getdataforchart_logic.this.AV17XML;
      this.aP3[0] = gxpl_getdataforchart_logic.this.AV12ErrId;
      this.aP4[0] = gxpl_getdataforchart_logic.this.AV11ErrDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV17XML = "" ;
      AV11ErrDsc = "" ;
      AV13ObjectName = "" ;
      AV16QueryInfo = new Sdtgxpl_QueryInfo(remoteHandle, context);
      AV14ObjectType = "" ;
      Gx_err = (short)(0) ;
      GXv_char2 = new String [1] ;
      GXv_Sdtgxpl_QueryInfo4 = new Sdtgxpl_QueryInfo [1] ;
      AV10DataproviderInfo = new Sdtgxpl_DataproviderInfo(remoteHandle, context);
      GXv_Sdtgxpl_DataproviderInfo5 = new Sdtgxpl_DataproviderInfo [1] ;
      GXv_int7 = new int [1] ;
      GXv_char6 = new String [1] ;
      GXv_char3 = new String [1] ;
   }

   private short Gx_err ;
   private int AV12ErrId ;
   private int GXv_int7[] ;
   private String AV17XML ;
   private String AV11ErrDsc ;
   private String AV13ObjectName ;
   private String AV14ObjectType ;
   private String GXv_char2[] ;
   private String GXv_char6[] ;
   private String GXv_char3[] ;
   private boolean AV9Continue ;
   private String[] aP2 ;
   private int[] aP3 ;
   private String[] aP4 ;
   private String AV8BasePath ;
   private Sdtgxpl_DataproviderInfo AV10DataproviderInfo ;
   private Sdtgxpl_DataproviderInfo GXv_Sdtgxpl_DataproviderInfo5[] ;
   private Sdtgxpl_ChartDataPostInfo AV15PostInfo ;
   private Sdtgxpl_QueryInfo AV16QueryInfo ;
   private Sdtgxpl_QueryInfo GXv_Sdtgxpl_QueryInfo4[] ;
}
