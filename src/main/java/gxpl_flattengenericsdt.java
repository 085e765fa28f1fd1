/*
 * Flattens a collection of structures into a recordset of string rows, one row for each
 * combination of the values held in each structure's collection items. executeUdp and execute
 * store the input and an output holder, then run initialize and privateExecute. privateExecute
 * walks the structures and calls addStructRows, which sets up one position pointer per item and
 * calls addCurrentRow for each combination. The current structure, the pointer list, the counter
 * AV12i and the returnInSub flag are fields shared by these methods, and returnInSub, set in
 * addCurrentRow, stops every loop above it. cleanup hands the recordset to the caller's first
 * array slot.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_flattengenericsdt extends GXProcedure
{
   public gxpl_flattengenericsdt( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_flattengenericsdt.class ), "" );
   }

   public gxpl_flattengenericsdt( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle ,context, "");
   }

   /**
    * Returns the recordset directly by making its own one-slot holder, which cleanup fills.
    */
   public Sdtgxpl_Recordset executeUdp( Sdtgxpl_SDTStructCol aP0 )
   {
      gxpl_flattengenericsdt.this.AV20SDTStructCol = aP0;
      gxpl_flattengenericsdt.this.aP1 = new Sdtgxpl_Recordset[] {new Sdtgxpl_Recordset()};
      // initialize must run before privateExecute because it creates the empty recordset that
      // cleanup hands back.
      initialize();
      privateExecute();
      return aP1[0] ;
   }

   public void execute( Sdtgxpl_SDTStructCol aP0 ,
                        Sdtgxpl_Recordset[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( Sdtgxpl_SDTStructCol aP0 ,
                             Sdtgxpl_Recordset[] aP1 )
   {
      gxpl_flattengenericsdt.this.AV20SDTStructCol = aP0;
      // The caller's array is kept so that cleanup can write the result into slot 0.
      gxpl_flattengenericsdt.this.aP1 = aP1;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // An error already recorded on the input is passed on to the recordset, and no rows are
      // built.
      if ( GXutil.strcmp(AV20SDTStructCol.getgxTv_Sdtgxpl_SDTStructCol_Errdsc(), "") != 0 )
      {
         AV14Recordset.setgxTv_Sdtgxpl_Recordset_Errdsc( AV20SDTStructCol.getgxTv_Sdtgxpl_SDTStructCol_Errdsc() );
      }
      else
      {
         structIndex = 1 ;
         // structIndex is 1-based, hence the -1 when reading elements.
         while ( structIndex <= AV20SDTStructCol.getgxTv_Sdtgxpl_SDTStructCol_Sdtstructs().size() )
         {
            AV18SDTStruct = (Sdtgxpl_SDTStruct)AV20SDTStructCol.getgxTv_Sdtgxpl_SDTStructCol_Sdtstructs().elementAt(-1+structIndex);
            addStructRows ();
            // returnInSub is set by addCurrentRow when a nested structure is too complex. cleanup
            // runs here, and the return skips the cleanup at the end, so it runs once on this
            // path.
            if ( returnInSub )
            {
               cleanup();
               return;
            }
            structIndex = structIndex+1 ;
         }
      }
      cleanup();
   }

   /* Adds one row to the recordset for every combination of the current struct's collection values. */
   public void addStructRows( )
   {
      // A fresh pointer list is made for each structure, and pointer i is read back by the same
      // 1-based index as item i of the current structure.
      AV9ColPointers = new GxObjectCollection(Sdtgxpl_SDTColPointer.class, "gxpl_SDTColPointer", "GXplorerServices", remoteHandle);
      /* No items, or an empty collection among them, make no combination and so no row */
      AV11Fin = ( AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().size() == 0 ) ;
      itemIndex = 1 ;
      while ( itemIndex <= AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().size() )
      {
         AV16SDTItem = (Sdtgxpl_SDTItem)AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().elementAt(-1+itemIndex);
         AV8ColPointer = new Sdtgxpl_SDTColPointer(remoteHandle, context);
         AV8ColPointer.setgxTv_Sdtgxpl_SDTColPointer_Index( 1 );
         // A single value counts as a collection of one, so its pointer stays at 1. A collection
         // item ranges over its simple values or over its nested structures.
         if ( ! AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Iscollection() )
         {
            AV8ColPointer.setgxTv_Sdtgxpl_SDTColPointer_Max( 1 );
         }
         else if ( AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Issimpleitem() )
         {
            AV8ColPointer.setgxTv_Sdtgxpl_SDTColPointer_Max( AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Simplecol().size() );
         }
         else
         {
            AV8ColPointer.setgxTv_Sdtgxpl_SDTColPointer_Max( AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Structcol().size() );
         }
         AV9ColPointers.add(AV8ColPointer, 0);
         if ( AV8ColPointer.getgxTv_Sdtgxpl_SDTColPointer_Max() == 0 )
         {
            AV11Fin = true ;
         }
         itemIndex = itemIndex+1 ;
      }
      // With two items of sizes 2 and 3, this loop makes 6 rows in the pointer order (1,1), (2,1),
      // (1,2), (2,2), (1,3), (2,3), because the first pointer turns fastest.
      while ( ! AV11Fin )
      {
         addCurrentRow ();
         if ( returnInSub )
         {
            return;
         }
         /* Advance the pointers like an odometer; finished when the last one wraps around */
         AV12i = 1 ;
         while ( AV12i <= AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().size() )
         {
            if ( ((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).getgxTv_Sdtgxpl_SDTColPointer_Index() < ((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).getgxTv_Sdtgxpl_SDTColPointer_Max() )
            {
               ((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).setgxTv_Sdtgxpl_SDTColPointer_Index( ((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).getgxTv_Sdtgxpl_SDTColPointer_Index()+1 );
               break;
            }
            ((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).setgxTv_Sdtgxpl_SDTColPointer_Index( 1 );
            // Reaching this line on the last item means every pointer was at its Max and has been
            // reset to 1, so all combinations are done. AV12i then exceeds the size and the inner
            // loop ends.
            if ( AV12i == AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().size() )
            {
               AV11Fin = true ;
            }
            AV12i = AV12i+1 ;
         }
      }
   }

   /* Builds the row for the current pointer positions; fails if a nested struct holds collections or structs. */
   public void addCurrentRow( )
   {
      AV15Row = new Sdtgxpl_Row(remoteHandle, context);
      AV12i = 1 ;
      // Columns are appended in item order. A nested structure adds one column for each of its
      // items, placed inline.
      while ( AV12i <= AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().size() )
      {
         AV16SDTItem = (Sdtgxpl_SDTItem)AV18SDTStruct.getgxTv_Sdtgxpl_SDTStruct_Items().elementAt(-1+AV12i);
         if ( AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Issimpleitem() )
         {
            // The pointer's Index is 1-based into the simple values. A non-collection item has Max
            // 1, so it reads its first value.
            AV21Value = (String)AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Simplecol().elementAt(-1+((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).getgxTv_Sdtgxpl_SDTColPointer_Index()) ;
            AV15Row.getgxTv_Sdtgxpl_Row_Columns().add(AV21Value, 0);
         }
         else
         {
            // The pointer picks which nested structure supplies the columns for this row.
            AV19SDTStructAux = (Sdtgxpl_SDTStruct)AV16SDTItem.getgxTv_Sdtgxpl_SDTItem_Structcol().elementAt(-1+((Sdtgxpl_SDTColPointer)AV9ColPointers.elementAt(-1+AV12i)).getgxTv_Sdtgxpl_SDTColPointer_Index());
            AV13j = 1 ;
            while ( AV13j <= AV19SDTStructAux.getgxTv_Sdtgxpl_SDTStruct_Items().size() )
            {
               AV17SDTItemAux = (Sdtgxpl_SDTItem)AV19SDTStructAux.getgxTv_Sdtgxpl_SDTStruct_Items().elementAt(-1+AV13j);
               // Inside a nested structure, only single simple values are accepted, and each adds
               // its first value. Any other item falls through to the error below.
               if ( ! AV17SDTItemAux.getgxTv_Sdtgxpl_SDTItem_Iscollection() && AV17SDTItemAux.getgxTv_Sdtgxpl_SDTItem_Issimpleitem() )
               {
                  AV21Value = (String)AV17SDTItemAux.getgxTv_Sdtgxpl_SDTItem_Simplecol().elementAt(0) ;
                  AV15Row.getgxTv_Sdtgxpl_Row_Columns().add(AV21Value, 0);
                  AV13j = AV13j+1 ;
                  continue;
               }
               // Rows already built for earlier structures and combinations are dropped, so on
               // this path the caller gets only the error description.
               AV14Recordset.getgxTv_Sdtgxpl_Recordset_Rows().clear();
               GXv_char2[0] = "";
               new gxpl_getmessage(remoteHandle, context).execute( "SDTTooComplex", GXv_char2) ;
               AV14Recordset.setgxTv_Sdtgxpl_Recordset_Errdsc( GXv_char2[0] );
               // returnInSub makes addStructRows and privateExecute stop at once, and the partly
               // built row is never added.
               returnInSub = true;
               return;
            }
         }
         AV12i = AV12i+1 ;
      }
      // Reached only when every item of the structure produced its columns.
      AV14Recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(AV15Row, 0);
   }

   protected void cleanup( )
   {
      // Hands over whatever the recordset holds: rows, or an error description with no rows.
      this.aP1[0] = gxpl_flattengenericsdt.this.AV14Recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A fresh recordset on each run, so rows from an earlier call on the same instance do not
      // carry over.
      AV14Recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      AV18SDTStruct = new Sdtgxpl_SDTStruct(remoteHandle, context);
      AV9ColPointers = new GxObjectCollection(Sdtgxpl_SDTColPointer.class, "gxpl_SDTColPointer", "GXplorerServices", remoteHandle);
      AV16SDTItem = new Sdtgxpl_SDTItem(remoteHandle, context);
      AV8ColPointer = new Sdtgxpl_SDTColPointer(remoteHandle, context);
      AV15Row = new Sdtgxpl_Row(remoteHandle, context);
      Gx_err = (short)(0) ;
      AV21Value = "" ;
      AV19SDTStructAux = new Sdtgxpl_SDTStruct(remoteHandle, context);
      AV17SDTItemAux = new Sdtgxpl_SDTItem(remoteHandle, context);
      GXv_char2 = new String [1] ;
   }

   private short Gx_err ;
   private int structIndex ;
   private int itemIndex ;
   private int AV12i ;
   private int AV13j ;
   private String AV21Value ;
   private String GXv_char2[] ;
   private boolean returnInSub ;
   private boolean AV11Fin ;
   private Sdtgxpl_Recordset[] aP1 ;
   private GxObjectCollection AV9ColPointers ;
   private Sdtgxpl_SDTColPointer AV8ColPointer ;
   private Sdtgxpl_Recordset AV14Recordset ;
   private Sdtgxpl_Row AV15Row ;
   private Sdtgxpl_SDTItem AV16SDTItem ;
   private Sdtgxpl_SDTItem AV17SDTItemAux ;
   private Sdtgxpl_SDTStruct AV18SDTStruct ;
   private Sdtgxpl_SDTStruct AV19SDTStructAux ;
   private Sdtgxpl_SDTStructCol AV20SDTStructCol ;
}
