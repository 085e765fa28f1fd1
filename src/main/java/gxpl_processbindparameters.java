/*
 * Puts a SQL sentence's bind parameters into the order the database consumes them. For the four
 * DBMS names checked, every "&Name&" placeholder is located in the sentence and recorded as a
 * position and parameter-number pair. If those pairs are not already ascending by position,
 * gxpl_bubblesort sorts them, and the output takes one parameter per occurrence in that order. For
 * any other DBMS the input collection itself is returned. cleanup writes the result into the
 * caller's holder.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_processbindparameters extends GXProcedure
{
   public gxpl_processbindparameters( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_processbindparameters.class ), "" );
   }

   public gxpl_processbindparameters( int remoteHandle ,
                                      ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Supplies its own one-element holder, runs execute and returns what cleanup left in it.
    */
   public GxObjectCollection executeUdp( String aP0 ,
                                         String aP1 ,
                                         GxObjectCollection aP2 )
   {
      outParams = new GxObjectCollection[] {new GxObjectCollection()};
      execute(aP0, aP1, aP2, outParams);
      return outParams[0] ;
   }

   public void execute( String aP0 ,
                        String aP1 ,
                        GxObjectCollection aP2 ,
                        GxObjectCollection[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( String aP0 ,
                             String aP1 ,
                             GxObjectCollection aP2 ,
                             GxObjectCollection[] aP3 )
   {
      this.dbms = aP0;
      this.sqlSentence = aP1;
      this.bindParameters = aP2;
      this.outParams = aP3;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* These DBMS bind parameters by position, so the list is reordered by where each parameter occurs in the sentence */
      if ( ( GXutil.strcmp(dbms, "MySQL") == 0 ) || ( GXutil.strcmp(dbms, "Informix") == 0 ) || ( GXutil.strcmp(dbms, "DB2iSeries") == 0 ) || ( GXutil.strcmp(dbms, "DB2UDB") == 0 ) )
      {
         // sorted stays true only while each occurrence found lies after the previous one, across
         // all parameters in list order; a single step backwards forces the sort below.
         sorted = true ;
         keyValuePairList.clear();
         parNumber = 1 ;
         // Counters are 1-based, hence the -1 in each elementAt call. A parameter whose
         // placeholder never occurs is left out of the output, and one that occurs twice is output
         // twice.
         while ( parNumber <= bindParameters.size() )
         {
            bindParameter = (Sdtgxpl_Parameter)bindParameters.elementAt(-1+parNumber);
            parName = "&" + bindParameter.getgxTv_Sdtgxpl_Parameter_Name() + "&" ;
            startPosition = 1 ;
            while ( startPosition > 0 )
            {
               // strSearch returns the 1-based position of the next match at or after
               // startPosition, or 0 when none remains, which ends the loop; stepping one past
               // each match finds the next one.
               startPosition = GXutil.strSearch( sqlSentence, parName, startPosition);
               if ( startPosition > 0 )
               {
                  keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
                  // Both numbers are padded to a fixed width of 10 characters so that the
                  // character ("C") sort orders them numerically, e.g. position 9 before 12.
                  keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Key( GXutil.padl( GXutil.str( startPosition, 8, 0), (short)(10), "0"));
                  keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Value( GXutil.padl( GXutil.str( parNumber, 8, 0), (short)(10), "0"));
                  keyValuePairList.add(keyValuePair, 0);
                  if ( startPosition < lastPosition )
                  {
                     sorted = false ;
                  }
                  lastPosition = startPosition ;
                  startPosition = startPosition+1 ;
               }
            }
            parNumber = parNumber+1 ;
         }
         // Example: parameters [A, B] with &B& at position 5 and &A& at 20 give pairs (20,1) then
         // (5,2). Because 5 is below 20, the sort yields (5,2),(20,1) and the output is [B, A].
         if ( ! sorted )
         {
            ascending = true ;
            keyValuePairListHolder[0] = keyValuePairList ;
            new gxpl_bubblesort(remoteHandle, context).execute( ascending, "C", keyValuePairListHolder) ;
            keyValuePairList = keyValuePairListHolder[0] ;
         }
         processedBindParameters.clear();
         index = 1 ;
         while ( index <= keyValuePairList.size() )
         {
            keyValuePair = (Sdtgxpl_KeyValuePair)keyValuePairList.elementAt(-1+index);
            // lval turns the padded parameter number back into an index into the input list.
            parNumber = (int)(GXutil.lval( keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Value()));
            processedBindParameters.add((Sdtgxpl_Parameter)bindParameters.elementAt(-1+parNumber), 0);
            index = index+1 ;
         }
      }
      else
      {
         // The output is the same collection object as the input, not a copy.
         processedBindParameters = bindParameters ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.outParams[0] = processedBindParameters;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      processedBindParameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      keyValuePairList = new GxObjectCollection(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "GXplorerServices", remoteHandle);
      bindParameter = new Sdtgxpl_Parameter(remoteHandle, context);
      parName = "" ;
      keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
      keyValuePairListHolder = new GxObjectCollection[1];
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int parNumber ;
   private int startPosition ;
   private int lastPosition ;
   private int index ;
   private String dbms ;
   private String sqlSentence ;
   private String parName ;
   private boolean sorted ;
   private boolean ascending ;
   private GxObjectCollection[] outParams ;
   private GxObjectCollection bindParameters ;
   private GxObjectCollection processedBindParameters ;
   private GxObjectCollection keyValuePairList ;
   private GxObjectCollection[] keyValuePairListHolder ;
   private Sdtgxpl_Parameter bindParameter ;
   private Sdtgxpl_KeyValuePair keyValuePair ;
}
