/*
 * Prepares a query's SQL sentence for execution from its stored parameter definitions and the
 * runtime values. gxpl_substituteparametervalues first merges the two; if it reports an error, the
 * stored sentence is returned with an empty bind list. Otherwise each parameter is either kept for
 * binding or written into the sentence as a DBMS-specific literal. Collections also fill a
 * companion Name_Count placeholder with their element count. When binding is on, the kept
 * parameters are then ordered by gxpl_processbindparameters, and cleanup returns the sentence,
 * bind list and error text through the caller's holders.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_sustituteselectparameters extends GXProcedure
{
   public gxpl_sustituteselectparameters( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_sustituteselectparameters.class ), "" );
   }

   public gxpl_sustituteselectparameters( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns only the error description; the finished sentence and the bind list still come back
    * through aP5 and aP6.
    */
   public String executeUdp( Sdtgxpl_QueryInfo aP0 ,
                             String aP1 ,
                             String aP2 ,
                             GxObjectCollection aP3 ,
                             boolean aP4 ,
                             String[] aP5 ,
                             GxObjectCollection[] aP6 )
   {
      errOut = new String[] {""};
      execute(aP0, aP1, aP2, aP3, aP4, aP5, aP6, errOut);
      return errOut[0] ;
   }

   public void execute( Sdtgxpl_QueryInfo aP0 ,
                        String aP1 ,
                        String aP2 ,
                        GxObjectCollection aP3 ,
                        boolean aP4 ,
                        String[] aP5 ,
                        GxObjectCollection[] aP6 ,
                        String[] aP7 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6, aP7);
   }

   private void execute_int( Sdtgxpl_QueryInfo aP0 ,
                             String aP1 ,
                             String aP2 ,
                             GxObjectCollection aP3 ,
                             boolean aP4 ,
                             String[] aP5 ,
                             GxObjectCollection[] aP6 ,
                             String[] aP7 )
   {
      this.queryInfo = aP0;
      this.dbms = aP1;
      this.db2iSeriesDateDatatype = aP2;
      this.runtimeParameters = aP3;
      this.useParameterBinding = aP4;
      this.sqlOut = aP5;
      this.bindParametersOut = aP6;
      this.errOut = aP7;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      sqlSentence = queryInfo.getgxTv_Sdtgxpl_QueryInfo_Sqlsentence() ;
      // With no parameter definitions nothing is substituted, so the stored sentence, an empty
      // bind list and an empty error are returned.
      if ( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Parameters().size() > 0 )
      {
         // Each callee returns its output through a one-element holder array, and the value read
         // back after the call replaces the local.
         parameterListHolder[0] = paramSubstituted ;
         stringHolder[0] = errDsc ;
         new gxpl_substituteparametervalues(remoteHandle, context).execute( queryInfo.getgxTv_Sdtgxpl_QueryInfo_Parameters(), runtimeParameters, false, parameterListHolder, stringHolder) ;
         paramSubstituted = parameterListHolder[0] ;
         errDsc = stringHolder[0] ;
         // Any non-empty error text skips all substitution and binding.
         if ( GXutil.strcmp(errDsc, "") == 0 )
         {
            paramIndex = 1 ;
            while ( paramIndex <= paramSubstituted.size() )
            {
               parameter = (Sdtgxpl_Parameter)paramSubstituted.elementAt(-1+paramIndex);
               /* Scalar parameters are bound when binding is on; collections are always written into the sentence */
               if ( useParameterBinding && ! parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
               {
                  // These keep their &Name& placeholders in the sentence, which
                  // gxpl_processbindparameters later uses to order them.
                  bindParametersAux.add(parameter, 0);
               }
               else
               {
                  // A collection whose value is the empty JSON array "[]" is replaced by the text
                  // returned from gxpl_getsafenullcollectioncond instead of a rendered value.
                  if ( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() && ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Value(), "[]") == 0 ) )
                  {
                     stringHolder[0] = sqlSentence;
                     new gxpl_getsafenullcollectioncond(remoteHandle, context).execute( dbms, db2iSeriesDateDatatype, parameter.getgxTv_Sdtgxpl_Parameter_Type(), stringHolder) ;
                     sqlSentence = GXutil.strReplace( sqlSentence, "&" + parameter.getgxTv_Sdtgxpl_Parameter_Name() + "&", stringHolder[0]) ;
                  }
                  else
                  {
                     stringHolder[0] = sqlSentence;
                     // Scalars when binding is off, and non-empty collections in either mode, are
                     // rendered by gxpl_getvaluefordbms for the given DBMS and DB2 iSeries date
                     // type.
                     new gxpl_getvaluefordbms(remoteHandle, context).execute( dbms, db2iSeriesDateDatatype, parameter, stringHolder) ;
                     sqlSentence = GXutil.strReplace( sqlSentence, "&" + parameter.getgxTv_Sdtgxpl_Parameter_Name() + "&", stringHolder[0]) ;
                  }
                  // The count is always written as a literal, even with binding on, so Name_Count
                  // never enters the bind list. Example: a collection Ids whose value parses to
                  // three elements has &Ids_Count& replaced with the rendering of integer 3.
                  if ( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
                  {
                     countParameter = new Sdtgxpl_Parameter(remoteHandle, context);
                     countParameter.setgxTv_Sdtgxpl_Parameter_Name( parameter.getgxTv_Sdtgxpl_Parameter_Name() + "_Count");
                     countParameter.setgxTv_Sdtgxpl_Parameter_Iscollection( false);
                     countParameter.setgxTv_Sdtgxpl_Parameter_Type( "I");
                     parameterListHolder[0] = collectionValues ;
                     booleanHolder[0] = validJson ;
                     new gxpl_safefromjson(remoteHandle, context).execute( parameter.getgxTv_Sdtgxpl_Parameter_Value(), parameterListHolder, booleanHolder) ;
                     collectionValues = parameterListHolder[0] ;
                     validJson = booleanHolder[0] ;
                     // If the value does not parse as JSON, &Name_Count& stays in the sentence
                     // unreplaced.
                     if ( validJson )
                     {
                        count = collectionValues.size() ;
                        countParameter.setgxTv_Sdtgxpl_Parameter_Value( GXutil.trim( GXutil.str( count, 8, 0)));
                        stringHolder[0] = sqlSentence;
                        new gxpl_getvaluefordbms(remoteHandle, context).execute( dbms, db2iSeriesDateDatatype, countParameter, stringHolder) ;
                        sqlSentence = GXutil.strReplace( sqlSentence, "&" + countParameter.getgxTv_Sdtgxpl_Parameter_Name() + "&", stringHolder[0]) ;
                     }
                  }
               }
               paramIndex = paramIndex+1 ;
            }
            if ( useParameterBinding )
            {
               parameterListHolder[0] = bindParameters ;
               // Runs after the loop because ordering by position needs the final sentence, in
               // which all literal substitutions have already shifted the text.
               new gxpl_processbindparameters(remoteHandle, context).execute( dbms, sqlSentence, bindParametersAux, parameterListHolder) ;
               bindParameters = parameterListHolder[0] ;
            }
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.sqlOut[0] = sqlSentence;
      this.bindParametersOut[0] = bindParameters;
      this.errOut[0] = errDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      sqlSentence = "" ;
      // bindParameters stays empty unless binding is on and substitution succeeds.
      bindParameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      errDsc = "" ;
      paramSubstituted = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      parameter = new Sdtgxpl_Parameter(remoteHandle, context);
      countParameter = new Sdtgxpl_Parameter(remoteHandle, context);
      collectionValues = new GxObjectCollection(String.class, "internal", "");
      booleanHolder = new boolean[1];
      stringHolder = new String[1];
      bindParametersAux = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      parameterListHolder = new GxObjectCollection[1];
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int paramIndex ;
   private int count ;
   private String dbms ;
   private String db2iSeriesDateDatatype ;
   private String sqlSentence ;
   private String errDsc ;
   private String[] stringHolder ;
   private boolean useParameterBinding ;
   private boolean validJson ;
   private boolean[] booleanHolder ;
   private String[] sqlOut ;
   private GxObjectCollection[] bindParametersOut ;
   private String[] errOut ;
   private GxObjectCollection runtimeParameters ;
   private GxObjectCollection bindParameters ;
   private GxObjectCollection paramSubstituted ;
   private GxObjectCollection collectionValues ;
   private GxObjectCollection bindParametersAux ;
   private GxObjectCollection[] parameterListHolder ;
   private Sdtgxpl_Parameter parameter ;
   private Sdtgxpl_Parameter countParameter ;
   private Sdtgxpl_QueryInfo queryInfo ;
}
