/*
 * Overlays runtime settings onto the design fields. For each design field, every runtime field
 * with the same name copies its filter, order and expand/collapse in, plus its axis when axes may
 * change. The output keeps exactly the design fields in design order. Runtime fields with no
 * design match are ignored. The design field objects are changed in place and then added to the
 * output.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_substitutefieldvalues extends GXProcedure
{
   public gxpl_substitutefieldvalues( int remoteHandle ,
                                      ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aDesignFields ,
                        GxObjectCollection aRuntimeFields ,
                        boolean aAllowAxesOrderChange ,
                        GxObjectCollection[] aFields )
   {
      execute_int(aDesignFields, aRuntimeFields, aAllowAxesOrderChange, aFields);
   }

   private void execute_int( GxObjectCollection aDesignFields ,
                             GxObjectCollection aRuntimeFields ,
                             boolean aAllowAxesOrderChange ,
                             GxObjectCollection[] aFields )
   {
      designFields = aDesignFields;
      runtimeFields = aRuntimeFields;
      allowAxesOrderChange = aAllowAxesOrderChange;
      fieldsOut = aFields;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      designIndex = 1 ;
      while ( designIndex <= designFields.size() )
      {
         // This is the element of `designFields` itself, so the setters below also change the
         // caller's design collection.
         field = (Sdtgxpl_Field)designFields.elementAt(-1+designIndex) ;
         runtimeIndex = 1 ;
         // The inner loop does not stop at the first match. If two runtime fields share a name,
         // the later one's values win.
         while ( runtimeIndex <= runtimeFields.size() )
         {
            runtimeField = (Sdtgxpl_Field)runtimeFields.elementAt(-1+runtimeIndex) ;
            if ( GXutil.strcmp(runtimeField.getgxTv_Sdtgxpl_Field_Name(), field.getgxTv_Sdtgxpl_Field_Name()) == 0 )
            {
               field.setgxTv_Sdtgxpl_Field_Filter(runtimeField.getgxTv_Sdtgxpl_Field_Filter()) ;
               field.setgxTv_Sdtgxpl_Field_Order(runtimeField.getgxTv_Sdtgxpl_Field_Order()) ;
               field.setgxTv_Sdtgxpl_Field_Expandcollapse(runtimeField.getgxTv_Sdtgxpl_Field_Expandcollapse()) ;
               // Without permission the design axis stays, so a runtime move to another axis is
               // dropped while its filter and order still apply.
               if ( allowAxesOrderChange )
               {
                  field.setgxTv_Sdtgxpl_Field_Axis(runtimeField.getgxTv_Sdtgxpl_Field_Axis()) ;
               }
            }
            runtimeIndex = runtimeIndex+1 ;
         }
         // Each design field is added whether or not it matched, so the output count always equals
         // the design count.
         fields.add(field, 0);
         designIndex = designIndex+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      fieldsOut[0] = fields;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle) ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int designIndex ;
   private int runtimeIndex ;
   private boolean allowAxesOrderChange ;
   private GxObjectCollection designFields ;
   private GxObjectCollection runtimeFields ;
   private GxObjectCollection fields ;
   private GxObjectCollection[] fieldsOut ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Field runtimeField ;
}
