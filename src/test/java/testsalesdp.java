/*
 * Builds a fresh collection of Sale items on each executeUdp call, each Sale holding its own
 * collection of Line items, so the caller receives nested data; ServicesTest expects it flattened
 * to one row per Line.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/* Stands for the application's Data Provider TestSalesDP: a sale of the given region and one of the South, with their lines;
   failOnce makes the next call fail. */
public final class testsalesdp
{
   /**
    * Both arguments are ignored; the instance keeps no state of its own.
    */
   public testsalesdp( int remoteHandle, ModelContext context )
   {
   }

   /**
    * Static, so setting it from the test reaches whichever instance makes the next call.
    */
   static boolean failOnce;

   public GxObjectCollection executeUdp( String region )
   {
      if ( failOnce )
      {
         // Cleared before throwing, so only one call fails and the following call succeeds.
         failOnce = false;
         throw new IllegalStateException("Sales are not available just now");
      }
      GxObjectCollection sales = new GxObjectCollection(Sale.class, "Sale", "Test");
      // Index 0 appends, so the requested region's sale comes first and South's second.
      sales.add(new Sale(region, new Line("Chairs", 3), new Line("Lamps", 6)), 0);
      sales.add(new Sale("South", new Line("Tables", 1)), 0);
      return sales;
   }

   static final class Sale extends GxUserType
   {
      /**
       * The gxTv_Sale_ prefix is what GxUserType's members() looks for, so these fields become the
       * JSON members Region and Lines.
       */
      String gxTv_Sale_Region;
      GxObjectCollection gxTv_Sale_Lines = new GxObjectCollection(Line.class, "Line", "Test");

      Sale( String region, Line... lines )
      {
         super(-1, null);
         gxTv_Sale_Region = region;
         for ( Line line : lines )
         {
            gxTv_Sale_Lines.add(line, 0);
         }
      }
   }

   static final class Line extends GxUserType
   {
      String gxTv_Line_Product;
      int gxTv_Line_Units;

      Line( String product, int units )
      {
         super(-1, null);
         gxTv_Line_Product = product;
         gxTv_Line_Units = units;
      }
   }
}
