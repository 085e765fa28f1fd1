/*
 * Decides whether one data row is excluded by the pivot fields' filters. Only fields on the Rows,
 * Columns or Pages axis are checked, and the loop stops at the first field that excludes the row.
 * HideAllValues excludes every row. ShowSomeValues excludes the row when its trimmed value for
 * that field is not among the filter's values. ShowAllValues and any other filter type exclude
 * nothing. The result comes back through aP3.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_isfilteredrow extends GXProcedure
{
   public gxpl_isfilteredrow( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_isfilteredrow.class ), "" );
   }

   public gxpl_isfilteredrow( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the filtered flag; true means the row is excluded.
    */
   public boolean executeUdp( Sdtgxpl_Row aP0 ,
                              GxObjectCollection aP1 ,
                              GxObjectCollection aP2 )
   {
      aP3 = new boolean[] {false} ;
      execute_int(aP0, aP1, aP2, aP3);
      return aP3[0] ;
   }

   public void execute( Sdtgxpl_Row aP0 ,
                        GxObjectCollection aP1 ,
                        GxObjectCollection aP2 ,
                        boolean[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( Sdtgxpl_Row aP0 ,
                             GxObjectCollection aP1 ,
                             GxObjectCollection aP2 ,
                             boolean[] aP3 )
   {
      this.row = aP0;
      this.fields = aP1;
      this.allFieldNames = aP2;
      this.aP3 = aP3;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Starts false, so an empty field list, or one with no filtering field, leaves the row
      // visible.
      filtered = false ;
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index);
         // Fields on any other axis are skipped whatever their filter says.
         if ( ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Rows") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Columns") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Pages") == 0 ) )
         {
            if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "ShowAllValues") != 0 )
            {
               if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "HideAllValues") == 0 )
               {
                  filtered = true ;
                  break;
               }
               else
               {
                  if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "ShowSomeValues") == 0 )
                  {
                     // The field's position in allFieldNames is 1-based and selects the row column
                     // elementAt(position-1). For example, a Datafield third in the list reads
                     // column element 2. The value is trimmed so that padded values can match the
                     // filter entries.
                     columnIndex = allFieldNames.indexof(field.getgxTv_Sdtgxpl_Field_Datafield()) ;
                     value = GXutil.trim( (String)row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+columnIndex)) ;
                     /* Collection indexes are 1-based, so a result of 0 means the value is not among the shown ones */
                     if ( field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Values().indexof(value) <= 0 )
                     {
                        filtered = true ;
                        break;
                     }
                  }
               }
            }
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Written on every path, including early exit through break.
      this.aP3[0] = filtered;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      field = new Sdtgxpl_Field(remoteHandle, context);
      value = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private int columnIndex ;
   private String value ;
   private boolean filtered ;
   private boolean[] aP3 ;
   private GxObjectCollection fields ;
   private GxObjectCollection allFieldNames ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Row row ;
}
