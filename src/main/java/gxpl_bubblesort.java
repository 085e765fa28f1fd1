import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_bubblesort extends GXProcedure
{
   public gxpl_bubblesort( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( boolean aAscending ,
                        String aType ,
                        GxObjectCollection[] aKeyValuePairs )
   {
      execute_int(aAscending, aType, aKeyValuePairs);
   }

   private void execute_int( boolean aAscending ,
                             String aType ,
                             GxObjectCollection[] aKeyValuePairs )
   {
      ascending = aAscending;
      type = aType;
      keyValuePairsOut = aKeyValuePairs;
      keyValuePairs = aKeyValuePairs[0];
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Pairs are swapped only when strictly out of order, so equal keys keep their order */
      lastIndex = keyValuePairs.size() ;
      swapped = true ;
      while ( swapped )
      {
         swapped = false ;
         index = 1 ;
         while ( index < lastIndex )
         {
            keyValuePair = (Sdtgxpl_KeyValuePair)keyValuePairs.elementAt(-1+index);
            nextKeyValuePair = (Sdtgxpl_KeyValuePair)keyValuePairs.elementAt(index);
            // Numeric types compare parsed values: keys 10 and 9 give difference 1, so 10 goes
            // after 9 when ascending; compared as text, 10 sorts before 9.
            if ( ( GXutil.strcmp(type, "I") == 0 ) || ( GXutil.strcmp(type, "R") == 0 ) )
            {
               difference = GXutil.val( keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key(), ".") - GXutil.val( nextKeyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key(), ".") ;
               comparison = ( difference > 0 ? 1 : ( difference < 0 ? -1 : 0 ) ) ;
            }
            else
            {
               comparison = GXutil.strcmp(keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key(), nextKeyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key()) ;
            }
            if ( ( ascending && ( comparison > 0 ) ) || ( ! ascending && ( comparison < 0 ) ) )
            {
               // Removing the later pair and reinserting it one position earlier swaps the two;
               // nextKeyValuePair still refers to the removed element, so nothing is lost.
               keyValuePairs.remove(index+1);
               keyValuePairs.add(nextKeyValuePair, index);
               swapped = true ;
            }
            index = index+1 ;
         }
         // The pass has carried the greatest remaining key (the least when descending) to position
         // lastIndex, so the next pass can stop one pair earlier; an empty or one-pair collection
         // ends after a single pass with no swaps.
         lastIndex = lastIndex-1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      keyValuePairsOut[0] = keyValuePairs;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
      nextKeyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int lastIndex ;
   private int index ;
   private int comparison ;
   private double difference ;
   private String type ;
   private boolean ascending ;
   private boolean swapped ;
   private GxObjectCollection keyValuePairs ;
   private GxObjectCollection[] keyValuePairsOut ;
   private Sdtgxpl_KeyValuePair keyValuePair ;
   private Sdtgxpl_KeyValuePair nextKeyValuePair ;
}
