/*
 * Builds copies of the design parameters in which a runtime parameter of the same name supplies
 * the value. It stops at the first parameter left without a value unless missing values are
 * allowed. Each copy is a new object, so the design and runtime collections are only read. The
 * error text comes from `gxpl_getmessage` with "%1" replaced by the parameter's name. The copies
 * and the error text are returned through one-element out arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_substituteparametervalues extends GXProcedure
{
   public gxpl_substituteparametervalues( int remoteHandle ,
                                          ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aParameters ,
                        GxObjectCollection aRuntimeParameters ,
                        boolean aAllowMissing ,
                        GxObjectCollection[] aSubstituted ,
                        String[] aErrDsc )
   {
      execute_int(aParameters, aRuntimeParameters, aAllowMissing, aSubstituted, aErrDsc);
   }

   private void execute_int( GxObjectCollection aParameters ,
                             GxObjectCollection aRuntimeParameters ,
                             boolean aAllowMissing ,
                             GxObjectCollection[] aSubstituted ,
                             String[] aErrDsc )
   {
      parameters = aParameters;
      runtimeParameters = aRuntimeParameters;
      allowMissing = aAllowMissing;
      substitutedOut = aSubstituted;
      errDscOut = aErrDsc;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      paramIndex = 1 ;
      // A non-empty `errDsc` ends the loop, so later parameters are neither copied nor checked.
      while ( ( paramIndex <= parameters.size() ) && ( GXutil.strcmp(errDsc, "") == 0 ) )
      {
         parameter = (Sdtgxpl_Parameter)parameters.elementAt(-1+paramIndex);
         // A fresh object per parameter keeps each output entry distinct and leaves the input
         // parameter unchanged.
         substitutedParameter = new Sdtgxpl_Parameter(remoteHandle, context);
         substitutedParameter.setgxTv_Sdtgxpl_Parameter_Name( parameter.getgxTv_Sdtgxpl_Parameter_Name());
         substitutedParameter.setgxTv_Sdtgxpl_Parameter_Type( parameter.getgxTv_Sdtgxpl_Parameter_Type());
         substitutedParameter.setgxTv_Sdtgxpl_Parameter_Value( parameter.getgxTv_Sdtgxpl_Parameter_Value());
         substitutedParameter.setgxTv_Sdtgxpl_Parameter_Iscollection( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection());
         runtimeIndex = 1 ;
         // The whole runtime list is scanned without stopping. If a name repeats there, the last
         // value wins. If there is no match, the design value stays.
         while ( runtimeIndex <= runtimeParameters.size() )
         {
            runtimeParameter = (Sdtgxpl_Parameter)runtimeParameters.elementAt(-1+runtimeIndex);
            if ( GXutil.strcmp(runtimeParameter.getgxTv_Sdtgxpl_Parameter_Name(), parameter.getgxTv_Sdtgxpl_Parameter_Name()) == 0 )
            {
               substitutedParameter.setgxTv_Sdtgxpl_Parameter_Value( runtimeParameter.getgxTv_Sdtgxpl_Parameter_Value());
            }
            runtimeIndex = runtimeIndex+1 ;
         }
         // The copy is added before the check, so the parameter that triggers the error is still
         // in the output. For A (runtime "5"), B (no value), C the result is [A=5, B=""] and C is
         // never reached.
         substituted.add(substitutedParameter, 0);
         if ( ! allowMissing && ( GXutil.strcmp(substitutedParameter.getgxTv_Sdtgxpl_Parameter_Value(), "") == 0 ) )
         {
            // The holder is seeded with `errDsc`, which is still "" here because the loop only
            // runs while it is empty.
            stringHolder[0] = errDsc ;
            new gxpl_getmessage(remoteHandle, context).execute( "ParameterWithoutValue", stringHolder) ;
            // For a parameter named B, every "%1" in the message becomes "B".
            errDsc = GXutil.strReplace( stringHolder[0], "%1", parameter.getgxTv_Sdtgxpl_Parameter_Name()) ;
         }
         paramIndex = paramIndex+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      substitutedOut[0] = substituted;
      errDscOut[0] = errDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      substituted = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      errDsc = "" ;
      // These are placeholders; `parameter` and `runtimeParameter` are reassigned from the
      // collections inside the loops.
      parameter = new Sdtgxpl_Parameter(remoteHandle, context);
      substitutedParameter = new Sdtgxpl_Parameter(remoteHandle, context);
      runtimeParameter = new Sdtgxpl_Parameter(remoteHandle, context);
      stringHolder = new String[1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int paramIndex ;
   private int runtimeIndex ;
   private String errDsc ;
   private String[] stringHolder ;
   private String[] errDscOut ;
   private boolean allowMissing ;
   private GxObjectCollection parameters ;
   private GxObjectCollection runtimeParameters ;
   private GxObjectCollection substituted ;
   private GxObjectCollection[] substitutedOut ;
   private Sdtgxpl_Parameter parameter ;
   private Sdtgxpl_Parameter substitutedParameter ;
   private Sdtgxpl_Parameter runtimeParameter ;
}
