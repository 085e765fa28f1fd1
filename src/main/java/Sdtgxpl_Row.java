/*
 * Holds one recordset row as a collection of column values stored as strings. Built without
 * arguments, it uses handle -1 and a fresh ModelContext, and its column collection starts empty.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Row extends GxUserType
{
   public Sdtgxpl_Row( )
   {
      this( -1, new ModelContext( Sdtgxpl_Row.class ));
   }

   public Sdtgxpl_Row( int remoteHandle ,
                       ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public GxObjectCollection getgxTv_Sdtgxpl_Row_Columns( )
   {
      return gxTv_Sdtgxpl_Row_Columns ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Row_Columns = new GxObjectCollection(String.class, "internal", "") ;
   }

   protected GxObjectCollection gxTv_Sdtgxpl_Row_Columns ;
}
