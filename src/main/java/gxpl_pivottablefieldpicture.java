/*
 * Supplies the display picture for a pivot-table field in element 0 of the caller's array. The
 * field's own picture is preferred; otherwise a default mask is chosen by its type code.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_pivottablefieldpicture extends GXProcedure
{
   public gxpl_pivottablefieldpicture( int remoteHandle ,
                                       ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( Sdtgxpl_Field aField ,
                        String[] aPicture )
   {
      execute_int(aField, aPicture);
   }

   private void execute_int( Sdtgxpl_Field aField ,
                             String[] aPicture )
   {
      field = aField;
      pictureOut = aPicture;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      picture = field.getgxTv_Sdtgxpl_Field_Picture() ;
      // Only an empty picture is replaced: type "D" gets a date mask, "T" gets a date-time mask,
      // and every other type comes back empty. A field with picture "ZZZ9" keeps it whatever its
      // type.
      if ( GXutil.strcmp(picture, "") == 0 )
      {
         if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "D") == 0 )
         {
            picture = "99/99/9999" ;
         }
         else if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "T") == 0 )
         {
            picture = "99/99/9999 99:99:99" ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      pictureOut[0] = picture;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      picture = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String picture ;
   private String[] pictureOut ;
   private Sdtgxpl_Field field ;
}
