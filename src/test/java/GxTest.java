/*
 * Shared setup and helpers for JUnit tests. Before the tests of each subclass run, `loadTables`
 * executes `sales_test.sql` one statement at a time against a local PostgreSQL database. The
 * helpers assemble post-info JSON, call the chart, pivot-data and pivot-metadata logic procedures,
 * and collect their XML, trace and error outputs into an `Out`. The remaining helpers turn GeneXus
 * collections and DOM trees into plain lists that assertions can compare.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.BeforeAll;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/* Shared by the tests: the tables, post infos written in JSON with ' for ", the services' calls and their XML. */
abstract class GxTest
{
   /**
    * The same URL serves the JDBC connections here and the 'Connectioninfo' of every query built
    * below.
    */
   static final String URL = "jdbc:postgresql://localhost:5432/gxpl";
   static final ModelContext CTX = new ModelContext(GxTest.class);

   @BeforeAll
   static void loadTables( ) throws Exception
   {
      String script = new String(GxTest.class.getResourceAsStream("/sales_test.sql").readAllBytes(), "UTF-8");
      // Each ';' is taken as the end of a statement, so the script must hold no semicolon inside a
      // literal or body.
      for ( String statement : script.split(";") )
      {
         // The text after the last ';' is usually blank and is skipped.
         if ( !statement.isBlank() )
         {
            sql(statement);
         }
      }
   }

   static void sql( String statement ) throws Exception
   {
      // Each statement opens its own connection, which try-with-resources closes even when
      // `execute` throws.
      try ( Connection connection = DriverManager.getConnection(URL, "gxpl", "gxpl") ;
            Statement s = connection.createStatement() )
      {
         s.execute(statement);
      }
   }

   static <T extends GxUserType> T read( T sdt, String json )
   {
      // Every single quote becomes a double quote, so values in these JSON texts cannot contain an
      // apostrophe. A failed parse fails the test and shows the JSON.
      assertTrue(sdt.fromJSonString(json.replace('\'', '"')), json);
      return sdt;
   }

   /* A field named as its data field and caption; more goes on with ",'Member':...". */
   static String f( String name, String type, String axis, String more )
   {
      return "{'Name':'" + name + "','Caption':'" + name + "','Datafield':'" + name + "','Gxtype':'" + type + "','Axis':{'Type':'" + axis + "'}" + more + "}";
   }

   static String query( String sql, String fields, String parameters )
   {
      return "{'Name':'Q','Datastore':'Default','Connectioninfo':'" + URL + "','Sqlsentence':'" + sql + "','Fields':[" + fields + "],'Parameters':[" + parameters + "]}";
   }

   static String post( String members, String queryInfo )
   {
      // The app settings supply the database user and password to the service.
      return "{" + members + ",'Queryinfo':" + queryInfo + ",'Appsettings':[{'Key':'user','Value':'gxpl'},{'Key':'password','Value':'gxpl'}]}";
   }

   record Out( String xml, String trace, int id, String dsc )
   {
      Element doc( ) throws Exception
      {
         // An error id other than 0 fails the test with its description before any XML is parsed.
         assertEquals(0, id, dsc);
         return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
      }
   }

   static Out chart( String json, String base )
   {
      String[] xml = {""}, dsc = {""};
      int[] id = {0};
      // The chart logic has no trace output, so `chart` returns an empty trace.
      new gxpl_getdataforchart_logic(-1, CTX).execute(read(new Sdtgxpl_ChartDataPostInfo(-1, CTX), json), base, xml, id, dsc);
      return new Out(xml[0], "", id[0], dsc[0]);
   }

   static Out data( String json, String base )
   {
      String[] trace = {""}, xml = {""}, dsc = {""};
      int[] id = {0};
      new gxpl_getdataforpivottable_logic(-1, CTX).execute(read(new Sdtgxpl_PivottableDataPostInfo(-1, CTX), json), base, trace, xml, id, dsc);
      return new Out(xml[0], trace[0], id[0], dsc[0]);
   }

   static Out meta( String json, String base )
   {
      String[] trace = {""}, xml = {""}, dsc = {""};
      int[] id = {0};
      new gxpl_getmetadataforpivottable_logic(-1, CTX).execute(read(new Sdtgxpl_PivottableMetadataPostInfo(-1, CTX), json), base, trace, xml, id, dsc);
      return new Out(xml[0], trace[0], id[0], dsc[0]);
   }

   static List<Object> list( GXBaseCollection collection )
   {
      List<Object> items = new ArrayList<>();
      // These collections index from 0, unlike the `-1+index` form the procedures use.
      for ( int i = 0; i < collection.size(); i++ )
      {
         items.add(collection.elementAt(i));
      }
      return items;
   }

   static List<Element> children( Element parent )
   {
      List<Element> elements = new ArrayList<>();
      // Only element nodes are kept, so whitespace text between tags does not shift positions.
      for ( Node n = parent.getFirstChild(); n != null; n = n.getNextSibling() )
      {
         if ( n instanceof Element )
         {
            elements.add((Element) n);
         }
      }
      return elements;
   }

   /* The attributes of each element of the tag, trimmed and joined by |. */
   static List<String> attrs( Element root, String tag, String... names )
   {
      List<String> rows = new ArrayList<>();
      for ( int i = 0; i < root.getElementsByTagName(tag).getLength(); i++ )
      {
         Element e = (Element) root.getElementsByTagName(tag).item(i);
         List<String> values = new ArrayList<>();
         for ( String name : names )
         {
            // A missing attribute yields "" from `getAttribute`, so the row still has one slot per
            // name.
            values.add(e.getAttribute(name).trim());
         }
         rows.add(String.join("|", values));
      }
      return rows;
   }

   /* The values of each Record, joined by |. */
   static List<String> records( Element root )
   {
      List<String> rows = new ArrayList<>();
      for ( int i = 0; i < root.getElementsByTagName("Record").getLength(); i++ )
      {
         // A Record's child element values in document order, e.g. "North|Chairs|12".
         rows.add(String.join("|", children((Element) root.getElementsByTagName("Record").item(i)).stream().map(Element::getTextContent).toList()));
      }
      return rows;
   }

   static List<String> recordNames( Element root )
   {
      // Reads the tag names of the first Record only, so the XML must hold at least one Record.
      return children((Element) root.getElementsByTagName("Record").item(0)).stream().map(Element::getTagName).toList();
   }
}
