/*
 * Expands a row's date columns into extra grouping columns, changing the row in place. For each
 * pair of old and new column indexes, it reads the date text from the row and looks up the field
 * at the new index. For each grouping flag set on that field, it inserts a derived value: the year
 * text, or a localised semester, quarter, month or weekday label from httpContext.getMessage. A
 * field marked to hide its value then has its original column removed. A running offset carries
 * the net number of inserted and removed columns into later iterations, and it shifts every later
 * read and insert position.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_fillgroupingfields extends GXProcedure
{
   public gxpl_fillgroupingfields( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_fillgroupingfields.class ), "" );
   }

   public gxpl_fillgroupingfields( int remoteHandle ,
                                   ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   /**
    * Works on a newly created Sdtgxpl_Row, not on a row from the caller, and returns that row.
    */
   public Sdtgxpl_Row executeUdp( GxObjectCollection aColumnIndexesOld ,
                                  GxObjectCollection aColumnIndexesNew ,
                                  GxObjectCollection aFields )
   {
      oldColumnIndexes = aColumnIndexesOld;
      newColumnIndexes = aColumnIndexesNew;
      fields = aFields;
      rows = new Sdtgxpl_Row[] {new Sdtgxpl_Row()} ;
      row = rows[0];
      initialize();
      privateExecute();
      return rows[0] ;
   }

   /**
    * The row in aRow[0] is changed in place, and cleanup stores it back there. newColumnIndexes is
    * read at the same positions as oldColumnIndexes, so it needs at least as many elements.
    */
   public void execute( GxObjectCollection aColumnIndexesOld ,
                        GxObjectCollection aColumnIndexesNew ,
                        GxObjectCollection aFields ,
                        Sdtgxpl_Row[] aRow )
   {
      execute_int(aColumnIndexesOld, aColumnIndexesNew, aFields, aRow);
   }

   private void execute_int( GxObjectCollection aColumnIndexesOld ,
                             GxObjectCollection aColumnIndexesNew ,
                             GxObjectCollection aFields ,
                             Sdtgxpl_Row[] aRow )
   {
      oldColumnIndexes = aColumnIndexesOld;
      newColumnIndexes = aColumnIndexesNew;
      fields = aFields;
      row = aRow[0];
      rows = aRow;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // offset is the net count of columns added minus removed so far. It reflects only earlier
      // columns, so read positions line up only when the old indexes come in ascending order.
      offset = 0;
      for (index = 1; index <= oldColumnIndexes.size(); index = index+1)
      {
         oldColumnIndex = ((Number) oldColumnIndexes.elementAt(index - 1)).intValue();
         newColumnIndex = ((Number) newColumnIndexes.elementAt(index - 1)).intValue();
         field = (Sdtgxpl_Field)fields.elementAt(newColumnIndex - 1);
         // The date text is read once, before any insert, so every grouping below derives from the
         // same string; elementAt is 0-based, hence oldColumnIndex - 1 plus the shift.
         value = (String)row.getgxTv_Sdtgxpl_Row_Columns().elementAt((oldColumnIndex - 1)+offset);
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear() )
         {
            offset = offset+1;
            // Characters 1 to 4 are taken as the year, 6 to 7 as the month and 9 to 10 as the day,
            // so a yyyy-mm-dd layout is expected.
            newValue = GXutil.substring( value, 1, 4);
            // Each insert uses the freshly incremented offset, so several groupings of one column
            // land in consecutive positions. With oldColumnIndex 2, a year insert goes to position
            // 2 and a following quarter insert to position 3.
            row.getgxTv_Sdtgxpl_Row_Columns().add(newValue, oldColumnIndex+offset-1);
         }
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester() )
         {
            offset = offset+1;
            // Month m maps to semester Int((m - 1) / 6) + 1: month 8 gives Int(7 / 6) + 1 = 2, and
            // month 6 gives Int(5 / 6) + 1 = 1.
            newValueInt = (int) ( GXutil.Int((GXutil.val( GXutil.substring( value, 6, 2), ".")-1)/(double)6)+1);
            if ( newValueInt == 1 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer1stSemester", "");
            }
            else if ( newValueInt == 2 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer2ndSemester", "");
            }
            row.getgxTv_Sdtgxpl_Row_Columns().add(newValue, oldColumnIndex+offset-1);
         }
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter() )
         {
            offset = offset+1;
            // Same scheme in threes: month 8 gives Int(7 / 3) + 1 = 3, and month 12 gives Int(11 /
            // 3) + 1 = 4.
            newValueInt = (int) ( GXutil.Int((GXutil.val( GXutil.substring( value, 6, 2), ".")-1)/(double)3)+1);
            if ( newValueInt == 1 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer1stQuarter", "");
            }
            else if ( newValueInt == 2 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer2ndQuarter", "");
            }
            else if ( newValueInt == 3 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer3rdQuarter", "");
            }
            else if ( newValueInt == 4 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewer4thQuarter", "");
            }
            row.getgxTv_Sdtgxpl_Row_Columns().add(newValue, oldColumnIndex+offset-1);
         }
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth() )
         {
            offset = offset+1;
            // The two month characters are parsed as an integer, and 1 to 12 select the month
            // labels.
            newValueInt = (int) GXutil.lval( GXutil.substring( value, 6, 2)) ;
            if ( newValueInt == 1 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerJanuary", "");
            }
            else if ( newValueInt == 2 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerFebruary", "");
            }
            else if ( newValueInt == 3 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerMarch", "");
            }
            else if ( newValueInt == 4 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerApril", "");
            }
            else if ( newValueInt == 5 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerMay", "");
            }
            else if ( newValueInt == 6 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerJune", "");
            }
            else if ( newValueInt == 7 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerJuly", "");
            }
            else if ( newValueInt == 8 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerAugust", "");
            }
            else if ( newValueInt == 9 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerSeptember", "");
            }
            else if ( newValueInt == 10 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerOctober", "");
            }
            else if ( newValueInt == 11 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerNovember", "");
            }
            else if ( newValueInt == 12 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerDecember", "");
            }
            row.getgxTv_Sdtgxpl_Row_Columns().add(newValue, oldColumnIndex+offset-1);
         }
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek() )
         {
            offset = offset+1;
            // The date is rebuilt from its year, month and day characters for GXutil.dow, and the
            // result is mapped as 1 for Sunday through 7 for Saturday.
            newValueInt = GXutil.dow( localUtil.ymdtod( (int)(GXutil.val( GXutil.substring( value, 1, 4), ".")), (int)(GXutil.val( GXutil.substring( value, 6, 2), ".")), (int)(GXutil.val( GXutil.substring( value, 9, 2), "."))));
            if ( newValueInt == 1 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerSunday", "");
            }
            else if ( newValueInt == 2 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerMonday", "");
            }
            else if ( newValueInt == 3 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerTuesday", "");
            }
            else if ( newValueInt == 4 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerWednesday", "");
            }
            else if ( newValueInt == 5 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerThursday", "");
            }
            else if ( newValueInt == 6 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerFriday", "");
            }
            else if ( newValueInt == 7 )
            {
               newValue = httpContext.getMessage( "GXPL_QViewerSaturday", "");
            }
            row.getgxTv_Sdtgxpl_Row_Columns().add(newValue, oldColumnIndex+offset-1);
         }
         if ( field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Hidevalue() )
         {
            // Hiding takes one position off the shift and removes position oldColumnIndex + offset
            // + 1. With oldColumnIndex 2 and two inserts, offset drops from 2 to 1 and position 4
            // is removed, which is where the original column sits after the values at positions 2
            // and 3.
            offset = offset-1;
            row.getgxTv_Sdtgxpl_Row_Columns().remove(oldColumnIndex+offset+1);
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Hands the processed row back through the caller's holder before exiting.
      rows[0] = row;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      field = new Sdtgxpl_Field(remoteHandle, context);
      value = "";
      newValue = "";
      Gx_err = (short)(0);
   }

   private int offset ;
   private int index ;
   private int oldColumnIndex ;
   private int newColumnIndex ;
   private int newValueInt ;
   private short Gx_err ;
   private String value ;
   private String newValue ;
   private Sdtgxpl_Row[] rows ;
   private GxObjectCollection oldColumnIndexes ;
   private GxObjectCollection newColumnIndexes ;
   private GxObjectCollection fields ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Row row ;
}
