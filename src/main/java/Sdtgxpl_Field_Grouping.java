/*
 * Holds six flags of a field's grouping: by year, semester, quarter, month and day of week, and a
 * hide-value flag. All start false in initialize and have only getters, so they change only
 * through the GxUserType base, such as when read from JSON, and Sdtgxpl_Field gives no way to
 * replace the object.
 */
import com.genexus.GxUserType;
import com.genexus.ModelContext;

public final  class Sdtgxpl_Field_Grouping extends GxUserType
{
   public Sdtgxpl_Field_Grouping( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle, context );
      initialize();
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbyyear ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbysemester ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbymonth ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek ;
   }

   /**
    * This flag is separate from the five grouping flags; nothing here ties them together or stops
    * several grouping flags from being true at once.
    */
   public boolean getgxTv_Sdtgxpl_Field_Grouping_Hidevalue( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Hidevalue ;
   }

   public void initialize( )
   {
      gxTv_Sdtgxpl_Field_Grouping_Groupbyyear = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbysemester = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbymonth = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek = false ;
      gxTv_Sdtgxpl_Field_Grouping_Hidevalue = false ;
   }

   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbyyear ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbysemester ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbymonth ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Hidevalue ;
}
