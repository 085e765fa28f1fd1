/*
 * Builds the label for one row's category. For each visible category field, it finds that field's
 * column in the row and joins the values with ", " in two forms: the raw values trimmed, and the
 * values formatted by the field's picture. The display form may then be cut to a maximum length
 * with an ellipsis, while the uncut formatted text and the raw text are kept as well. cleanup
 * writes the three results to the caller's arrays as display text, full text and raw text, and the
 * raw text is also what executeUdp returns.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getcategoryvalue extends GXProcedure
{
   public gxpl_getcategoryvalue( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext( gxpl_getcategoryvalue.class ), "" );
   }

   public gxpl_getcategoryvalue( int remoteHandle ,
                                 ModelContext context )
   {
      super( remoteHandle ,context, "");
   }

   /**
    * Returns the raw joined text through its own one-slot holder. The display and full texts still
    * come back through aP4 and aP5.
    */
   public String executeUdp( GxObjectCollection aP0 ,
                             GxObjectCollection aP1 ,
                             Sdtgxpl_Row aP2 ,
                             int aP3 ,
                             String[] aP4 ,
                             String[] aP5 )
   {
      gxpl_getcategoryvalue.this.AV13Categories = aP0;
      gxpl_getcategoryvalue.this.AV8AllFieldNames = aP1;
      gxpl_getcategoryvalue.this.AV10Row = aP2;
      gxpl_getcategoryvalue.this.AV15MaxCategoryLabelLength = aP3;
      gxpl_getcategoryvalue.this.aP4 = aP4;
      gxpl_getcategoryvalue.this.aP5 = aP5;
      gxpl_getcategoryvalue.this.aP6 = new String[] {""};
      initialize();
      privateExecute();
      return aP6[0] ;
   }

   public void execute( GxObjectCollection aP0 ,
                        GxObjectCollection aP1 ,
                        Sdtgxpl_Row aP2 ,
                        int aP3 ,
                        String[] aP4 ,
                        String[] aP5 ,
                        String[] aP6 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6);
   }

   private void execute_int( GxObjectCollection aP0 ,
                             GxObjectCollection aP1 ,
                             Sdtgxpl_Row aP2 ,
                             int aP3 ,
                             String[] aP4 ,
                             String[] aP5 ,
                             String[] aP6 )
   {
      gxpl_getcategoryvalue.this.AV13Categories = aP0;
      gxpl_getcategoryvalue.this.AV8AllFieldNames = aP1;
      gxpl_getcategoryvalue.this.AV10Row = aP2;
      gxpl_getcategoryvalue.this.AV15MaxCategoryLabelLength = aP3;
      gxpl_getcategoryvalue.this.aP4 = aP4;
      gxpl_getcategoryvalue.this.aP5 = aP5;
      gxpl_getcategoryvalue.this.aP6 = aP6;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      categoryIndex = 1 ;
      // categoryIndex is 1-based, hence the -1 when reading each category.
      while ( categoryIndex <= AV13Categories.size() )
      {
         AV14Category = (Sdtgxpl_Field)AV13Categories.elementAt(-1+categoryIndex);
         // Hidden categories add nothing to any of the three texts.
         if ( new gxpl_isvisiblefield(remoteHandle, context).executeUdp( AV14Category) )
         {
            // indexof gives the 1-based position of the field's data field among all field names.
            // The code uses that position as the row's column number, hence the -1.
            AV9ColumnIndex = AV8AllFieldNames.indexof(AV14Category.getgxTv_Sdtgxpl_Field_Datafield()) ;
            AV12ValueAux = (String)AV10Row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+AV9ColumnIndex) ;
            // An empty result so far means no separator is added, so a blank first value is not
            // followed by a comma.
            if ( GXutil.strcmp(AV17OriginalCategoryValue, "") == 0 )
            {
               AV17OriginalCategoryValue = GXutil.trim( AV12ValueAux) ;
            }
            else
            {
               AV17OriginalCategoryValue = AV17OriginalCategoryValue + ", " + GXutil.trim( AV12ValueAux) ;
            }
            // The raw value is loaded into the output slot first, and applypicture writes the
            // formatted text back into that same slot.
            GXv_char2[0] = AV12ValueAux;
            new gxpl_applypicture(remoteHandle, context).execute( AV12ValueAux, AV14Category.getgxTv_Sdtgxpl_Field_Gxtype(), AV14Category.getgxTv_Sdtgxpl_Field_Picture(), GXv_char2) ;
            AV12ValueAux = GXv_char2[0] ;
            if ( GXutil.strcmp(AV11Value, "") == 0 )
            {
               AV11Value = AV11Value + GXutil.trim( AV12ValueAux) ;
            }
            else
            {
               AV11Value = AV11Value + ", " + GXutil.trim( AV12ValueAux) ;
            }
         }
         categoryIndex = categoryIndex+1 ;
      }
      // Saved before truncation so the caller also gets the full formatted label.
      AV16FullValue = AV11Value ;
      /* Truncate the label with an ellipsis when it exceeds the maximum length */
      if ( ( AV15MaxCategoryLabelLength != 0 ) && ( GXutil.len( AV11Value) > AV15MaxCategoryLabelLength ) )
      {
         // For example, a max of 8 with "North, Europe" (13 characters) keeps the first 5
         // characters and adds the ellipsis, giving "North...", exactly 8 characters. A max of 3
         // or less leaves no room, so the label becomes empty. A max of 0 means no limit.
         if ( AV15MaxCategoryLabelLength > 3 )
         {
            AV11Value = GXutil.substring( AV11Value, 1, AV15MaxCategoryLabelLength-3) + "..." ;
         }
         else
         {
            AV11Value = "" ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The three outputs are the display label, the untruncated formatted label and the raw
      // label.
      this.aP4[0] = gxpl_getcategoryvalue.this.AV11Value;
      this.aP5[0] = gxpl_getcategoryvalue.this.AV16FullValue;
      this.aP6[0] = gxpl_getcategoryvalue.this.AV17OriginalCategoryValue;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // All three results start empty, which is also what the caller gets when no category is
      // visible.
      AV11Value = "" ;
      AV16FullValue = "" ;
      AV17OriginalCategoryValue = "" ;
      AV14Category = new Sdtgxpl_Field(remoteHandle, context);
      AV12ValueAux = "" ;
      Gx_err = (short)(0) ;
      GXv_char2 = new String [1] ;
   }

   private short Gx_err ;
   private int AV15MaxCategoryLabelLength ;
   private int categoryIndex ;
   private int AV9ColumnIndex ;
   private String AV11Value ;
   private String AV16FullValue ;
   private String AV17OriginalCategoryValue ;
   private String AV12ValueAux ;
   private String GXv_char2[] ;
   private String[] aP4 ;
   private String[] aP5 ;
   private String[] aP6 ;
   private GxObjectCollection AV13Categories ;
   private GxObjectCollection AV8AllFieldNames ;
   private Sdtgxpl_Field AV14Category ;
   private Sdtgxpl_Row AV10Row ;
}
