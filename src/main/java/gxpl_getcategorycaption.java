/*
 * Builds one caption from a list of category fields by joining, in list order, the captions of
 * those that gxpl_isvisiblefield accepts, with a comma and a space between them, and returns it
 * through the caller's one-element array.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getcategorycaption extends GXProcedure
{
   public gxpl_getcategorycaption( int remoteHandle ,
                                   ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( GxObjectCollection aCategories ,
                        String[] aCaption )
   {
      execute_int(aCategories, aCaption);
   }

   private void execute_int( GxObjectCollection aCategories ,
                             String[] aCaption )
   {
      categories = aCategories;
      captionOut = aCaption;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      index = 1 ;
      while ( index <= categories.size() )
      {
         category = (Sdtgxpl_Field)categories.elementAt(-1+index) ;
         if ( new gxpl_isvisiblefield(remoteHandle, context).executeUdp( category) )
         {
            // An empty caption so far means no separator yet: visible captions Country and City
            // give Country, City; if the first visible caption is itself empty, the next one is
            // added without a separator; with none visible the result is empty.
            caption = ( GXutil.strcmp(caption, "") == 0 ) ? category.getgxTv_Sdtgxpl_Field_Caption() : caption + ", " + category.getgxTv_Sdtgxpl_Field_Caption() ;
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      captionOut[0] = caption;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      caption = "" ;
      category = new Sdtgxpl_Field(remoteHandle, context);
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private String caption ;
   private String[] captionOut ;
   private GxObjectCollection categories ;
   private Sdtgxpl_Field category ;
}
