/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code. */
import com.genexus.GXBaseCollection;

public class GxObjectCollection extends GXBaseCollection
{
   public GxObjectCollection( Class itemClass, String name, String nameSpace, int remoteHandle )
   {
      super(itemClass);
   }

   public GxObjectCollection( Class itemClass, String name, String nameSpace )
   {
      super(itemClass);
   }

   public GxObjectCollection( )
   {
      super(null);
   }
}
