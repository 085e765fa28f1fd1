/*
 * Appends a CSS color declaration to an existing style string and returns the combined text.
 * executeUdp assigns the inputs before calling initialize, which leaves format untouched, so the
 * incoming style survives.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_setstylecolor extends GXProcedure
{
   public gxpl_setstylecolor( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public String executeUdp( String aFormat ,
                             String aColor )
   {
      format = aFormat;
      color = aColor;
      formatOut = new String[] {""};
      initialize();
      privateExecute();
      return formatOut[0] ;
   }

   private void privateExecute( )
   {
      // An empty color returns the format as given. Otherwise a ';' separates the color from a
      // non-empty format: "font-weight:bold" with "red" gives "font-weight:bold;color:red", and ""
      // with "red" gives "color:red".
      if ( GXutil.strcmp(color, "") != 0 )
      {
         if ( GXutil.strcmp(format, "") != 0 )
         {
            format = format + ";" ;
         }
         format = format + "color:" + color ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      formatOut[0] = format;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String format ;
   private String color ;
   private String[] formatOut ;
}
