import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * Describes one field of a query: its name, caption, data field, type and display options as text,
 * three flags, nested objects for axis, filter, order, expand-collapse and grouping, and lists of
 * conditional and value styles. Name, caption, data field, type, the quantity flag and the axis,
 * filter, order and expand-collapse objects have setters, so code can build or change a field; the
 * rest is read-only and comes in through the GxUserType base. initialize gives each member a
 * default: empty text, false, or a new empty nested object.
 */
public final  class Sdtgxpl_Field extends GxUserType
{
   public Sdtgxpl_Field( int remoteHandle ,
                         ModelContext context )
   {
      // The base constructor runs first, because initialize passes the inherited handle and
      // context to the five nested objects.
      super( remoteHandle, context );
      initialize();
   }

   public String getgxTv_Sdtgxpl_Field_Name( )
   {
      return gxTv_Sdtgxpl_Field_Name ;
   }

   public void setgxTv_Sdtgxpl_Field_Name( String value )
   {
      gxTv_Sdtgxpl_Field_Name = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Caption( )
   {
      return gxTv_Sdtgxpl_Field_Caption ;
   }

   public void setgxTv_Sdtgxpl_Field_Caption( String value )
   {
      gxTv_Sdtgxpl_Field_Caption = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Datafield( )
   {
      return gxTv_Sdtgxpl_Field_Datafield ;
   }

   public void setgxTv_Sdtgxpl_Field_Datafield( String value )
   {
      gxTv_Sdtgxpl_Field_Datafield = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Gxtype( )
   {
      return gxTv_Sdtgxpl_Field_Gxtype ;
   }

   public void setgxTv_Sdtgxpl_Field_Gxtype( String value )
   {
      // The type text is stored as given, with no check against any set of codes.
      gxTv_Sdtgxpl_Field_Gxtype = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Picture( )
   {
      return gxTv_Sdtgxpl_Field_Picture ;
   }

   public String getgxTv_Sdtgxpl_Field_Style( )
   {
      return gxTv_Sdtgxpl_Field_Style ;
   }

   public String getgxTv_Sdtgxpl_Field_Color( )
   {
      return gxTv_Sdtgxpl_Field_Color ;
   }

   public String getgxTv_Sdtgxpl_Field_Subtotals( )
   {
      return gxTv_Sdtgxpl_Field_Subtotals ;
   }

   public String getgxTv_Sdtgxpl_Field_Candragtopages( )
   {
      return gxTv_Sdtgxpl_Field_Candragtopages ;
   }

   public String getgxTv_Sdtgxpl_Field_Clientsideformula( )
   {
      return gxTv_Sdtgxpl_Field_Clientsideformula ;
   }

   /**
    * This flag is separate from the Clientsideformula text; nothing here keeps the two in step, so
    * either can be set without the other.
    */
   public boolean getgxTv_Sdtgxpl_Field_Isclientsideformula( )
   {
      return gxTv_Sdtgxpl_Field_Isclientsideformula ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Ispercentage( )
   {
      return gxTv_Sdtgxpl_Field_Ispercentage ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Isquantityfield( )
   {
      return gxTv_Sdtgxpl_Field_Isquantityfield ;
   }

   /**
    * Unlike the other two flags, this one has a setter, so code can mark a field as a quantity
    * field after reading the input.
    */
   public void setgxTv_Sdtgxpl_Field_Isquantityfield( boolean value )
   {
      gxTv_Sdtgxpl_Field_Isquantityfield = value ;
   }

   public Sdtgxpl_Field_Axis getgxTv_Sdtgxpl_Field_Axis( )
   {
      return gxTv_Sdtgxpl_Field_Axis ;
   }

   /**
    * Replaces the nested object with the given one, so the field and the caller then share it; a
    * null given here is kept and later read back as null.
    */
   public void setgxTv_Sdtgxpl_Field_Axis( Sdtgxpl_Field_Axis value )
   {
      gxTv_Sdtgxpl_Field_Axis = value ;
   }

   public Sdtgxpl_Field_Filter getgxTv_Sdtgxpl_Field_Filter( )
   {
      return gxTv_Sdtgxpl_Field_Filter ;
   }

   public void setgxTv_Sdtgxpl_Field_Filter( Sdtgxpl_Field_Filter value )
   {
      gxTv_Sdtgxpl_Field_Filter = value ;
   }

   public Sdtgxpl_Field_Order getgxTv_Sdtgxpl_Field_Order( )
   {
      return gxTv_Sdtgxpl_Field_Order ;
   }

   public void setgxTv_Sdtgxpl_Field_Order( Sdtgxpl_Field_Order value )
   {
      gxTv_Sdtgxpl_Field_Order = value ;
   }

   public Sdtgxpl_Field_ExpandCollapse getgxTv_Sdtgxpl_Field_Expandcollapse( )
   {
      return gxTv_Sdtgxpl_Field_Expandcollapse ;
   }

   public void setgxTv_Sdtgxpl_Field_Expandcollapse( Sdtgxpl_Field_ExpandCollapse value )
   {
      gxTv_Sdtgxpl_Field_Expandcollapse = value ;
   }

   /**
    * Grouping has no setter; to change it, change the object this returns.
    */
   public Sdtgxpl_Field_Grouping getgxTv_Sdtgxpl_Field_Grouping( )
   {
      return gxTv_Sdtgxpl_Field_Grouping ;
   }

   /**
    * Returns the list itself; its items are Sdtgxpl_ConditionalStyle, as fixed in initialize.
    */
   public GxObjectCollection getgxTv_Sdtgxpl_Field_Conditionalstyles( )
   {
      return gxTv_Sdtgxpl_Field_Conditionalstyles ;
   }

   public GxObjectCollection getgxTv_Sdtgxpl_Field_Valuesstyles( )
   {
      return gxTv_Sdtgxpl_Field_Valuesstyles ;
   }

   /**
    * A call drops every nested object and list set earlier, including those given through setters,
    * and builds new empty ones in their place.
    */
   public void initialize( )
   {
      gxTv_Sdtgxpl_Field_Name = "" ;
      gxTv_Sdtgxpl_Field_Caption = "" ;
      gxTv_Sdtgxpl_Field_Datafield = "" ;
      gxTv_Sdtgxpl_Field_Gxtype = "" ;
      gxTv_Sdtgxpl_Field_Picture = "" ;
      gxTv_Sdtgxpl_Field_Style = "" ;
      gxTv_Sdtgxpl_Field_Color = "" ;
      gxTv_Sdtgxpl_Field_Subtotals = "" ;
      gxTv_Sdtgxpl_Field_Candragtopages = "" ;
      gxTv_Sdtgxpl_Field_Clientsideformula = "" ;
      gxTv_Sdtgxpl_Field_Isclientsideformula = false ;
      gxTv_Sdtgxpl_Field_Ispercentage = false ;
      gxTv_Sdtgxpl_Field_Isquantityfield = false ;
      // The nested objects get this field's handle and context, so they share them with it.
      gxTv_Sdtgxpl_Field_Axis = new Sdtgxpl_Field_Axis(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Filter = new Sdtgxpl_Field_Filter(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Order = new Sdtgxpl_Field_Order(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Expandcollapse = new Sdtgxpl_Field_ExpandCollapse(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Grouping = new Sdtgxpl_Field_Grouping(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Conditionalstyles = new GxObjectCollection(Sdtgxpl_ConditionalStyle.class, "gxpl_ConditionalStyle", "GXplorerServices", remoteHandle) ;
      gxTv_Sdtgxpl_Field_Valuesstyles = new GxObjectCollection(Sdtgxpl_ValueStyle.class, "gxpl_ValueStyle", "GXplorerServices", remoteHandle) ;
   }

   protected String gxTv_Sdtgxpl_Field_Name ;
   protected String gxTv_Sdtgxpl_Field_Caption ;
   protected String gxTv_Sdtgxpl_Field_Datafield ;
   protected String gxTv_Sdtgxpl_Field_Gxtype ;
   protected String gxTv_Sdtgxpl_Field_Picture ;
   protected String gxTv_Sdtgxpl_Field_Style ;
   protected String gxTv_Sdtgxpl_Field_Color ;
   protected String gxTv_Sdtgxpl_Field_Subtotals ;
   protected String gxTv_Sdtgxpl_Field_Candragtopages ;
   protected String gxTv_Sdtgxpl_Field_Clientsideformula ;
   protected boolean gxTv_Sdtgxpl_Field_Isclientsideformula ;
   protected boolean gxTv_Sdtgxpl_Field_Ispercentage ;
   protected boolean gxTv_Sdtgxpl_Field_Isquantityfield ;
   protected Sdtgxpl_Field_Axis gxTv_Sdtgxpl_Field_Axis ;
   protected Sdtgxpl_Field_Filter gxTv_Sdtgxpl_Field_Filter ;
   protected Sdtgxpl_Field_Order gxTv_Sdtgxpl_Field_Order ;
   protected Sdtgxpl_Field_ExpandCollapse gxTv_Sdtgxpl_Field_Expandcollapse ;
   protected Sdtgxpl_Field_Grouping gxTv_Sdtgxpl_Field_Grouping ;
   protected GxObjectCollection gxTv_Sdtgxpl_Field_Conditionalstyles ;
   protected GxObjectCollection gxTv_Sdtgxpl_Field_Valuesstyles ;
}
