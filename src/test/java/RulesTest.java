/*
 * Tests single procedures directly on data built from JSON, without calling the services. The
 * cases cover recordset sorting, bind-parameter order, min and max axis values, flattening a
 * generic structure, and the fill procedures called as functions. Field lists come from `f`
 * wrapped in a query info, so every test builds its fields the same way.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import org.junit.jupiter.api.Test;

class RulesTest extends GxTest
{
   static GxObjectCollection fields( String fields )
   {
      // Wrapping the fields in a `QueryInfo` lets its JSON reader build typed field objects.
      return read(new Sdtgxpl_QueryInfo(-1, CTX), "{'Fields':[" + fields + "]}").getgxTv_Sdtgxpl_QueryInfo_Fields();
   }

   @Test
   void sortRecordsetAppliesTheFirstFieldFirstWithCustomOrderAndNumericDescending( )
   {
      Sdtgxpl_Recordset recordset = read(new Sdtgxpl_Recordset(-1, CTX), "{'Fieldnames':['Region','Units'],'Rows':[{'Columns':['North','9']},"
            + "{'Columns':['West','10']},{'Columns':['South','3']},{'Columns':['North','10']},{'Columns':['East','2']}]}");
      GxObjectCollection[] recordNumbers = {null};
      new gxpl_sortrecordset(-1, CTX).execute(recordset, fields(f("Region", "C", "Rows", ",'Order':{'Type':'Custom','Values':['South','North']}") + ","
            + f("Units", "I", "Rows", ",'Order':{'Type':'Descending'}")), recordNumbers);
      // South (row 3) comes first, then North with Units descending numerically, 10 (row 4) before
      // 9 (row 1). Unlisted West and East follow in record order, 2 then 5. A text sort would have
      // put "9" before "10".
      assertEquals(List.of(3, 4, 1, 2, 5), list(recordNumbers[0]));
   }

   @Test
   void bindParametersFollowTheirPlacesInTheSentenceForMySQLOnly( )
   {
      GxObjectCollection parameters = read(new Sdtgxpl_QueryInfo(-1, CTX), "{'Parameters':[{'Name':'A'},{'Name':'B'}]}").getgxTv_Sdtgxpl_QueryInfo_Parameters();
      String sql = "SELECT 1 FROM t WHERE b = &B& AND a = &A& OR c = &B&";
      GxObjectCollection[] bound = {null};
      // For MySQL there is one bound parameter per placeholder, in sentence order, so B repeats.
      new gxpl_processbindparameters(-1, CTX).execute("MySQL", sql, parameters, bound);
      assertEquals(List.of("B", "A", "B"), list(bound[0]).stream().map(p -> ((Sdtgxpl_Parameter) p).getgxTv_Sdtgxpl_Parameter_Name()).toList());
      new gxpl_processbindparameters(-1, CTX).execute("PostgreSQL", sql, parameters, bound);
      // For PostgreSQL each declared parameter appears once, in declared order.
      assertEquals(List.of("A", "B"), list(bound[0]).stream().map(p -> ((Sdtgxpl_Parameter) p).getgxTv_Sdtgxpl_Parameter_Name()).toList());
   }

   static String minMax( String rows )
   {
      boolean[] allZero = {false};
      // Four one-element out holders. As the expected strings show, the first pair belongs to
      // column P and the second pair to column S.
      BigDecimal[][] values = {{null}, {null}, {null}, {null}};
      new gxpl_calcminmaxvalues(-1, CTX).execute(read(new Sdtgxpl_Recordset(-1, CTX), "{'Fieldnames':['P','S'],'Rows':[" + rows + "]}"), new GxObjectCollection(),
            fields(f("P", "R", "Data", "") + "," + f("S", "R", "Data", "")), "ColumnLine", allZero, values[0], values[1], values[2], values[3]);
      StringBuilder s = new StringBuilder(String.valueOf(allZero[0]));
      for ( BigDecimal[] value : values )
      {
         // `stripTrailingZeros` alone would print 600 as 6E+2; `toPlainString` gives "600".
         s.append('|').append(value[0].stripTrailingZeros().toPlainString());
      }
      return s.toString();
   }

   @Test
   void minMaxValuesTakeZeroInAndRoundOutToNiceStepsPerAxis( )
   {
      // P's range -130..470 widens to -200..600, and S's range 0.3..0.7 takes in zero and becomes
      // 0..0.8.
      assertEquals("false|-200|600|0|0.8", minMax("{'Columns':['-130','0.3']},{'Columns':['470','0.7']}"));
      // When every value is zero the flag is true and both axes get the range 0..1.
      assertEquals("true|0|1|0|1", minMax("{'Columns':['0','0']}"));
   }

   @Test
   void flattenGenericSdtGivesNoRowForAStructWithNoItemsOrAnEmptyCollection( )
   {
      Sdtgxpl_SDTStructCol structs = read(new Sdtgxpl_SDTStructCol(-1, CTX), "{'Sdtstructs':[{'Items':[]},"
            + "{'Items':[{'Issimpleitem':true,'Simplecol':['East']},{'Iscollection':true,'Issimpleitem':true,'Simplecol':[]}]},"
            + "{'Items':[{'Issimpleitem':true,'Simplecol':['North']},{'Iscollection':true,'Issimpleitem':true,'Simplecol':['Chairs','Lamps']}]}]}");
      // The timeout fails the test instead of letting a run that never ends hang the build.
      Sdtgxpl_Recordset recordset = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> new gxpl_flattengenericsdt(-1, CTX).executeUdp(structs));
      // The struct with no items and the East struct, whose collection is empty, yield no rows.
      // North crossed with Chairs and Lamps yields two rows.
      assertEquals(List.of("North|Chairs", "North|Lamps"), list(recordset.getgxTv_Sdtgxpl_Recordset_Rows()).stream()
            .map(row -> String.join("|", list(((Sdtgxpl_Row) row).getgxTv_Sdtgxpl_Row_Columns()).stream().map(String.class::cast).toList())).toList());
   }

   @Test
   void fillProceduresCalledAsFunctionsStartFromANewRow( )
   {
      // Called as a function, the quantity field fills a row holding just "1".
      assertEquals(List.of("1"), list(new gxpl_fillquantityfield(-1, CTX).executeUdp().getgxTv_Sdtgxpl_Row_Columns()));
      GxObjectCollection none = new GxObjectCollection();
      // With three empty collections the grouping fill returns a row with no columns.
      assertEquals(List.of(), list(new gxpl_fillgroupingfields(-1, CTX).executeUdp(none, none, none).getgxTv_Sdtgxpl_Row_Columns()));
   }
}
