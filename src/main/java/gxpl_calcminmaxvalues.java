/*
 * Works out the value range of a chart's primary and secondary Y axes from the rows of a
 * recordset. The rows and series are scanned into running minimum and maximum fields. Those values
 * then pass through gxpl_centervalues and gxpl_calculatenicesteps, and only cleanup copies them
 * into the caller's one-element arrays. Series alternate between the two axes only for the
 * "ColumnLine" and "Column3DLine" chart types; every other type puts all values on the primary
 * axis and reports a zero secondary range. initialize must run before privateExecute because it
 * creates the scratch arrays and helper objects that the scan uses.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;

public final  class gxpl_calcminmaxvalues extends GXProcedure
{
   public gxpl_calcminmaxvalues( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_calcminmaxvalues.class ), "" );
   }

   public gxpl_calcminmaxvalues( int remoteHandle ,
                                 ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   /**
    * Returns the secondary maximum instead of taking an array for it: a local one-element holder
    * receives it in cleanup and its element is returned. The other output arrays must each still
    * have at least one element.
    */
   public BigDecimal executeUdp( Sdtgxpl_Recordset aRecordSet ,
                                 GxObjectCollection aCategories ,
                                 GxObjectCollection aSeries ,
                                 String aChartType ,
                                 boolean[] aAllValuesEqualZero ,
                                 BigDecimal[] aMinValuePrim ,
                                 BigDecimal[] aMaxValuePrim ,
                                 BigDecimal[] aMinValueSec )
   {
      recordSet = aRecordSet;
      categories = aCategories;
      series = aSeries;
      chartType = aChartType;
      allValuesZeroResult = aAllValuesEqualZero;
      minValuePrimResult = aMinValuePrim;
      maxValuePrimResult = aMaxValuePrim;
      minValueSecResult = aMinValueSec;
      maxValueSecResult = new BigDecimal[] {DecimalUtil.ZERO} ;
      initialize();
      privateExecute();
      return maxValueSecResult[0] ;
   }

   public void execute( Sdtgxpl_Recordset aRecordSet ,
                        GxObjectCollection aCategories ,
                        GxObjectCollection aSeries ,
                        String aChartType ,
                        boolean[] aAllValuesEqualZero ,
                        BigDecimal[] aMinValuePrim ,
                        BigDecimal[] aMaxValuePrim ,
                        BigDecimal[] aMinValueSec ,
                        BigDecimal[] aMaxValueSec )
   {
      execute_int(aRecordSet, aCategories, aSeries, aChartType, aAllValuesEqualZero, aMinValuePrim, aMaxValuePrim, aMinValueSec, aMaxValueSec);
   }

   private void execute_int( Sdtgxpl_Recordset aRecordSet ,
                             GxObjectCollection aCategories ,
                             GxObjectCollection aSeries ,
                             String aChartType ,
                             boolean[] aAllValuesEqualZero ,
                             BigDecimal[] aMinValuePrim ,
                             BigDecimal[] aMaxValuePrim ,
                             BigDecimal[] aMinValueSec ,
                             BigDecimal[] aMaxValueSec )
   {
      recordSet = aRecordSet;
      categories = aCategories;
      series = aSeries;
      chartType = aChartType;
      allValuesZeroResult = aAllValuesEqualZero;
      minValuePrimResult = aMinValuePrim;
      maxValuePrimResult = aMaxValuePrim;
      minValueSecResult = aMinValueSec;
      maxValueSecResult = aMaxValueSec;
      initialize();
      privateExecute();
   }

   /**
    * Seeds the bounds in one of three ways and zeroes them if no non-zero value was seen. It then
    * normalises the primary pair, and the secondary pair only for combined column-line charts.
    */
   private void privateExecute( )
   {
      if ( recordSet.getgxTv_Sdtgxpl_Recordset_Rows().size() == 0 )
      {
         /* Recordset is empty, don't show anything. */
         minValuePrim = DecimalUtil.doubleToDec(0);
         maxValuePrim = DecimalUtil.doubleToDec(0);
         minValueSec = DecimalUtil.doubleToDec(0);
         maxValueSec = DecimalUtil.doubleToDec(0);
         allValuesEqualZero = true;
      }
      else if ( ( series.size() == 1 ) && ( ((Sdtgxpl_Field)series.elementAt(0)).getgxTv_Sdtgxpl_Field_Isquantityfield() ) )
      {
         // A single series marked as a quantity field gets a fixed primary range of 1 to 1 without
         // reading any row, and is not flagged as all zero.
         minValuePrim = DecimalUtil.doubleToDec(1);
         maxValuePrim = DecimalUtil.doubleToDec(1);
         minValueSec = DecimalUtil.doubleToDec(0);
         maxValueSec = DecimalUtil.doubleToDec(0);
         allValuesEqualZero = false;
      }
      else
      {
         /* Get limits values from recordset */
         minValuePrim = mathFunctions.maxfloat();
         // Each minimum is seeded from mathFunctions.maxfloat and each maximum from
         // mathFunctions.minfloat; if every value turns out to be zero, the all-zero branch below
         // replaces these seeds.
         maxValuePrim = mathFunctions.minfloat();
         minValueSec = mathFunctions.maxfloat();
         maxValueSec = mathFunctions.minfloat();
         allValuesEqualZero = true;
         // Rows and series use 1-based counters, hence the -1 on every elementAt.
         for (rowIndex = 1; rowIndex <= recordSet.getgxTv_Sdtgxpl_Recordset_Rows().size(); rowIndex = rowIndex+1)
         {
            row = (Sdtgxpl_Row)recordSet.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(rowIndex - 1);
            // The axis flag restarts on each row, so in a combined column-line chart series 1, 3
            // and 5 go to the primary axis and series 2 and 4 to the secondary. For any other
            // chart type the ternary below always yields true.
            isPrimaryYAxis = false;
            /* Each serie in row */
            for (seriesIndex = 1; seriesIndex <= series.size(); seriesIndex = seriesIndex+1)
            {
               serie = (Sdtgxpl_Field)series.elementAt(seriesIndex - 1);
               isPrimaryYAxis = (GXutil.strcmp(chartType, "ColumnLine")!=0) && (GXutil.strcmp(chartType, "Column3DLine")!=0) ? true : !isPrimaryYAxis;
               // The series' data field is found by name among the recordset field names; the -1
               // on the next line treats this index as 1-based, and the column text is parsed with
               // "." as the decimal separator.
               columnIndex = recordSet.getgxTv_Sdtgxpl_Recordset_Fieldnames().indexof(serie.getgxTv_Sdtgxpl_Field_Datafield());
               value = DecimalUtil.doubleToDec( GXutil.val( (String)row.getgxTv_Sdtgxpl_Row_Columns().elementAt(columnIndex - 1), ".") );
               // Zero values are skipped entirely, so a column holding 0 never pulls a bound
               // toward zero: primary values 4, 0 and 9 update the bounds from 4 and 9 only.
               if ( value.doubleValue() != 0 )
               {
                  /*
                     When we have some non-zero values, then value changes to false to
                     signal that we have some not zero values, so will use the calculated
                     minimum and maximum
                  */
                  allValuesEqualZero = false;
                  if ( isPrimaryYAxis )
                  {
                     // Each helper gets the value and the current bound, with decimalOut2
                     // pre-loaded with that bound, and the new running bound is read back from
                     // decimalOut2[0].
                     decimalOut2[0] = minValuePrim;
                     new gxpl_min(remoteHandle, context).execute( value, minValuePrim, decimalOut2) ;
                     minValuePrim = decimalOut2[0];
                     decimalOut2[0] = maxValuePrim;
                     new gxpl_max(remoteHandle, context).execute( value, maxValuePrim, decimalOut2) ;
                     maxValuePrim = decimalOut2[0];
                  }
                  else
                  {
                     decimalOut2[0] = minValueSec;
                     new gxpl_min(remoteHandle, context).execute( value, minValueSec, decimalOut2) ;
                     minValueSec = decimalOut2[0];
                     decimalOut2[0] = maxValueSec;
                     new gxpl_max(remoteHandle, context).execute( value, maxValueSec, decimalOut2) ;
                     maxValueSec = decimalOut2[0];
                  }
               }
            }
         }
      }
      // Without this reset, the seed extremes from the scan branch would be passed on whenever no
      // non-zero value was found.
      if ( allValuesEqualZero )
      {
         /*
            All values are equal to zero.
            Will use the default because calculation will be incorrect
         */
         minValuePrim = DecimalUtil.doubleToDec(0);
         maxValuePrim = DecimalUtil.doubleToDec(0);
         minValueSec = DecimalUtil.doubleToDec(0);
         maxValueSec = DecimalUtil.doubleToDec(0);
      }
      /* Center and calculate the steps */
      decimalOut2[0] = minValuePrim;
      decimalOut3[0] = maxValuePrim;
      new gxpl_centervalues(remoteHandle, context).execute( minValuePrim, maxValuePrim, decimalOut2, decimalOut3) ;
      minValuePrim = decimalOut2[0];
      maxValuePrim = decimalOut3[0];
      decimalOut3[0] = minValuePrim;
      decimalOut2[0] = maxValuePrim;
      // gxpl_calculatenicesteps receives the bounds already adjusted by gxpl_centervalues, so the
      // two calls must stay in this order.
      new gxpl_calculatenicesteps(remoteHandle, context).execute( minValuePrim, maxValuePrim, decimalOut3, decimalOut2) ;
      minValuePrim = decimalOut3[0];
      maxValuePrim = decimalOut2[0];
      // A secondary range is kept only when the scan can have routed values to the secondary axis,
      // that is, for a combined column-line chart with more than one series.
      if ( ( ( GXutil.strcmp(chartType, "ColumnLine")==0) || (GXutil.strcmp(chartType, "Column3DLine")==0) ) && ( series.size() > 1 ) )
      {
         decimalOut3[0] = minValueSec;
         decimalOut2[0] = maxValueSec;
         new gxpl_centervalues(remoteHandle, context).execute( minValueSec, maxValueSec, decimalOut3, decimalOut2) ;
         minValueSec = decimalOut3[0];
         maxValueSec = decimalOut2[0];
         decimalOut3[0] = minValueSec;
         decimalOut2[0] = maxValueSec;
         new gxpl_calculatenicesteps(remoteHandle, context).execute( minValueSec, maxValueSec, decimalOut3, decimalOut2) ;
         minValueSec = decimalOut3[0];
         maxValueSec = decimalOut2[0];
      }
      else
      {
         // Forcing zero here also discards any seed extremes left in the secondary bounds by the
         // scan.
         minValueSec = DecimalUtil.doubleToDec(0);
         maxValueSec = DecimalUtil.doubleToDec(0);
      }
      cleanup();
   }

   protected void cleanup( )
   {
      allValuesZeroResult[0] = allValuesEqualZero;
      minValuePrimResult[0] = minValuePrim;
      maxValuePrimResult[0] = maxValuePrim;
      minValueSecResult[0] = minValueSec;
      maxValueSecResult[0] = maxValueSec;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Resets the working bounds and allocates the one-element scratch arrays and helper objects
    * that privateExecute dereferences.
    */
   public void initialize( )
   {
      minValuePrim = DecimalUtil.ZERO;
      maxValuePrim = DecimalUtil.ZERO;
      minValueSec = DecimalUtil.ZERO;
      maxValueSec = DecimalUtil.ZERO;
      mathFunctions = new Sdtgxpl_MathFunctions(remoteHandle, context);
      row = new Sdtgxpl_Row(remoteHandle, context);
      serie = new Sdtgxpl_Field(remoteHandle, context);
      value = DecimalUtil.ZERO;
      decimalOut3 = new BigDecimal [1] ;
      decimalOut2 = new BigDecimal [1] ;
      Gx_err = (short)(0);
   }

   private short Gx_err ;
   private int rowIndex ;
   private int seriesIndex ;
   private int columnIndex ;
   private BigDecimal minValuePrim ;
   private BigDecimal maxValuePrim ;
   private BigDecimal minValueSec ;
   private BigDecimal maxValueSec ;
   private BigDecimal value ;
   private BigDecimal[] decimalOut3 ;
   private BigDecimal[] decimalOut2 ;
   private String chartType ;
   private boolean allValuesEqualZero ;
   private boolean isPrimaryYAxis ;
   private Sdtgxpl_MathFunctions mathFunctions ;
   /**
    * Caller-owned output holders; cleanup writes each of them at index 0.
    */
   private boolean[] allValuesZeroResult ;
   private BigDecimal[] minValuePrimResult ;
   private BigDecimal[] maxValuePrimResult ;
   private BigDecimal[] minValueSecResult ;
   private BigDecimal[] maxValueSecResult ;
   private GxObjectCollection categories ;
   private GxObjectCollection series ;
   private Sdtgxpl_Field serie ;
   private Sdtgxpl_Recordset recordSet ;
   private Sdtgxpl_Row row ;
}
