/*
 * Builds chart XML from a query or a data provider and returns it together with an error
 * description. The object type picks how field definitions are resolved and how the recordset is
 * loaded. Only when the recordset reports no error are special fields added, categories and series
 * split, and a single-series or several-series builder run. Both builders write one `graph`
 * element through a shared `XMLWriter` into `AV53XML`. `cleanup` copies the XML into the caller's
 * first output array and the error text into the second. All work state lives in instance fields
 * that `initialize` resets on every call.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLWriter;

import java.math.BigDecimal;

public final  class gxpl_getdataforchart_main extends GXProcedure
{
   /**
    * Creates its own `ModelContext` for this class; the constructor below takes the caller's
    * context instead.
    */
   public gxpl_getdataforchart_main( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_getdataforchart_main.class ), "" );
   }

   public gxpl_getdataforchart_main( int remoteHandle ,
                                     ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Same inputs as `execute`, but the error text comes back as the return value, read from a
    * private one-element array. The chart XML still goes into `aP19[0]`.
    */
   public String executeUdp( String aP0 ,
                             String aP1 ,
                             Sdtgxpl_QueryInfo aP2 ,
                             Sdtgxpl_DataproviderInfo aP3 ,
                             GxObjectCollection aP4 ,
                             GxObjectCollection aP5 ,
                             String aP6 ,
                             Sdtgxpl_ChartFormat aP7 ,
                             String aP8 ,
                             String aP9 ,
                             String aP10 ,
                             String aP11 ,
                             String aP12 ,
                             boolean aP13 ,
                             boolean aP14 ,
                             String aP15 ,
                             String aP16 ,
                             int aP17 ,
                             GxObjectCollection aP18 ,
                             String[] aP19 )
   {
      // Stores each argument in a field, because `privateExecute` and both builders take their
      // inputs from fields, not parameters.
      gxpl_getdataforchart_main.this.AV73BasePath = aP0;
      gxpl_getdataforchart_main.this.AV51ObjectType = aP1;
      gxpl_getdataforchart_main.this.AV34QueryInfo = aP2;
      gxpl_getdataforchart_main.this.AV18DataproviderInfo = aP3;
      gxpl_getdataforchart_main.this.AV40RuntimeFields = aP4;
      gxpl_getdataforchart_main.this.AV41RuntimeParameters = aP5;
      gxpl_getdataforchart_main.this.AV14ChartType = aP6;
      gxpl_getdataforchart_main.this.AV13ChartFormat = aP7;
      gxpl_getdataforchart_main.this.AV24FontFamily = aP8;
      gxpl_getdataforchart_main.this.AV25FontSize = aP9;
      gxpl_getdataforchart_main.this.AV23FontColor = aP10;
      gxpl_getdataforchart_main.this.AV38RotateNames = aP11;
      gxpl_getdataforchart_main.this.AV45ShowValues = aP12;
      gxpl_getdataforchart_main.this.AV8AllowAxesOrderChange = aP13;
      gxpl_getdataforchart_main.this.AV47UseCache = aP14;
      gxpl_getdataforchart_main.this.AV64XAxisTitle = aP15;
      gxpl_getdataforchart_main.this.AV65YAxisTitle = aP16;
      gxpl_getdataforchart_main.this.AV68Width = aP17;
      gxpl_getdataforchart_main.this.AV74AppSettings = aP18;
      gxpl_getdataforchart_main.this.aP19 = aP19;
      // A fresh array stands in for the caller's error output, so `cleanup` has somewhere to write
      // and `aP20[0]` can be returned.
      gxpl_getdataforchart_main.this.aP20 = new String[] {""};
      // `initialize` must run before `privateExecute`: it creates every holder array and
      // collection that the later calls fill. Without it they are null. It also clears the result
      // strings left from an earlier run.
      initialize();
      privateExecute();
      return aP20[0];
   }

   /**
    * Public entry point that hands every argument, including both output arrays, to `execute_int`.
    */
   public void execute( String aP0 ,
                        String aP1 ,
                        Sdtgxpl_QueryInfo aP2 ,
                        Sdtgxpl_DataproviderInfo aP3 ,
                        GxObjectCollection aP4 ,
                        GxObjectCollection aP5 ,
                        String aP6 ,
                        Sdtgxpl_ChartFormat aP7 ,
                        String aP8 ,
                        String aP9 ,
                        String aP10 ,
                        String aP11 ,
                        String aP12 ,
                        boolean aP13 ,
                        boolean aP14 ,
                        String aP15 ,
                        String aP16 ,
                        int aP17 ,
                        GxObjectCollection aP18 ,
                        String[] aP19 ,
                        String[] aP20 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6, aP7, aP8, aP9, aP10, aP11, aP12, aP13, aP14, aP15, aP16, aP17, aP18, aP19, aP20);
   }

   /**
    * Same field setup as `executeUdp`, except that the caller's `aP20` array receives the error
    * description directly.
    */
   private void execute_int( String aP0 ,
                             String aP1 ,
                             Sdtgxpl_QueryInfo aP2 ,
                             Sdtgxpl_DataproviderInfo aP3 ,
                             GxObjectCollection aP4 ,
                             GxObjectCollection aP5 ,
                             String aP6 ,
                             Sdtgxpl_ChartFormat aP7 ,
                             String aP8 ,
                             String aP9 ,
                             String aP10 ,
                             String aP11 ,
                             String aP12 ,
                             boolean aP13 ,
                             boolean aP14 ,
                             String aP15 ,
                             String aP16 ,
                             int aP17 ,
                             GxObjectCollection aP18 ,
                             String[] aP19 ,
                             String[] aP20 )
   {
      gxpl_getdataforchart_main.this.AV73BasePath = aP0;
      gxpl_getdataforchart_main.this.AV51ObjectType = aP1;
      gxpl_getdataforchart_main.this.AV34QueryInfo = aP2;
      gxpl_getdataforchart_main.this.AV18DataproviderInfo = aP3;
      gxpl_getdataforchart_main.this.AV40RuntimeFields = aP4;
      gxpl_getdataforchart_main.this.AV41RuntimeParameters = aP5;
      gxpl_getdataforchart_main.this.AV14ChartType = aP6;
      gxpl_getdataforchart_main.this.AV13ChartFormat = aP7;
      gxpl_getdataforchart_main.this.AV24FontFamily = aP8;
      gxpl_getdataforchart_main.this.AV25FontSize = aP9;
      gxpl_getdataforchart_main.this.AV23FontColor = aP10;
      gxpl_getdataforchart_main.this.AV38RotateNames = aP11;
      gxpl_getdataforchart_main.this.AV45ShowValues = aP12;
      gxpl_getdataforchart_main.this.AV8AllowAxesOrderChange = aP13;
      gxpl_getdataforchart_main.this.AV47UseCache = aP14;
      gxpl_getdataforchart_main.this.AV64XAxisTitle = aP15;
      gxpl_getdataforchart_main.this.AV65YAxisTitle = aP16;
      gxpl_getdataforchart_main.this.AV68Width = aP17;
      gxpl_getdataforchart_main.this.AV74AppSettings = aP18;
      gxpl_getdataforchart_main.this.aP19 = aP19;
      // Keeps the caller's array so that `cleanup` can write the error text into `aP20[0]`.
      gxpl_getdataforchart_main.this.aP20 = aP20;
      initialize();
      privateExecute();
   }

   /**
    * Loads the recordset, then builds the XML only if loading reported no error, and finally
    * publishes the results through `cleanup`.
    */
   private void privateExecute( )
   {
      // Only the exact value "Query" takes the query path. Any other object type, including an
      // empty one, is treated as a data provider.
      if ( GXutil.strcmp(AV51ObjectType, "Query") == 0 )
      {
         // Each out-parameter is passed as a one-element array. The current field value is loaded
         // before the call and read back after it, so the callee can replace the whole object.
         fieldsHolder[0] = AV22Fields;
         // The query's own field list is combined with the runtime fields. The axes-order flag is
         // passed along, and the outcome lands in `AV22Fields`.
         new gxpl_substitutefieldvalues(remoteHandle, context).execute( AV34QueryInfo.getgxTv_Sdtgxpl_QueryInfo_Fields(), AV40RuntimeFields, AV8AllowAxesOrderChange, fieldsHolder) ;
         AV22Fields = fieldsHolder[0];
         recordsetHolder[0] = AV37Recordset;
         // The query path alone passes the base path and app settings when loading the recordset.
         new gxpl_getrecordsetquery(remoteHandle, context).execute( AV47UseCache, AV73BasePath, AV34QueryInfo, AV41RuntimeParameters, AV74AppSettings, recordsetHolder) ;
         AV37Recordset = recordsetHolder[0];
      }
      else
      {
         fieldsHolder[0] = AV22Fields;
         // Same field substitution as the query path, but it starts from the data provider's field
         // list.
         new gxpl_substitutefieldvalues(remoteHandle, context).execute( AV18DataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Fields(), AV40RuntimeFields, AV8AllowAxesOrderChange, fieldsHolder) ;
         AV22Fields = fieldsHolder[0];
         recordsetHolder[0] = AV37Recordset;
         // The data provider recordset is loaded without the base path or app settings.
         new gxpl_getrecordsetdataprovider(remoteHandle, context).execute( AV47UseCache, AV18DataproviderInfo, AV41RuntimeParameters, recordsetHolder) ;
         AV37Recordset = recordsetHolder[0];
      }
      // An empty error description is the only signal to build the chart. If it is not empty,
      // `AV53XML` keeps the empty value set in `initialize`, and only the error text is returned.
      if ( GXutil.strcmp(AV37Recordset.getgxTv_Sdtgxpl_Recordset_Errdsc(), "") == 0 )
      {
         fieldsHolder[0] = AV22Fields;
         indexesHolderA[0] = AV70FieldsWithAnyGroupingFieldIndexes;
         indexesHolderB[0] = AV71ColumnsWithAnyGroupingFieldIndexes;
         booleanHolder[0] = AV72QuantityFieldNeeded;
         // Works on `AV22Fields` in place and reports three things: the indexes of fields and of
         // columns that involve grouping, and whether a quantity field is required. These decide
         // whether rows need special columns filled below.
         new gxpl_makespecialfields(remoteHandle, context).execute( fieldsHolder, true, indexesHolderA, indexesHolderB, booleanHolder) ;
         AV22Fields = fieldsHolder[0];
         AV70FieldsWithAnyGroupingFieldIndexes = indexesHolderA[0];
         AV71ColumnsWithAnyGroupingFieldIndexes = indexesHolderB[0];
         AV72QuantityFieldNeeded = booleanHolder[0];
         categoriesHolder[0] = AV10Categories;
         seriesHolder[0] = AV43Series;
         // Splits the processed fields into category fields and series fields. The series count
         // then chooses the builder.
         new gxpl_splitcategoriesandseries(remoteHandle, context).execute( AV22Fields, categoriesHolder, seriesHolder) ;
         AV10Categories = categoriesHolder[0];
         AV43Series = seriesHolder[0];
         /* The special columns are filled before the values are measured, sorted and filtered by their field names */
         if ( ( AV70FieldsWithAnyGroupingFieldIndexes.size() > 0 ) || AV72QuantityFieldNeeded )
         {
            // Rows are visited with 1-based counters; `elementAt` receives the counter minus one.
            for ( rowLoopIndex = 1 ; rowLoopIndex <= AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().size() ; rowLoopIndex++ )
            {
               // Each row is passed in turn through `rowHolder` together with the grouping indexes
               // and the quantity flag.
               rowHolder[0] = (Sdtgxpl_Row)AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+rowLoopIndex);
               new gxpl_fillspecialfields(remoteHandle, context).execute( rowHolder, AV22Fields, AV70FieldsWithAnyGroupingFieldIndexes, AV71ColumnsWithAnyGroupingFieldIndexes, AV72QuantityFieldNeeded) ;
            }
            recordsetHolder[0] = AV37Recordset;
            // Runs only after every row has been filled, so that the recordset's field names match
            // the columns that now exist.
            new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( AV22Fields, false, recordsetHolder) ;
            AV37Recordset = recordsetHolder[0];
         }
         // Exactly one series takes the single-series layout. Any other count, including zero,
         // takes the several-series layout, whose loops simply run no times when there are no
         // series.
         if ( AV43Series.size() == 1 )
         {
            buildSingleSeriesChart();
         }
         else
         {
            buildSeveralSeriesChart();
         }
      }
      // The error text is read even after a successful build, where it is empty.
      AV52ErrDsc = AV37Recordset.getgxTv_Sdtgxpl_Recordset_Errdsc();
      this.cleanup();
   }

   /**
    * Merges number formatting across all series, writes one `categories` block, then writes one
    * `dataset` per series. Each dataset holds one value per unfiltered row, in sorted order.
    */
   public void buildSeveralSeriesChart( )
   {
      /* Builds the chart XML for several series */
      AV19DecimalPrecision = 0 ;
      // Merges each series' number format into chart-wide values. Precision takes the maximum:
      // series precisions 0, 2 and 1 give 2. Separators, prefix and suffix take the first
      // non-empty series value: prefixes "" then "$" give "$". The thousands-separator flag is
      // true if any series uses one.
      for ( serieLoopIndex = 1 ; serieLoopIndex <= AV43Series.size() ; serieLoopIndex++ )
      {
         AV42Serie = (Sdtgxpl_Field)AV43Series.elementAt(-1+serieLoopIndex);
         intHolder[0] = AV20DecimalPrecisionSerie;
         stringHolderD[0] = AV57DecimalSeparatorSerie;
         stringHolderB[0] = AV58ThousandsSeparatorSerie;
         booleanHolder[0] = AV59UseThousandsSeparatorSerie;
         stringHolderC[0] = AV62PrefixSerie;
         stringHolderA[0] = AV63SuffixSerie;
         // Derives precision, separators, prefix and suffix from the series' type and picture,
         // through the holders listed in call order.
         new gxpl_numberformatproperties(remoteHandle, context).execute( AV42Serie.getgxTv_Sdtgxpl_Field_Gxtype(), AV42Serie.getgxTv_Sdtgxpl_Field_Picture(), intHolder, stringHolderD, stringHolderB, booleanHolder, stringHolderC, stringHolderA) ;
         AV20DecimalPrecisionSerie = intHolder[0];
         AV57DecimalSeparatorSerie = stringHolderD[0];
         AV58ThousandsSeparatorSerie = stringHolderB[0];
         AV59UseThousandsSeparatorSerie = booleanHolder[0];
         AV62PrefixSerie = stringHolderC[0];
         AV63SuffixSerie = stringHolderA[0];
         // A percentage series replaces its suffix with "%25" before the merge, so it only affects
         // the chart suffix if no earlier series set one.
         AV63SuffixSerie = AV42Serie.getgxTv_Sdtgxpl_Field_Ispercentage() ? "%25" : AV63SuffixSerie ;
         // `gxpl_max` works on decimals, so both precisions are converted in. The result is cast
         // back to `int`, which drops any fraction.
         decimalHolderA[0] = DecimalUtil.doubleToDec(AV19DecimalPrecision);
         new gxpl_max(remoteHandle, context).execute( DecimalUtil.doubleToDec(AV19DecimalPrecision), DecimalUtil.doubleToDec(AV20DecimalPrecisionSerie), decimalHolderA) ;
         AV19DecimalPrecision = (int)(DecimalUtil.decToDouble(decimalHolderA[0]));
         AV54DecimalSeparator = GXutil.strcmp(AV54DecimalSeparator, "") == 0 ? AV57DecimalSeparatorSerie : AV54DecimalSeparator ;
         AV55ThousandsSeparator = GXutil.strcmp(AV55ThousandsSeparator, "") == 0 ? AV58ThousandsSeparatorSerie : AV55ThousandsSeparator ;
         AV60Prefix = GXutil.strcmp(AV60Prefix, "") == 0 ? AV62PrefixSerie : AV60Prefix ;
         AV61Suffix = GXutil.strcmp(AV61Suffix, "") == 0 ? AV63SuffixSerie : AV61Suffix ;
         AV56UseThousandsSeparator = AV56UseThousandsSeparator || AV59UseThousandsSeparatorSerie ;
      }
      // The four decimal holders carry, in order, the primary minimum and maximum and the
      // secondary minimum and maximum.
      booleanHolder[0] = AV9AllValuesEqualZero;
      decimalHolderA[0] = AV31MinValuePrim;
      decimalHolderB[0] = AV29MaxValuePrim;
      decimalHolderC[0] = AV32MinValueSec;
      decimalHolderD[0] = AV30MaxValueSec;
      new gxpl_calcminmaxvalues(remoteHandle, context).execute( AV37Recordset, AV10Categories, AV43Series, AV14ChartType, booleanHolder, decimalHolderA, decimalHolderB, decimalHolderC, decimalHolderD) ;
      AV9AllValuesEqualZero = booleanHolder[0];
      AV31MinValuePrim = decimalHolderA[0];
      AV29MaxValuePrim = decimalHolderB[0];
      AV32MinValueSec = decimalHolderC[0];
      AV30MaxValueSec = decimalHolderD[0];
      // The writer collects into a string that is read at the end of this method.
      AV50XMLWriter.openToString();
      AV50XMLWriter.writeStartDocument("UTF-8", 0);
      AV50XMLWriter.writeStartElement("graph");
      // A blank or whitespace-only X title falls back to the caption derived from the category
      // fields.
      if ( GXutil.strcmp(GXutil.trim( AV64XAxisTitle), "") == 0 )
      {
         stringHolderD[0] = AV11CategoryCaption;
         new gxpl_getcategorycaption(remoteHandle, context).execute( AV10Categories, stringHolderD) ;
         AV11CategoryCaption = stringHolderD[0];
         AV50XMLWriter.writeAttribute("xAxisName", AV11CategoryCaption);
      }
      else
      {
         AV50XMLWriter.writeAttribute("xAxisName", AV64XAxisTitle);
      }
      // With several series, no Y axis name is written unless a non-blank title was given.
      if ( GXutil.strcmp(GXutil.trim( AV65YAxisTitle), "") != 0 )
      {
         AV50XMLWriter.writeAttribute("yAxisName", AV65YAxisTitle);
      }
      AV50XMLWriter.writeAttribute("baseFont", AV24FontFamily);
      AV50XMLWriter.writeAttribute("baseFontSize", AV25FontSize);
      AV50XMLWriter.writeAttribute("baseFontColor", AV23FontColor);
      AV50XMLWriter.writeAttribute("rotateNames", AV38RotateNames);
      AV50XMLWriter.writeAttribute("showValues", AV45ShowValues);
      AV50XMLWriter.writeAttribute("numberPrefix", AV60Prefix);
      AV50XMLWriter.writeAttribute("numberSuffix", AV61Suffix);
      AV50XMLWriter.writeAttribute("decimalSeparator", AV54DecimalSeparator);
      AV50XMLWriter.writeAttribute("thousandSeparator", AV55ThousandsSeparator);
      // `formatNumber` is set to "0" only when no series uses a thousands separator and the merged
      // precision is 0. A precision of 2 leaves the attribute out.
      if ( ! AV56UseThousandsSeparator && ( AV19DecimalPrecision == 0 ) )
      {
         AV50XMLWriter.writeAttribute("formatNumber", "0");
      }
      // `str` pads the number to width 8 and `ltrim` removes the padding: precision 2 is written
      // as "2".
      AV50XMLWriter.writeAttribute("decimalPrecision", GXutil.ltrim( GXutil.str( AV19DecimalPrecision, 8, 0))) ;
      // Every chart type other than the two column/line types gets a single Y range.
      if ( GXutil.strcmp(AV14ChartType, "ColumnLine") != 0 && GXutil.strcmp(AV14ChartType, "Column3DLine") != 0 )
      {
         // Bounds are written with two decimals and without padding, for example 1234.5 as
         // "1234.50".
         AV50XMLWriter.writeAttribute("yAxisMinValue", GXutil.ltrim( GXutil.str( AV31MinValuePrim, 18, 2))) ;
         AV50XMLWriter.writeAttribute("yAxisMaxValue", GXutil.ltrim( GXutil.str( AV29MaxValuePrim, 18, 2))) ;
      }
      else
      {
         /* Combined column/line charts have a primary and a secondary Y axis */
         AV50XMLWriter.writeAttribute("PYAxisMinValue", GXutil.ltrim( GXutil.str( AV31MinValuePrim, 18, 2))) ;
         AV50XMLWriter.writeAttribute("PYAxisMaxValue", GXutil.ltrim( GXutil.str( AV29MaxValuePrim, 18, 2))) ;
         AV50XMLWriter.writeAttribute("SYAxisMinValue", GXutil.ltrim( GXutil.str( AV32MinValueSec, 18, 2))) ;
         AV50XMLWriter.writeAttribute("SYAxisMaxValue", GXutil.ltrim( GXutil.str( AV30MaxValueSec, 18, 2))) ;
      }
      AV50XMLWriter.writeAttribute("formatNumberScale", "0");
      // Produces the sorted order as a list of 1-based row positions. Both loops below walk this
      // list, so categories and values share one order.
      recordNumbersHolder[0] = AV36RecordNumbers;
      new gxpl_sortrecordset(remoteHandle, context).execute( AV37Recordset, AV10Categories, recordNumbersHolder) ;
      AV36RecordNumbers = recordNumbersHolder[0];
      intHolder[0] = AV66MaxCategoryLabelLength;
      // The limit depends on row count, chart width, type, rotation and font size. The font size
      // string is parsed with "." as the decimal point and truncated, so "10.5" counts as 10.
      new gxpl_getmaxcategorylabellength(remoteHandle, context).execute( AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().size(), AV68Width, AV14ChartType, AV38RotateNames, (int)(GXutil.val( AV25FontSize, ".")), intHolder) ;
      AV66MaxCategoryLabelLength = intHolder[0];
      AV50XMLWriter.writeStartElement("categories");
      // One `category` element is written per sorted row that passes the filter.
      for ( categoryLoopIndex = 1 ; categoryLoopIndex <= AV36RecordNumbers.size() ; categoryLoopIndex++ )
      {
         AV35RecordNumber = ((Number) AV36RecordNumbers.elementAt(-1+categoryLoopIndex)).intValue();
         AV39Row = (Sdtgxpl_Row)AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+AV35RecordNumber);
         // The dataset loop below applies the same filter test. Both must stay in step, or values
         // would no longer line up with categories.
         if ( ! new gxpl_isfilteredrow(remoteHandle, context).executeUdp(AV39Row, AV22Fields, AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames()) )
         {
            AV50XMLWriter.writeStartElement("category");
            stringHolderD[0] = AV12CategoryLabel;
            stringHolderB[0] = AV67FullCategoryLabel;
            stringHolderC[0] = AV69OriginalCategoryValue;
            // Returns a label shortened to the maximum length for `name`, the full label for
            // `hoverText`, and the original category value for `xValue`.
            new gxpl_getcategoryvalue(remoteHandle, context).execute( AV10Categories, AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames(), AV39Row, AV66MaxCategoryLabelLength, stringHolderD, stringHolderB, stringHolderC) ;
            AV12CategoryLabel = stringHolderD[0];
            AV67FullCategoryLabel = stringHolderB[0];
            AV69OriginalCategoryValue = stringHolderC[0];
            AV50XMLWriter.writeAttribute("name", AV12CategoryLabel);
            AV50XMLWriter.writeAttribute("hoverText", AV67FullCategoryLabel);
            AV50XMLWriter.writeAttribute("xValue", AV69OriginalCategoryValue);
            AV50XMLWriter.writeEndElement();
         }
      }
      AV50XMLWriter.writeEndElement();
      // Starting at false lets the first toggle make series 1 primary. For ColumnLine and
      // Column3DLine, series then alternate P, S, P, S, and so on. Every other type always gets P.
      AV28IsPrimaryYAxis = false ;
      AV44SeriesIndex = 0 ;
      for ( seriesLoopIndex = 1 ; seriesLoopIndex <= AV43Series.size() ; seriesLoopIndex++ )
      {
         AV42Serie = (Sdtgxpl_Field)AV43Series.elementAt(-1+seriesLoopIndex);
         // 1-based position of the series, used by `gxpl_getcolor` to choose a color for each
         // series.
         AV44SeriesIndex = AV44SeriesIndex+1 ;
         /* Combined column/line charts alternate series between the primary and secondary axis */
         AV28IsPrimaryYAxis = GXutil.strcmp(AV14ChartType, "ColumnLine") == 0 || GXutil.strcmp(AV14ChartType, "Column3DLine") == 0 ? !AV28IsPrimaryYAxis : true ;
         AV50XMLWriter.writeStartElement("dataset");
         stringHolderD[0] = AV15Color;
         // The category label, color index and value arguments are empty or zero, so the color
         // depends only on the series position, chart type and palette.
         new gxpl_getcolor(remoteHandle, context).execute( AV10Categories, AV43Series, AV44SeriesIndex, AV14ChartType, AV13ChartFormat.getgxTv_Sdtgxpl_ChartFormat_Colors(), "", 0, DecimalUtil.doubleToDec(0), stringHolderD) ;
         AV15Color = stringHolderD[0];
         AV50XMLWriter.writeAttribute("seriesName", AV42Serie.getgxTv_Sdtgxpl_Field_Caption());
         AV50XMLWriter.writeAttribute("parentYAxis", AV28IsPrimaryYAxis ? "P" : "S");
         AV50XMLWriter.writeAttribute("color", AV15Color);
         // The inner loop walks the same sorted record numbers as the categories loop.
         for ( valueLoopIndex = 1 ; valueLoopIndex <= AV36RecordNumbers.size() ; valueLoopIndex++ )
         {
            AV35RecordNumber = ((Number) AV36RecordNumbers.elementAt(-1+valueLoopIndex)).intValue();
            AV39Row = (Sdtgxpl_Row)AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+AV35RecordNumber);
            if ( ! new gxpl_isfilteredrow(remoteHandle, context).executeUdp(AV39Row, AV22Fields, AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames()) )
            {
               AV50XMLWriter.writeStartElement("set");
               // Finds the series' data column among the recordset field names. The position is
               // reduced by one before `elementAt`, treating `indexof` as 1-based like the loop
               // counters.
               AV17ColumnIndex = AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().indexof(AV42Serie.getgxTv_Sdtgxpl_Field_Datafield()) ;
               // The column text is parsed as a number with "." as the decimal point.
               AV48Value = DecimalUtil.doubleToDec(GXutil.val( (String)AV39Row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+AV17ColumnIndex), ".")) ;
               // The value is formatted with width 18 and two decimals, and any comma becomes a
               // dot, so for example 3.5 is written as 3.50.
               AV49ValueStr = GXutil.strReplace( GXutil.str( AV48Value, 18, 2), ",", ".");
               AV50XMLWriter.writeAttribute("value", AV49ValueStr);
               AV50XMLWriter.writeEndElement();
            }
         }
         // Closes the `dataset`. The next line, after the loop, closes `graph`.
         AV50XMLWriter.writeEndElement();
      }
      AV50XMLWriter.writeEndElement();
      // The string must be taken before `close`.
      AV53XML = AV50XMLWriter.getResultingString();
      AV50XMLWriter.close();
   }

   /**
    * Writes one `graph` whose `set` elements each carry a category label, a value and a color
    * chosen per point. The exception is the pie-like types: when every value is zero, only an
    * empty `graph` is written.
    */
   public void buildSingleSeriesChart( )
   {
      /* Builds the chart XML for a single series */
      AV42Serie = (Sdtgxpl_Field)AV43Series.elementAt(0);
      // With one series, its number format becomes the chart format directly, without the merging
      // used for several series.
      intHolder[0] = AV19DecimalPrecision;
      stringHolderA[0] = AV54DecimalSeparator;
      stringHolderC[0] = AV55ThousandsSeparator;
      booleanHolder[0] = AV56UseThousandsSeparator;
      stringHolderB[0] = AV60Prefix;
      stringHolderD[0] = AV61Suffix;
      new gxpl_numberformatproperties(remoteHandle, context).execute( AV42Serie.getgxTv_Sdtgxpl_Field_Gxtype(), AV42Serie.getgxTv_Sdtgxpl_Field_Picture(), intHolder, stringHolderA, stringHolderC, booleanHolder, stringHolderB, stringHolderD) ;
      AV19DecimalPrecision = intHolder[0];
      AV54DecimalSeparator = stringHolderA[0];
      AV55ThousandsSeparator = stringHolderC[0];
      AV56UseThousandsSeparator = booleanHolder[0];
      AV60Prefix = stringHolderB[0];
      AV61Suffix = stringHolderD[0];
      // Only the primary minimum and maximum are read back. The secondary holders are preloaded
      // with zero and their results are ignored, since a single series has one axis.
      booleanHolder[0] = AV9AllValuesEqualZero;
      decimalHolderD[0] = AV31MinValuePrim;
      decimalHolderC[0] = AV29MaxValuePrim;
      decimalHolderB[0] = DecimalUtil.doubleToDec(0);
      decimalHolderA[0] = DecimalUtil.doubleToDec(0);
      new gxpl_calcminmaxvalues(remoteHandle, context).execute( AV37Recordset, AV10Categories, AV43Series, AV14ChartType, booleanHolder, decimalHolderD, decimalHolderC, decimalHolderB, decimalHolderA) ;
      AV9AllValuesEqualZero = booleanHolder[0];
      AV31MinValuePrim = decimalHolderD[0];
      AV29MaxValuePrim = decimalHolderC[0];
      // Applied after the format call, so a percentage series always gets the "%25" suffix,
      // whatever its picture gave.
      AV61Suffix = AV42Serie.getgxTv_Sdtgxpl_Field_Ispercentage() ? "%25" : AV61Suffix ;
      AV50XMLWriter.openToString();
      AV50XMLWriter.writeStartDocument("UTF-8", 0);
      /* Pie-like charts whose values are all zero get an empty graph */
      if ( ( GXutil.strcmp(AV14ChartType, "Pie") != 0 && GXutil.strcmp(AV14ChartType, "Pie3D") != 0 && GXutil.strcmp(AV14ChartType, "Doughnut") != 0 && GXutil.strcmp(AV14ChartType, "Funnel") != 0 ) || ! AV9AllValuesEqualZero )
      {
         // The caption is fetched only when a full graph is written.
         stringHolderD[0] = AV11CategoryCaption;
         new gxpl_getcategorycaption(remoteHandle, context).execute( AV10Categories, stringHolderD) ;
         AV11CategoryCaption = stringHolderD[0];
         AV50XMLWriter.writeStartElement("graph");
         if ( GXutil.strcmp(GXutil.trim( AV64XAxisTitle), "") == 0 )
         {
            AV50XMLWriter.writeAttribute("xAxisName", AV11CategoryCaption);
         }
         else
         {
            AV50XMLWriter.writeAttribute("xAxisName", AV64XAxisTitle);
         }
         // Unlike the several-series builder, a blank Y title falls back to the series caption.
         if ( GXutil.strcmp(GXutil.trim( AV65YAxisTitle), "") == 0 )
         {
            AV50XMLWriter.writeAttribute("yAxisName", AV42Serie.getgxTv_Sdtgxpl_Field_Caption());
         }
         else
         {
            AV50XMLWriter.writeAttribute("yAxisName", AV65YAxisTitle);
         }
         AV50XMLWriter.writeAttribute("baseFont", AV24FontFamily);
         AV50XMLWriter.writeAttribute("baseFontSize", AV25FontSize);
         AV50XMLWriter.writeAttribute("baseFontColor", AV23FontColor);
         AV50XMLWriter.writeAttribute("rotateNames", AV38RotateNames);
         AV50XMLWriter.writeAttribute("showValues", AV45ShowValues);
         AV50XMLWriter.writeAttribute("numberPrefix", AV60Prefix);
         AV50XMLWriter.writeAttribute("numberSuffix", AV61Suffix);
         AV50XMLWriter.writeAttribute("decimalSeparator", AV54DecimalSeparator);
         AV50XMLWriter.writeAttribute("thousandSeparator", AV55ThousandsSeparator);
         if ( ! AV56UseThousandsSeparator && ( AV19DecimalPrecision == 0 ) )
         {
            AV50XMLWriter.writeAttribute("formatNumber", "0");
         }
         AV50XMLWriter.writeAttribute("decimalPrecision", GXutil.ltrim( GXutil.str( AV19DecimalPrecision, 8, 0))) ;
         AV50XMLWriter.writeAttribute("yAxisMinValue", GXutil.ltrim( GXutil.str( AV31MinValuePrim, 18, 2))) ;
         AV50XMLWriter.writeAttribute("yAxisMaxValue", GXutil.ltrim( GXutil.str( AV29MaxValuePrim, 18, 2))) ;
         // `showNames` is written only in this single-series layout.
         AV50XMLWriter.writeAttribute("showNames", "1");
         AV50XMLWriter.writeAttribute("formatNumberScale", "0");
         // Rows are visited in the order this call returns. The record numbers are 1-based
         // positions in the recordset rows.
         recordNumbersHolder[0] = AV36RecordNumbers;
         new gxpl_sortrecordset(remoteHandle, context).execute( AV37Recordset, AV10Categories, recordNumbersHolder) ;
         AV36RecordNumbers = recordNumbersHolder[0];
         intHolder[0] = AV66MaxCategoryLabelLength;
         new gxpl_getmaxcategorylabellength(remoteHandle, context).execute( AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().size(), AV68Width, AV14ChartType, AV38RotateNames, (int)(GXutil.val( AV25FontSize, ".")), intHolder) ;
         AV66MaxCategoryLabelLength = intHolder[0];
         // Counts only the points actually written. If rows 1 to 3 are sorted and row 2 is
         // filtered out, the written points get indexes 1 and 2.
         AV16ColorIndex = 0 ;
         for ( rowLoopIndex = 1 ; rowLoopIndex <= AV36RecordNumbers.size() ; rowLoopIndex++ )
         {
            AV35RecordNumber = ((Number) AV36RecordNumbers.elementAt(-1+rowLoopIndex)).intValue();
            AV39Row = (Sdtgxpl_Row)AV37Recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+AV35RecordNumber);
            if ( ! new gxpl_isfilteredrow(remoteHandle, context).executeUdp(AV39Row, AV22Fields, AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames()) )
            {
               // The value is read and formatted the same way as in the several-series builder.
               AV17ColumnIndex = AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames().indexof(AV42Serie.getgxTv_Sdtgxpl_Field_Datafield()) ;
               AV48Value = DecimalUtil.doubleToDec(GXutil.val( (String)AV39Row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+AV17ColumnIndex), ".")) ;
               AV49ValueStr = GXutil.strReplace( GXutil.str( AV48Value, 18, 2), ",", ".");
               AV50XMLWriter.writeStartElement("set");
               stringHolderD[0] = AV12CategoryLabel;
               stringHolderB[0] = AV67FullCategoryLabel;
               stringHolderC[0] = AV69OriginalCategoryValue;
               new gxpl_getcategoryvalue(remoteHandle, context).execute( AV10Categories, AV37Recordset.getgxTv_Sdtgxpl_Recordset_Fieldnames(), AV39Row, AV66MaxCategoryLabelLength, stringHolderD, stringHolderB, stringHolderC) ;
               AV12CategoryLabel = stringHolderD[0];
               AV67FullCategoryLabel = stringHolderB[0];
               AV69OriginalCategoryValue = stringHolderC[0];
               // Incremented only for rows that pass the filter, so skipped rows never use up a
               // color.
               AV16ColorIndex = AV16ColorIndex+1 ;
               stringHolderD[0] = AV15Color;
               // Series index 1 is fixed. The full label, point index and value are passed, so the
               // color can vary from point to point.
               new gxpl_getcolor(remoteHandle, context).execute( AV10Categories, AV43Series, 1, AV14ChartType, AV13ChartFormat.getgxTv_Sdtgxpl_ChartFormat_Colors(), AV67FullCategoryLabel, AV16ColorIndex, AV48Value, stringHolderD) ;
               AV15Color = stringHolderD[0];
               AV50XMLWriter.writeAttribute("name", AV12CategoryLabel);
               AV50XMLWriter.writeAttribute("value", AV49ValueStr);
               AV50XMLWriter.writeAttribute("color", AV15Color);
               AV50XMLWriter.writeAttribute("hoverText", AV67FullCategoryLabel);
               AV50XMLWriter.writeAttribute("xValue", AV69OriginalCategoryValue);
               AV50XMLWriter.writeEndElement();
            }
         }
         AV50XMLWriter.writeEndElement();
      }
      else
      {
         // Pie, Pie3D, Doughnut and Funnel charts whose values are all zero get a `graph` element
         // with no attributes or children.
         AV50XMLWriter.writeStartElement("graph");
         AV50XMLWriter.writeEndElement();
      }
      // Taken before `close`. This becomes the XML that `cleanup` hands back.
      AV53XML = AV50XMLWriter.getResultingString();
      AV50XMLWriter.close();
   }

   /**
    * Runs at the end of every `privateExecute`, on success or error, so both output arrays are
    * always written.
    */
   protected void cleanup( )
   {
      // Left empty when the recordset reported an error, because `initialize` set it to "".
      this.aP19[0] = gxpl_getdataforchart_main.this.AV53XML;
      this.aP20[0] = gxpl_getdataforchart_main.this.AV52ErrDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Resets the result strings, collections, holder arrays and accumulators before each run.
    * Fields that are only assigned, such as the decimal precision, are set by the builders
    * themselves.
    */
   public void initialize( )
   {
      AV53XML = "";
      AV52ErrDsc = "";
      // Starts with an empty field list; the substitution call in `privateExecute` replaces it
      // through `fieldsHolder`.
      AV22Fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      AV37Recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      fieldsHolder = new GxObjectCollection[1];
      AV70FieldsWithAnyGroupingFieldIndexes = new GxObjectCollection(Integer.class, "internal", "");
      AV71ColumnsWithAnyGroupingFieldIndexes = new GxObjectCollection(Integer.class, "internal", "");
      AV10Categories = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      AV43Series = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
      indexesHolderA = new GxObjectCollection[1];
      AV42Serie = new Sdtgxpl_Field(remoteHandle, context);
      AV54DecimalSeparator = "";
      AV55ThousandsSeparator = "";
      AV60Prefix = "";
      AV61Suffix = "";
      // Zero defaults for the Y bounds. They stay zero unless `gxpl_calcminmaxvalues` replaces
      // them.
      AV31MinValuePrim = DecimalUtil.ZERO;
      AV29MaxValuePrim = DecimalUtil.ZERO;
      // A new writer on every run, so output never mixes with a previous chart.
      AV50XMLWriter = new XMLWriter();
      AV11CategoryCaption = "";
      // Empty until `gxpl_sortrecordset` fills it in one of the builders.
      AV36RecordNumbers = new GxObjectCollection(Integer.class, "internal", "");
      AV39Row = new Sdtgxpl_Row(remoteHandle, context);
      AV48Value = DecimalUtil.ZERO;
      AV49ValueStr = "";
      AV12CategoryLabel = "";
      AV67FullCategoryLabel = "";
      AV69OriginalCategoryValue = "";
      AV15Color = "";
      AV57DecimalSeparatorSerie = "";
      AV58ThousandsSeparatorSerie = "";
      AV62PrefixSerie = "";
      AV63SuffixSerie = "";
      // The out-parameter holders are created here. Every call site loads index 0 before the call
      // and reads it back afterwards.
      stringHolderA = new String[1];
      booleanHolder = new boolean[1];
      decimalHolderA = new BigDecimal[1];
      decimalHolderB = new BigDecimal[1];
      AV32MinValueSec = DecimalUtil.ZERO;
      decimalHolderC = new BigDecimal[1];
      AV30MaxValueSec = DecimalUtil.ZERO;
      decimalHolderD = new BigDecimal[1];
      indexesHolderB = new GxObjectCollection[1];
      categoriesHolder = new GxObjectCollection[1];
      seriesHolder = new GxObjectCollection[1];
      recordNumbersHolder = new GxObjectCollection[1];
      recordsetHolder = new Sdtgxpl_Recordset [1];
      intHolder = new int[1];
      rowHolder = new Sdtgxpl_Row [1];
      stringHolderC = new String[1];
      stringHolderB = new String[1];
      stringHolderD = new String[1];
      gxErr = (short)(0) ;
   }

   private short gxErr ;
   private String AV73BasePath ;
   private String AV51ObjectType ;
   private String AV14ChartType ;
   private String AV24FontFamily ;
   private String AV25FontSize ;
   private String AV23FontColor ;
   private String AV38RotateNames ;
   private String AV45ShowValues ;
   private String AV64XAxisTitle ;
   private String AV65YAxisTitle ;
   /**
    * Chart XML result, returned to the caller through `aP19[0]`.
    */
   private String AV53XML ;
   /**
    * Copied from the recordset; empty on success and returned through `aP20[0]` or as the
    * `executeUdp` result.
    */
   private String AV52ErrDsc ;
   /**
    * Chart-wide number format. In the several-series case it is merged from all series; in the
    * single-series case it is set directly.
    */
   private String AV54DecimalSeparator ;
   private String AV55ThousandsSeparator ;
   private String AV60Prefix ;
   private String AV61Suffix ;
   private String AV11CategoryCaption ;
   private String AV49ValueStr ;
   private String AV12CategoryLabel ;
   private String AV67FullCategoryLabel ;
   private String AV69OriginalCategoryValue ;
   private String AV15Color ;
   private String AV57DecimalSeparatorSerie ;
   private String AV58ThousandsSeparatorSerie ;
   private String AV62PrefixSerie ;
   private String AV63SuffixSerie ;
   /**
    * One-element arrays used as by-reference arguments. Their letters show no fixed meaning: each
    * call site reassigns them to whatever value it passes.
    */
   private String[] stringHolderA ;
   private String[] stringHolderB ;
   private String[] stringHolderC ;
   private String[] stringHolderD ;
   private boolean AV8AllowAxesOrderChange ;
   private boolean AV47UseCache ;
   private boolean AV72QuantityFieldNeeded ;
   private boolean AV56UseThousandsSeparator ;
   private boolean AV9AllValuesEqualZero ;
   private boolean AV59UseThousandsSeparatorSerie ;
   private boolean[] booleanHolder ;
   /**
    * Axis side of the current series. It is toggled for each series on combined column/line
    * charts.
    */
   private boolean AV28IsPrimaryYAxis ;
   private int AV68Width ;
   /**
    * Decimal places written as `decimalPrecision` and used in the `formatNumber` test.
    */
   private int AV19DecimalPrecision ;
   private int AV66MaxCategoryLabelLength ;
   private int AV16ColorIndex ;
   private int rowLoopIndex ;
   /**
    * 1-based row position taken from the sorted record numbers.
    */
   private int AV35RecordNumber ;
   private int AV17ColumnIndex ;
   private int serieLoopIndex ;
   private int AV20DecimalPrecisionSerie ;
   private int[] intHolder ;
   private int categoryLoopIndex ;
   private int AV44SeriesIndex ;
   private int seriesLoopIndex ;
   private int valueLoopIndex ;
   /**
    * Primary Y-axis bounds, written as `yAxisMinValue`/`yAxisMaxValue` or as the P-axis bounds.
    */
   private BigDecimal AV31MinValuePrim ;
   private BigDecimal AV29MaxValuePrim ;
   private BigDecimal AV48Value ;
   private BigDecimal[] decimalHolderA ;
   private BigDecimal[] decimalHolderB ;
   /**
    * Secondary Y-axis bounds, written only for combined column/line charts.
    */
   private BigDecimal AV32MinValueSec ;
   private BigDecimal AV30MaxValueSec ;
   private BigDecimal[] decimalHolderD ;
   private BigDecimal[] decimalHolderC ;
   /**
    * Caller-owned output arrays; index 0 receives the XML and the error text respectively.
    */
   private String[] aP19 ;
   private String[] aP20 ;
   private XMLWriter AV50XMLWriter ;
   private GxObjectCollection AV40RuntimeFields ;
   private GxObjectCollection AV41RuntimeParameters ;
   private GxObjectCollection AV74AppSettings ;
   private GxObjectCollection AV22Fields ;
   private GxObjectCollection[] fieldsHolder ;
   private GxObjectCollection AV70FieldsWithAnyGroupingFieldIndexes ;
   private GxObjectCollection AV71ColumnsWithAnyGroupingFieldIndexes ;
   private GxObjectCollection AV10Categories ;
   private GxObjectCollection AV43Series ;
   private GxObjectCollection[] indexesHolderA ;
   /**
    * Sorted list of 1-based row positions. Categories and values are both written in this order.
    */
   private GxObjectCollection AV36RecordNumbers ;
   private GxObjectCollection[] indexesHolderB ;
   private GxObjectCollection[] categoriesHolder ;
   private GxObjectCollection[] seriesHolder ;
   private GxObjectCollection[] recordNumbersHolder ;
   private Sdtgxpl_Field AV42Serie ;
   private Sdtgxpl_ChartFormat AV13ChartFormat ;
   private Sdtgxpl_DataproviderInfo AV18DataproviderInfo ;
   private Sdtgxpl_QueryInfo AV34QueryInfo ;
   /**
    * Rows and field names that every builder reads. Special columns may be filled into it before
    * the names are refreshed.
    */
   private Sdtgxpl_Recordset AV37Recordset ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
   private Sdtgxpl_Row AV39Row ;
   private Sdtgxpl_Row[] rowHolder ;
}
