/*
 * Produces an ordering of the fields as 1-based positions: every field whose axis type is not
 * "Data" comes first, then every "Data" field, each group in input order. It makes two passes over
 * the same collection, one per group. For axes Rows, Data, Columns, Data the result is [1,3,2,4].
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_sortfields extends GXProcedure
{
   public gxpl_sortfields( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aFields ,
                        GxObjectCollection[] aFieldNumbers )
   {
      execute_int(aFields, aFieldNumbers);
   }

   private void execute_int( GxObjectCollection aFields ,
                             GxObjectCollection[] aFieldNumbers )
   {
      fields = aFields;
      fieldNumbersOut = aFieldNumbers;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* The fields off the Data axis first, then those on it */
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index) ;
         // Any type other than exactly "Data", including an empty one, falls into this first
         // group.
         if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Data") != 0 )
         {
            // The position is stored, not the field, so callers index back into `fields`.
            fieldNumbers.add(index, 0);
         }
         index = index+1 ;
      }
      index = 1 ;
      while ( index <= fields.size() )
      {
         field = (Sdtgxpl_Field)fields.elementAt(-1+index) ;
         if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Data") == 0 )
         {
            // The second pass appends the "Data" positions after all the others.
            fieldNumbers.add(index, 0);
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      fieldNumbersOut[0] = fieldNumbers;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      fieldNumbers = new GxObjectCollection(Integer.class, "internal", "") ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private GxObjectCollection fields ;
   private GxObjectCollection fieldNumbers ;
   private GxObjectCollection[] fieldNumbersOut ;
   private Sdtgxpl_Field field ;
}
