/*
 * Holds the chart format of a request, which here is only a list of color strings; the list starts
 * empty and initialize replaces it with a new one.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_ChartFormat extends GxUserType
{
   public Sdtgxpl_ChartFormat( int remoteHandle ,
                               ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public GxObjectCollection getgxTv_Sdtgxpl_ChartFormat_Colors( )
   {
      return gxTv_Sdtgxpl_ChartFormat_Colors ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_ChartFormat_Colors = new GxObjectCollection(String.class, "internal", "") ;
   }

   protected GxObjectCollection gxTv_Sdtgxpl_ChartFormat_Colors ;
}
