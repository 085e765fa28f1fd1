/*
 * Fetches the decimal and thousands separators as the messages for the keys DecimalSeparator and
 * ThousandsSeparator through gxpl_getmessage. Each lookup gets a holder preloaded with the current
 * value, which is empty after initialize, and whatever the lookup leaves in the holder becomes the
 * result. Both results return through the one-element arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_getcultureseparators extends GXProcedure
{
   public gxpl_getcultureseparators( int remoteHandle ,
                                     ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String[] aDecimalSeparator ,
                        String[] aThousandsSeparator )
   {
      execute_int(aDecimalSeparator, aThousandsSeparator);
   }

   private void execute_int( String[] aDecimalSeparator ,
                             String[] aThousandsSeparator )
   {
      decimalSeparatorOut = aDecimalSeparator;
      thousandsSeparatorOut = aThousandsSeparator;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Each language's message resource states its separators */
      textHolder[0] = decimalSeparator;
      // One holder serves both lookups, so it is reloaded before each call and read back right
      // after.
      new gxpl_getmessage(remoteHandle, context).execute( "DecimalSeparator", textHolder) ;
      decimalSeparator = textHolder[0];
      textHolder[0] = thousandsSeparator;
      new gxpl_getmessage(remoteHandle, context).execute( "ThousandsSeparator", textHolder) ;
      thousandsSeparator = textHolder[0];
      cleanup();
   }

   protected void cleanup( )
   {
      // Both outputs are written only here, after both lookups have finished.
      decimalSeparatorOut[0] = decimalSeparator;
      thousandsSeparatorOut[0] = thousandsSeparator;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      decimalSeparator = "" ;
      thousandsSeparator = "" ;
      textHolder = new String [1] ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String decimalSeparator ;
   private String thousandsSeparator ;
   private String[] textHolder ;
   private String[] decimalSeparatorOut ;
   private String[] thousandsSeparatorOut ;
}
