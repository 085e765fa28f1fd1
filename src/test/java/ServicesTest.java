/*
 * Tests the pivot-table and chart services end to end against the sales_test tables. Each test
 * builds field and query JSON with helpers inherited from GxTest, posts it with a base path that
 * points at a per-test temporary directory, and compares the XML it gets back, reduced to
 * pipe-joined strings of attributes or record values, with fixed expectations. Named query files,
 * data provider files and the gxpl_UseParameterBinding marker are written into that directory
 * before the call that should see them. Several tests send the same post twice to show what the
 * cache and error paths do from one call to the next.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class ServicesTest extends GxTest
{
   /**
    * Field descriptions shared by several tests: the second argument is the type letter (C gives
    * character and R gives real in the metadata test) and the third is the axis.
    */
   static final String REGION = f("Region", "C", "Rows", ",'Order':{'Type':'Ascending'}");
   static final String AMOUNT = f("Amount", "R", "Data", "");
   static final String PRODUCT_UNITS = f("Product", "C", "Rows", ",'Order':{'Type':'Ascending'}") + "," + f("Units", "I", "Data", "");

   /**
    * JUnit injects a new empty directory for each test, so query files, data provider files and
    * the binding marker written by one test are never seen by another.
    */
   @TempDir
   Path dir;

   /**
    * The trailing separator is needed because file names are appended straight onto the base path,
    * as the expected "Query found" path in the trace test shows.
    */
   String base( )
   {
      return dir + File.separator;
   }

   void writeSalesByProduct( ) throws Exception
   {
      // The file name is <Objectname>.query.json, so a post with Objectname SalesByProduct finds
      // it, and its single quotes become double quotes so that the file holds standard JSON.
      Files.writeString(dir.resolve("SalesByProduct.query.json"), query("SELECT product, SUM(units) FROM sales_test GROUP BY product", PRODUCT_UNITS, "").replace('\'', '"'));
   }

   @Test
   void chartWithOneSeriesHasASetPerShownCategoryInTheFieldsOrder( ) throws Exception
   {
      String region = f("Region", "C", "Rows", ",'Order':{'Type':'Descending'},'Filter':{'Type':'ShowSomeValues','Values':['West','North','East']}");
      Element graph = chart(post("'Charttype':'Column'", query("SELECT region, SUM(amount) FROM sales_test GROUP BY region", region + "," + AMOUNT, "")), base()).doc();
      // Descending order puts West before North and East, and the ShowSomeValues filter drops
      // South, so three sets remain; the colours follow each set's position, as the datasets in
      // the next test also show.
      assertEquals(List.of("West|1650.00|AFD8F8|West", "North|570.50|F6BD0F|North", "East|300.00|8BBA00|East"), attrs(graph, "set", "name", "value", "color", "hoverText"));
   }

   @Test
   void columnLineChartHasCategoriesAndADatasetPerSeriesOnPrimaryThenSecondaryAxis( ) throws Exception
   {
      String fields = REGION + "," + AMOUNT + "," + f("Units", "I", "Data", "");
      Element graph = chart(post("'Charttype':'ColumnLine'", query("SELECT region, SUM(amount), SUM(units) FROM sales_test GROUP BY region", fields, "")), base()).doc();
      // The primary axis carries Amount, whose largest value is 1650.00, and ends at 2000.00; the
      // secondary axis carries Units, whose largest value is 9, and ends at 10.00; both start at
      // 0.00.
      assertEquals(List.of("0.00", "2000.00", "0.00", "10.00"), Stream.of("PYAxisMinValue", "PYAxisMaxValue", "SYAxisMinValue", "SYAxisMaxValue").map(graph::getAttribute).toList());
      assertEquals(List.of("East", "North", "South", "West"), attrs(graph, "category", "name"));
      assertEquals(List.of("Amount|P|AFD8F8", "Units|S|F6BD0F"), attrs(graph, "dataset", "seriesName", "parentYAxis", "color"));
      // Sets are listed dataset by dataset in category order: Amount for East, North, South and
      // West, then Units for the same four regions.
      assertEquals(List.of("300.00", "570.50", "820.00", "1650.00", "8.00", "9.00", "1.00", "2.00"), attrs(graph, "set", "value"));
   }

   @Test
   void pivotTableDataIsSortedByItsNonDataFieldsForATableAndInSourceOrderForAPivotTable( ) throws Exception
   {
      String fields = REGION + "," + f("Product", "C", "Columns", ",'Order':{'Type':'Descending'}") + "," + AMOUNT;
      String query = query("SELECT region, product, amount FROM sales_test ORDER BY id", fields, "");
      Element table = data(post("'Tabletype':'Table'", query), base()).doc();
      assertEquals(List.of("Region", "Product", "Amount"), recordNames(table));
      // A Table sorts on Region ascending and then on Product descending, so North|Lamps comes
      // before North|Chairs.
      assertEquals(List.of("East|Chairs|300.00", "North|Lamps|120.50", "North|Chairs|450.00", "South|Tables|820.00", "West|Tables|1650.00"), records(table));
      // A PivotTable keeps the rows in the query's ORDER BY id order instead.
      assertEquals(List.of("North|Chairs|450.00", "South|Tables|820.00", "North|Lamps|120.50", "East|Chairs|300.00", "West|Tables|1650.00"), records(data(post("'Tabletype':'PivotTable'", query), base()).doc()));
   }

   @Test
   void pivotTableMetadataHasADimensionPerNonDataFieldThenAMeasurePerDataField( ) throws Exception
   {
      String fields = f("Amount", "R", "Data", ",'Picture':'ZZZ,ZZ9.99'") + ","
            + f("Region", "C", "Rows", ",'Order':{'Type':'Ascending'},'Filter':{'Type':'ShowAllValues'},'Subtotals':'Hidden'") + ","
            + f("Product", "C", "Columns", ",'Order':{'Type':'Custom','Values':['Tables','Chairs','Lamps']},'Filter':{'Type':'ShowSomeValues','Values':['Chairs','Tables']},'Subtotals':'Yes'") + ","
            + f("Saledate", "D", "Pages", ",'Order':{'Type':'None'},'Subtotals':'No'");
      // Metadata needs only the fields, so this query has a name and fields but no SQL sentence.
      Element cube = meta(post("'Tabletype':'PivotTable'", "{'Name':'Q','Fields':[" + fields + "]}"), base()).doc();
      // Each node is reduced to tag|name|defaultPosition|dataType|picture|order|summarize,
      // followed by child=texts for each child element.
      List<String> described = children(cube).stream().map(e -> {
         StringBuilder s = new StringBuilder(e.getTagName());
         for ( String name : List.of("name", "defaultPosition", "dataType", "picture", "order", "summarize") )
         {
            s.append('|').append(e.getAttribute(name));
         }
         for ( Element child : children(e) )
         {
            s.append('|').append(child.getTagName()).append('=').append(String.join(",", children(child).stream().map(Element::getTextContent).toList()));
         }
         return s.toString();
      }).toList();
      // Region's ShowAllValues filter with hidden subtotals gives exclude=TOTAL; Product's
      // ShowSomeValues filter with subtotals on adds TOTAL to its include list; Pages maps to
      // filters, and the date gets picture 99/99/9999. The Amount measure comes last even though
      // it was listed first.
      assertEquals(List.of("OLAPDimension|Region|rows|character||ascending|yes|exclude=TOTAL",
            "OLAPDimension|Product|columns|character||custom|yes|customOrder=Tables,Chairs,Lamps|include=Chairs,Tables,TOTAL",
            "OLAPDimension|Saledate|filters|date|99/99/9999||no",
            "OLAPMeasure|Amount||real|ZZZ,ZZ9.99||yes"), described);
   }

   @Test
   void namedQueryIsReadFromItsFileUnderTheBasePathAndAnUnknownNameIsError1( ) throws Exception
   {
      writeSalesByProduct();
      Out found = data(post("'Tabletype':'Table','Objectname':'SalesByProduct'", "{}"), base());
      assertEquals(List.of("Chairs|11", "Lamps|6", "Tables|3"), records(found.doc()));
      // Without Dotrace the trace stays empty.
      assertEquals("", found.trace());
      Out unknown = data(post("'Tabletype':'Table','Objectname':'Nope'", "{}"), base());
      // An unknown object name is error 1, not the -1 used for failures while the query runs.
      assertEquals(1, unknown.id());
      assertEquals("Object Nope not found", unknown.dsc());
   }

   @Test
   void dataProviderOutputIsFlattenedToARowPerNestedItemAndAFailureIsNotCached( ) throws Exception
   {
      String fields = f("Region", "C", "Rows", "") + "," + f("Product", "C", "Columns", "") + "," + f("Units", "I", "Data", "");
      Files.writeString(dir.resolve("TestSalesDP.dataprovider.json"), ("{'Name':'TestSalesDP','Fields':[" + fields + "],'Parameters':[{'Name':'Region','Type':'C'}]}").replace('\'', '"'));
      // The data provider file gives the fields and the Region parameter, and North is passed to
      // it as the runtime value.
      Out out = data(post("'Tabletype':'PivotTable','Objectname':'TestSalesDP','Runtimeparameters':[{'Name':'Region','Value':'North'}]", "{}"), base());
      // Each Line of each Sale becomes one row carrying its Sale's region, so the fixed South sale
      // appears along with the two North lines.
      assertEquals(List.of("North|Chairs|3", "North|Lamps|6", "South|Tables|1"), records(out.doc()));
      // East is used so that no earlier answer can come from the cache.
      String cached = post("'Tabletype':'PivotTable','Objectname':'TestSalesDP','Usecache':true,'Runtimeparameters':[{'Name':'Region','Value':'East'}]", "{}");
      testsalesdp.failOnce = true;
      assertEquals(-1, data(cached, base()).id());
      // The failed call left nothing cached: the same post now runs the provider again and gets
      // East rows.
      assertEquals(List.of("East|Chairs|3", "East|Lamps|6", "South|Tables|1"), records(data(cached, base()).doc()));
   }

   List<String> products( String minUnits, String products ) throws Exception
   {
      String parameters = "{'Name':'Region','Type':'C'},{'Name':'MinUnits','Type':'I'},{'Name':'Products','Type':'C','Iscollection':true}";
      // &Products_Count& lets an empty Products collection disable the IN filter.
      String query = query("SELECT product, units FROM sales_test WHERE region = &Region& AND units >= &MinUnits& AND (product IN (&Products&) OR &Products_Count& = 0)", PRODUCT_UNITS, parameters);
      String runtime = "'Runtimeparameters':[{'Name':'Region','Value':'North'},{'Name':'MinUnits','Value':'" + minUnits + "'},{'Name':'Products','Value':'" + products + "'}]";
      return records(data(post("'Tabletype':'Table'," + runtime, query), base()).doc());
   }

   @Test
   void runtimeParametersAreWrittenIntoTheSentenceOrBoundWhenTheBasePathSaysSo( ) throws Exception
   {
      // Of North's rows with at least 1 unit, only Lamps is in the list.
      assertEquals(List.of("Lamps|6"), products("1", "[\\'Lamps\\',\\'Tables\\']"));
      // An empty list gives a count of 0, so both North rows pass.
      assertEquals(List.of("Chairs|3", "Lamps|6"), products("1", "[]"));
      Files.createFile(dir.resolve("gxpl_UseParameterBinding"));
      // With binding on, the value is not spliced into the SQL: "OR TRUE" has no effect, so
      // Chairs, with 3 units, is left out while Lamps, with 6, stays.
      assertEquals(List.of("Lamps|6"), products("4 OR TRUE", "[]"));
   }

   @Test
   void dateGroupedByYearAndMonthHidesItsValueAndAPivotTableWithoutDataCountsRows( ) throws Exception
   {
      String fields = f("Saledate", "D", "Rows", ",'Grouping':{'Groupbyyear':true,'Groupbymonth':true,'Hidevalue':true}") + "," + f("Region", "C", "Columns", "");
      Element data = data(post("'Tabletype':'PivotTable'", query("SELECT saledate, region FROM sales_test ORDER BY id", fields, "")), base()).doc();
      // Hidevalue replaces Saledate with its Year and Month columns, and with no data field a
      // Quantity column is added.
      assertEquals(List.of("Saledate_Year", "Saledate_Month", "Region", "Quantity"), recordNames(data));
      // Each row counts 1, and the rows keep the query's id order.
      assertEquals(List.of("2024|January|North|1", "2024|February|South|1", "2024|February|North|1", "2024|March|East|1", "2023|November|West|1"), records(data));
   }

   @Test
   void chartCategoryGroupedByYearIsFilledBeforeItIsSortedWithItsDateHidden( ) throws Exception
   {
      String date = f("Saledate", "D", "Rows", ",'Order':{'Type':'Ascending'},'Grouping':{'Groupbyyear':true,'Hidevalue':true}");
      Element graph = chart(post("'Charttype':'Column'", query("SELECT saledate, amount FROM sales_test ORDER BY id", date + "," + AMOUNT, "")), base()).doc();
      assertEquals("Saledate (Year)", graph.getAttribute("xAxisName"));
      // Only the year is compared, so the 2023 sale moves first and the four 2024 sales keep their
      // id order.
      assertEquals(List.of("2023|1650.00", "2024|450.00", "2024|820.00", "2024|120.50", "2024|300.00"), attrs(graph, "set", "name", "value"));
   }

   @Test
   void useCacheAnswersASecondCallFromTheWebSessionButNotForOtherBoundValues( ) throws Exception
   {
      String post = post("'Tabletype':'Table','Usecache':true", query("SELECT region, amount FROM sales_test_cache", REGION + "," + AMOUNT, ""));
      List<String> before = List.of("North|10.00", "South|20.00");
      assertEquals(before, records(data(post, base()).doc()));
      sql("UPDATE sales_test_cache SET amount = amount + 1");
      // The UPDATE added 1 to each amount, but the cached answer still shows the values from
      // before it.
      assertEquals(before, records(data(post, base()).doc()));
      // With Usecache false the sentence runs again and sees the new amounts.
      assertEquals(List.of("North|11.00", "South|21.00"), records(data(post.replace("'Usecache':true", "'Usecache':false"), base()).doc()));
      Files.createFile(dir.resolve("gxpl_UseParameterBinding"));
      String bound = post("'Tabletype':'Table','Usecache':true,'Runtimeparameters':[{'Name':'Region','Value':'%s'}]",
            query("SELECT region, amount FROM sales_test_cache WHERE region = &Region&", REGION + "," + AMOUNT, "{'Name':'Region','Type':'C'}"));
      // The sentence is the same but the bound value differs, so North and South each get their
      // own rows and neither is answered with the other's.
      assertEquals(List.of("North|11.00"), records(data(bound.formatted("North"), base()).doc()));
      assertEquals(List.of("South|21.00"), records(data(bound.formatted("South"), base()).doc()));
   }

   @Test
   void doTraceGivesTheServicesSteps( ) throws Exception
   {
      writeSalesByProduct();
      Out out = meta(post("'Tabletype':'PivotTable','Objectname':'SalesByProduct','Dotrace':true", "{}"), base());
      out.doc();
      List<String> lines = out.trace().lines().toList();
      // The trace opens and closes with the metadata service's own lines, and in between it names
      // the query file it found under the base path.
      assertEquals("gxpl_GetMetadataForPivottable_Logic: BEGIN SERVICE MAIN LOGIC", lines.get(0));
      assertTrue(lines.contains("gxpl_GetQueryOrDataproviderInfo: Query found: " + base() + "SalesByProduct.query.json"), out.trace());
      assertEquals("gxpl_GetMetadataForPivottable_Logic: END SERVICE", lines.get(lines.size() - 1));
   }

   @Test
   void databaseErrorIsErrorMinus1WithTheDriversMessageAndIsNotCached( ) throws Exception
   {
      Out out = data(post("'Tabletype':'Table'", query("SELECT region FROM no_such_table", REGION, "")), base());
      assertEquals(-1, out.id());
      // A database error is -1, and the driver's text is passed on in dsc.
      assertTrue(out.dsc().contains("relation \"no_such_table\" does not exist"), out.dsc());
      String cached = post("'Tabletype':'Table','Usecache':true", query("SELECT region, amount FROM sales_test_late", REGION + "," + AMOUNT, ""));
      assertEquals(-1, data(cached, base()).id());
      sql("CREATE TABLE sales_test_late AS SELECT * FROM sales_test_cache");
      // Once the table exists, the same cached post returns rows, so the earlier failure was not
      // stored.
      assertEquals(List.of("North|10.00", "South|20.00"), records(data(cached, base()).doc()));
   }
}
