/*
 * Carries a query result: an error description, field names as plain strings and a collection of
 * Sdtgxpl_Row, each row holding its own column strings. The no-argument constructor supplies
 * handle -1 and a new ModelContext for this class, for callers that have neither.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Recordset extends GxUserType
{
   public Sdtgxpl_Recordset( )
   {
      this( -1, new ModelContext( Sdtgxpl_Recordset.class ));
   }

   public Sdtgxpl_Recordset( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Recordset_Errdsc( )
   {
      return gxTv_Sdtgxpl_Recordset_Errdsc ;
   }

   public void setgxTv_Sdtgxpl_Recordset_Errdsc( String value )
   {
      gxTv_Sdtgxpl_Recordset_Errdsc = value ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_Recordset_Fieldnames( )
   {
      return gxTv_Sdtgxpl_Recordset_Fieldnames ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_Recordset_Rows( )
   {
      return gxTv_Sdtgxpl_Recordset_Rows ;
   }

   /**
    * Errdsc starts empty and is the only value with a setter. The name and row collections are
    * replaced with new empty ones, and only the row collection receives the handle.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_Recordset_Errdsc = "" ;
      gxTv_Sdtgxpl_Recordset_Fieldnames = new GxObjectCollection(String.class, "internal", "") ;
      gxTv_Sdtgxpl_Recordset_Rows = new GxObjectCollection(Sdtgxpl_Row.class, "gxpl_Row", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_Recordset_Errdsc ;
   protected GxObjectCollection gxTv_Sdtgxpl_Recordset_Fieldnames ;
   protected GxObjectCollection gxTv_Sdtgxpl_Recordset_Rows ;
}
