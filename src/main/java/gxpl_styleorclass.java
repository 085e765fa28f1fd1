/*
 * Normalizes a style value to either inline declarations or a class reference. It returns the
 * result directly after the same initialize, privateExecute and cleanup sequence.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_styleorclass extends GXProcedure
{
   public gxpl_styleorclass( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public String executeUdp( String aStyle )
   {
      style = aStyle;
      formatOut = new String[] {""};
      initialize();
      privateExecute();
      return formatOut[0] ;
   }

   /**
    * A colon anywhere marks the text as declarations, so it passes unchanged, as does an empty
    * style. For example, "color:red" stays as it is, while "Highlight" becomes "class:Highlight".
    */
   private void privateExecute( )
   {
      /* A style without ':' is the name of a CSS class rather than CSS declarations */
      if ( ( GXutil.strcmp(style, "") == 0 ) || ( GXutil.strSearch( style, ":", 1) > 0 ) )
      {
         format = style ;
      }
      else
      {
         format = "class:" + style ;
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
      format = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String style ;
   private String format ;
   private String[] formatOut ;
}
