/*
 * Builds an XML description of an OLAP cube, with an OLAPCube root holding OLAPMeasure and
 * OLAPDimension children, from design-time and runtime field collections for a pivot table or
 * another table type. Either entry point copies its arguments into fields, calls initialize to
 * reset the working state, and then calls privateExecute. privateExecute passes the fields through
 * helper procedures, reads the culture separators and the date format, and walks the fields in the
 * order returned by gxpl_sortfields. Each visible field becomes one child element whose attributes
 * and nested elements depend on the table type and on the field's axis, order, expand/collapse,
 * filter and subtotal settings. At the end, cleanup copies the XML string and the error
 * description into slot 0 of the caller's output arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLWriter;

public final  class gxpl_getmetadataforpivottable_main extends GXProcedure
{
	/**
	 * Builds a fresh ModelContext bound to this class, for callers that have no context to pass
	 * in.
	 */
	public gxpl_getmetadataforpivottable_main( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( gxpl_getmetadataforpivottable_main.class ), "");
	}

	/**
	 * Uses the caller's context instead of building a new one.
	 */
	public gxpl_getmetadataforpivottable_main( int remoteHandle ,
											   ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	// The generated XML goes to aP7; the error description is returned.
	public String executeUdp( GxObjectCollection aP0 ,
							  GxObjectCollection aP1 ,
							  String aP2 ,
							  boolean aP3 ,
							  boolean aP4 ,
							  String aP5 ,
							  String aP6 ,
							  String[] aP7 )
	{
		AV39DesignFields = aP0;
		AV27RuntimeFields = aP1;
		AV29TableType = aP2;
		AV38AllowAxesOrderChange = aP3;
		AV40RememberLayout = aP4;
		AV56ShowAxesSelectors = aP5;
		AV60ShowDataLabelsIn = aP6;
		this.aP7 = aP7;
		// A private one-element array receives the error description from cleanup, so the error
		// can be handed back as the return value instead of through a caller array.
		this.aP8 = new String[] {""};
		// initialize must run before privateExecute because it allocates the holder arrays that
		// privateExecute writes into first. Without it, the first holder store would throw a
		// NullPointerException, since those array fields start out null.
		initialize();
		privateExecute();
		return aP8[0];
	}

	/**
	 * The caller supplies both output arrays. Slot 0 of aP7 receives the XML and slot 0 of aP8 the
	 * error description, and both are filled only when the run reaches cleanup.
	 */
	public void execute( GxObjectCollection aP0 ,
						 GxObjectCollection aP1 ,
						 String aP2 ,
						 boolean aP3 ,
						 boolean aP4 ,
						 String aP5 ,
						 String aP6 ,
						 String[] aP7 ,
						 String[] aP8 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6, aP7, aP8);
	}

	private void execute_int( GxObjectCollection aP0 ,
							  GxObjectCollection aP1 ,
							  String aP2 ,
							  boolean aP3 ,
							  boolean aP4 ,
							  String aP5 ,
							  String aP6 ,
							  String[] aP7 ,
							  String[] aP8 )
	{
		AV39DesignFields = aP0;
		AV27RuntimeFields = aP1;
		AV29TableType = aP2;
		AV38AllowAxesOrderChange = aP3;
		AV40RememberLayout = aP4;
		AV56ShowAxesSelectors = aP5;
		AV60ShowDataLabelsIn = aP6;
		this.aP7 = aP7;
		this.aP8 = aP8;
		initialize();
		privateExecute();
	}

	private void privateExecute( )
	{
		AV42ErrDsc = "";
		// Each single-element array acts as a by-reference parameter. The current value goes into
		// slot 0, the helper may replace it, and the value is copied back into the field after the
		// call. Dropping the copy-back would leave the field at its pre-call value.
		fieldsHolder[0] = AV16Fields;
		// Produces the working field list in fieldsHolder from the design fields, the runtime
		// fields and the axes-order flag. Every later step reads AV16Fields rather than the two
		// input collections.
		new gxpl_substitutefieldvalues(remoteHandle, context).execute( AV39DesignFields,  AV27RuntimeFields,  AV38AllowAxesOrderChange,  fieldsHolder) ;
		AV16Fields = fieldsHolder[0];
		// Reloaded with the just-updated list, so gxpl_makespecialfields works on the output of
		// the previous step.
		fieldsHolder[0] = AV16Fields;
		groupingIndexesHolder[0] = AV57FieldsWithAnyGroupingFieldIndexes;
		columnIndexesHolder[0] = AV58ColumnsWithAnyGroupingFieldIndexes;
		quantityNeededHolder[0] = AV59QuantityFieldNeeded;
		// The boolean argument tells the helper whether the table type equals "PivotTable".
		new gxpl_makespecialfields(remoteHandle, context).execute( fieldsHolder,  GXutil.strcmp(AV29TableType, "PivotTable")==0,  groupingIndexesHolder,  columnIndexesHolder,  quantityNeededHolder) ;
		AV16Fields = fieldsHolder[0];
		AV57FieldsWithAnyGroupingFieldIndexes = groupingIndexesHolder[0];
		AV58ColumnsWithAnyGroupingFieldIndexes = columnIndexesHolder[0];
		AV59QuantityFieldNeeded = quantityNeededHolder[0];
		// charHolder6 and charHolder7 are shared scratch holders, reused below for the separators,
		// the picture and the conditional operators. Each use reloads slot 0 before the call and
		// reads it back right after.
		charHolder6[0] = AV43DecimalSeparator;
		charHolder7[0] = AV47ThousandsSeparator;
		new gxpl_getcultureseparators(remoteHandle, context).execute( charHolder6,  charHolder7) ;
		AV43DecimalSeparator = charHolder6[0];
		AV47ThousandsSeparator = charHolder7[0];
		// The request language selects the date format from the configuration. Together with the
		// separators, it fills the root attributes written next.
		AV54Language = httpContext.getLanguage( );
		AV48DateFormat = AV49Config.getdatefmt(AV54Language);
		// The writer builds the document into a string, which is read out only after the root
		// element is closed at the end.
		AV34XMLWriter.openToString();
		AV34XMLWriter.writeStartDocument("UTF-8", 0);
		AV34XMLWriter.writeStartElement("OLAPCube");
		AV34XMLWriter.writeAttribute("format", "compact");
		AV34XMLWriter.writeAttribute("decimalSeparator", AV43DecimalSeparator);
		AV34XMLWriter.writeAttribute("thousandsSeparator", AV47ThousandsSeparator);
		AV34XMLWriter.writeAttribute("dateFormat", AV48DateFormat);
		// When the layout should not be remembered, forceDefaultView="yes" is added; otherwise the
		// attribute is left out rather than written as "no".
		if ( ! AV40RememberLayout )
		{
			AV34XMLWriter.writeAttribute("forceDefaultView", "yes");
		}
		// ShowDataLabelsIn is written only for the "PivotTable" type.
		if ( GXutil.strcmp(AV29TableType, "PivotTable") == 0 )
		{
			AV34XMLWriter.writeAttribute("ShowDataLabelsIn", AV60ShowDataLabelsIn);
		}
		fieldNumbersHolder[0] = AV15FieldNumbers;
		// gxpl_sortfields returns the output order as 1-based positions into AV16Fields, not as
		// field objects.
		new gxpl_sortfields(remoteHandle, context).execute( AV16Fields,  fieldNumbersHolder) ;
		AV15FieldNumbers = fieldNumbersHolder[0];
		// Loop indexes are 1-based and converted with -1 on each elementAt call, as in every inner
		// loop. Example: field numbers [3, 1, 2] make the first pass read AV16Fields.elementAt(2),
		// which is the third field.
		fieldIndex = 1;
		while ( fieldIndex <= AV15FieldNumbers.size() )
		{
			AV14FieldNumber = ((Number) AV15FieldNumbers.elementAt(-1+fieldIndex)).intValue() ;
			AV13Field = (Sdtgxpl_Field)AV16Fields.elementAt(-1+AV14FieldNumber);
			// Invisible fields produce no element at all, but the index still advances at the
			// bottom of the loop.
			if ( new gxpl_isvisiblefield(remoteHandle, context).executeUdp( AV13Field) )
			{
				// Summarize is "no" when subtotals are "No" and "yes" for any other value,
				// including "Hidden". Outside pivot tables it is always "no".
				if ( GXutil.strcmp(AV29TableType, "PivotTable") == 0 )
				{
					AV28Summarize = ((GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Subtotals(), "No")==0) ? "no" : "yes");
				}
				else
				{
					AV28Summarize = "no";
				}
				// Example: Gxtype "I" or "R" gives "right"; any other type, including an empty
				// one, gives "left".
				AV8Align = ((GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Gxtype(), "I")==0) || (GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Gxtype(), "R")==0) ? "right" : "left");
				charHolder7[0] = AV44Picture;
				new gxpl_pivottablefieldpicture(remoteHandle, context).execute( AV13Field,  charHolder7) ;
				AV44Picture = charHolder7[0];
				// Only Data-axis fields of a pivot table become measures. Every other field,
				// including a Data-axis field in a non-pivot table, falls to the dimension branch.
				if ( ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Data") == 0 ) && ( GXutil.strcmp(AV29TableType, "PivotTable") == 0 ) )
				{
					// Measures always default to sum and offer the same five aggregators; nothing
					// on the field changes these two values.
					AV11DefaultAggregation = "sum";
					AV36ValidAggregations = "sum;avg;count;min;max";
					AV34XMLWriter.writeStartElement("OLAPMeasure");
					// The measure popup is disabled for "NoneSelector" and "OnlyValuesSelector".
					// Any other selector value enables it.
					if ( ( GXutil.strcmp(AV56ShowAxesSelectors, "NoneSelector") == 0 ) || ( GXutil.strcmp(AV56ShowAxesSelectors, "OnlyValuesSelector") == 0 ) )
					{
						AV34XMLWriter.writeAttribute("popupDisabled", "true");
					}
					else
					{
						AV34XMLWriter.writeAttribute("popupDisabled", "false");
					}
					AV34XMLWriter.writeAttribute("name", AV13Field.getgxTv_Sdtgxpl_Field_Name());
					// displayName and description both carry the caption.
					AV34XMLWriter.writeAttribute("displayName", AV13Field.getgxTv_Sdtgxpl_Field_Caption());
					AV34XMLWriter.writeAttribute("description", AV13Field.getgxTv_Sdtgxpl_Field_Caption());
					AV34XMLWriter.writeAttribute("dataField", AV13Field.getgxTv_Sdtgxpl_Field_Datafield());
					AV34XMLWriter.writeAttribute("defaultAggregator", AV11DefaultAggregation);
					AV34XMLWriter.writeAttribute("validAggregators", AV36ValidAggregations);
					AV34XMLWriter.writeAttribute("summarize", AV28Summarize);
					AV34XMLWriter.writeAttribute("align", AV8Align);
					AV34XMLWriter.writeAttribute("picture", AV44Picture);
					// A formula attribute appears only for client-side formula fields.
					if ( AV13Field.getgxTv_Sdtgxpl_Field_Isclientsideformula() )
					{
						AV34XMLWriter.writeAttribute("formula", AV13Field.getgxTv_Sdtgxpl_Field_Clientsideformula());
					}
					// dataType is skipped when the field has no Gxtype; otherwise the domain
					// description of the type is written in lower case.
					if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Gxtype(), "") != 0 )
					{
						AV50DataType = gxdomaingxpl_gxtype.getDescription(httpContext,AV13Field.getgxTv_Sdtgxpl_Field_Gxtype());
						AV34XMLWriter.writeAttribute("dataType", GXutil.lower( AV50DataType));
					}
					// The inner call turns the field style into a style-or-class value first. The
					// outer call then combines that result with the field color to form the format
					// attribute.
					AV34XMLWriter.writeAttribute("format", new gxpl_setstylecolor(remoteHandle, context).executeUdp( new gxpl_styleorclass(remoteHandle, context).executeUdp( AV13Field.getgxTv_Sdtgxpl_Field_Style()),  AV13Field.getgxTv_Sdtgxpl_Field_Color()));
					// conditionalFormats is opened only when at least one conditional style
					// exists, so an empty list writes no element instead of an empty one.
					if ( AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().size() > 0 )
					{
						AV34XMLWriter.writeStartElement("conditionalFormats");
						conditionalIndex = 1;
						while ( conditionalIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().size() )
						{
							AV51ConditionalStyle = (Sdtgxpl_ConditionalStyle)AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().elementAt(-1+conditionalIndex);
							AV34XMLWriter.writeStartElement("rule");
							AV34XMLWriter.writeAttribute("format", new gxpl_styleorclass(remoteHandle, context).executeUdp( AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Style()));
							charHolder7[0] = AV52Op1;
							charHolder6[0] = AV53Op2;
							// The operator helper fills op1 and op2 from the stored operator. op2
							// and value2 are written only when the second operator comes back
							// non-empty, so a rule carries either one comparison or two.
							new gxpl_translatecondstylesoperators(remoteHandle, context).execute( AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Operator(),  charHolder7,  charHolder6) ;
							AV52Op1 = charHolder7[0];
							AV53Op2 = charHolder6[0];
							AV34XMLWriter.writeAttribute("op1", AV52Op1);
							AV34XMLWriter.writeAttribute("value1", AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Value1());
							if ( GXutil.strcmp(AV53Op2, "") != 0 )
							{
								AV34XMLWriter.writeAttribute("op2", AV53Op2);
								AV34XMLWriter.writeAttribute("value2", AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Value2());
							}
							AV34XMLWriter.writeEndElement();
							conditionalIndex = conditionalIndex+1;
						}
						AV34XMLWriter.writeEndElement();
					}
					// Closes OLAPMeasure; the rule elements above must be complete before this
					// point.
					AV34XMLWriter.writeEndElement();
				}
				else
				{
					if ( GXutil.strcmp(AV29TableType, "PivotTable") == 0 )
					{
						// Example: a field with Candragtopages "FALSE" on the Rows axis gets
						// "rows;columns;hidden". The same field on the Pages axis still gets the
						// four-entry list that includes filters.
						if ( ( GXutil.strcmp(GXutil.lower( AV13Field.getgxTv_Sdtgxpl_Field_Candragtopages()), "false") == 0 ) && ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Pages") != 0 ) )
						{
							AV32ValidPositions = "rows;columns;hidden";
						}
						else
						{
							AV32ValidPositions = "filters;rows;columns;hidden";
						}
						// The axis type maps Rows to rows, Columns to columns, Pages to filters
						// and Hidden to hidden.
						if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Rows") == 0 )
						{
							AV12DefaultPosition = "rows";
						}
						else
						{
							if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Columns") == 0 )
							{
								AV12DefaultPosition = "columns";
							}
							else
							{
								if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Pages") == 0 )
								{
									AV12DefaultPosition = "filters";
								}
								else
								{
									if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Hidden") == 0 )
									{
										AV12DefaultPosition = "hidden";
									}
								}
							}
						}
					}
					else
					{
						// Non-pivot tables allow only rows or hidden. A Hidden field defaults to
						// "hidden", and every other field, whatever its axis, defaults to "rows".
						AV12DefaultPosition = ((GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Hidden")==0) ? "hidden" : "rows");
						AV32ValidPositions = "rows;hidden";
					}
					// The order type is lowercased for output, so "Custom" becomes "custom". The
					// attribute itself is omitted when the unlowered type is "None".
					AV25Order = GXutil.lower( AV13Field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type());
					AV34XMLWriter.writeStartElement("OLAPDimension");
					// The dimension popup is disabled for "NoneSelector" and
					// "OnlyFunctionTypeSelector", which is a different pair from the one used for
					// measures.
					if ( ( GXutil.strcmp(AV56ShowAxesSelectors, "NoneSelector") == 0 ) || ( GXutil.strcmp(AV56ShowAxesSelectors, "OnlyFunctionTypeSelector") == 0 ) )
					{
						AV34XMLWriter.writeAttribute("popupDisabled", "true");
					}
					else
					{
						AV34XMLWriter.writeAttribute("popupDisabled", "false");
					}
					AV34XMLWriter.writeAttribute("name", AV13Field.getgxTv_Sdtgxpl_Field_Name());
					AV34XMLWriter.writeAttribute("displayName", AV13Field.getgxTv_Sdtgxpl_Field_Caption());
					AV34XMLWriter.writeAttribute("description", AV13Field.getgxTv_Sdtgxpl_Field_Caption());
					AV34XMLWriter.writeAttribute("dataField", AV13Field.getgxTv_Sdtgxpl_Field_Datafield());
					AV34XMLWriter.writeAttribute("defaultPosition", AV12DefaultPosition);
					AV34XMLWriter.writeAttribute("validPositions", AV32ValidPositions);
					AV34XMLWriter.writeAttribute("summarize", AV28Summarize);
					AV34XMLWriter.writeAttribute("align", AV8Align);
					AV34XMLWriter.writeAttribute("picture", AV44Picture);
					if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "None") != 0 )
					{
						AV34XMLWriter.writeAttribute("order", AV25Order);
					}
					if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Gxtype(), "") != 0 )
					{
						AV50DataType = gxdomaingxpl_gxtype.getDescription(httpContext,AV13Field.getgxTv_Sdtgxpl_Field_Gxtype());
						AV34XMLWriter.writeAttribute("dataType", GXutil.lower( AV50DataType));
					}
					AV34XMLWriter.writeAttribute("format", new gxpl_setstylecolor(remoteHandle, context).executeUdp( new gxpl_styleorclass(remoteHandle, context).executeUdp( AV13Field.getgxTv_Sdtgxpl_Field_Style()),  AV13Field.getgxTv_Sdtgxpl_Field_Color()));
					if ( AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().size() > 0 )
					{
						AV34XMLWriter.writeStartElement("conditionalFormats");
						conditionalIndex = 1;
						while ( conditionalIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().size() )
						{
							AV51ConditionalStyle = (Sdtgxpl_ConditionalStyle)AV13Field.getgxTv_Sdtgxpl_Field_Conditionalstyles().elementAt(-1+conditionalIndex);
							AV34XMLWriter.writeStartElement("rule");
							AV34XMLWriter.writeAttribute("format", new gxpl_styleorclass(remoteHandle, context).executeUdp( AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Style()));
							charHolder7[0] = AV52Op1;
							charHolder6[0] = AV53Op2;
							new gxpl_translatecondstylesoperators(remoteHandle, context).execute( AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Operator(),  charHolder7,  charHolder6) ;
							AV52Op1 = charHolder7[0];
							AV53Op2 = charHolder6[0];
							AV34XMLWriter.writeAttribute("op1", AV52Op1);
							AV34XMLWriter.writeAttribute("value1", AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Value1());
							if ( GXutil.strcmp(AV53Op2, "") != 0 )
							{
								AV34XMLWriter.writeAttribute("op2", AV53Op2);
								AV34XMLWriter.writeAttribute("value2", AV51ConditionalStyle.getgxTv_Sdtgxpl_ConditionalStyle_Value2());
							}
							AV34XMLWriter.writeEndElement();
							conditionalIndex = conditionalIndex+1;
						}
						AV34XMLWriter.writeEndElement();
					}
					// A Custom order lists its values in sequence inside customOrder. Other order
					// types write no customOrder element.
					if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Type(), "Custom") == 0 )
					{
						AV34XMLWriter.writeStartElement("customOrder");
						customOrderIndex = 1;
						while ( customOrderIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Values().size() )
						{
							AV33Value = (String)AV13Field.getgxTv_Sdtgxpl_Field_Order().getgxTv_Sdtgxpl_Field_Order_Values().elementAt(-1+customOrderIndex);
							// Custom order entries are written as "Value" elements with a capital
							// V, unlike the lower-case "value" elements of the expand, filter and
							// formatValues sections.
							AV34XMLWriter.writeElement("Value", AV33Value);
							customOrderIndex = customOrderIndex+1;
						}
						AV34XMLWriter.writeEndElement();
					}
					// Expand state and per-value formats are written only for fields on the Rows
					// or Columns axis. Fields on the filter or hidden positions get neither.
					if ( ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Rows") == 0 ) || ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Field_Axis_Type(), "Columns") == 0 ) )
					{
						// CollapseAllValues writes an empty expand element, while ExpandSomeValues
						// lists the values to expand inside it. Any other type writes no expand
						// element.
						if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Expandcollapse().getgxTv_Sdtgxpl_Field_ExpandCollapse_Type(), "CollapseAllValues") == 0 )
						{
							AV34XMLWriter.writeStartElement("expand");
							AV34XMLWriter.writeEndElement();
						}
						else
						{
							if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Expandcollapse().getgxTv_Sdtgxpl_Field_ExpandCollapse_Type(), "ExpandSomeValues") == 0 )
							{
								AV34XMLWriter.writeStartElement("expand");
								expandIndex = 1;
								while ( expandIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Expandcollapse().getgxTv_Sdtgxpl_Field_ExpandCollapse_Values().size() )
								{
									AV33Value = (String)AV13Field.getgxTv_Sdtgxpl_Field_Expandcollapse().getgxTv_Sdtgxpl_Field_ExpandCollapse_Values().elementAt(-1+expandIndex);
									AV34XMLWriter.writeElement("value", AV33Value);
									expandIndex = expandIndex+1;
								}
								AV34XMLWriter.writeEndElement();
							}
						}
						if ( AV13Field.getgxTv_Sdtgxpl_Field_Valuesstyles().size() > 0 )
						{
							AV34XMLWriter.writeStartElement("formatValues");
							valueStyleIndex = 1;
							while ( valueStyleIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Valuesstyles().size() )
							{
								AV45ValueStyle = (Sdtgxpl_ValueStyle)AV13Field.getgxTv_Sdtgxpl_Field_Valuesstyles().elementAt(-1+valueStyleIndex);
								AV34XMLWriter.writeStartElement("value");
								AV34XMLWriter.writeAttribute("format", new gxpl_styleorclass(remoteHandle, context).executeUdp( AV45ValueStyle.getgxTv_Sdtgxpl_ValueStyle_Style()));
								// The propagate flag becomes recursive="yes" or "no". The styled
								// value itself is written as the element's text content.
								AV34XMLWriter.writeAttribute("recursive", ((AV45ValueStyle.getgxTv_Sdtgxpl_ValueStyle_Propagate()) ? "yes" : "no"));
								AV34XMLWriter.writeText(AV45ValueStyle.getgxTv_Sdtgxpl_ValueStyle_Value());
								AV34XMLWriter.writeEndElement();
								valueStyleIndex = valueStyleIndex+1;
							}
							AV34XMLWriter.writeEndElement();
						}
					}
					// By Java precedence, && binds before ||, so this reads: filter is not
					// ShowAllValues, or subtotals are neither "Yes" nor "No". Example:
					// ShowAllValues with subtotals "Hidden" enters; ShowAllValues with "Yes" skips
					// the whole block.
					if ( ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "ShowAllValues") != 0 ) || ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Subtotals(), "Yes") != 0 ) && ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Subtotals(), "No") != 0 ) )
					{
						// With all values shown but subtotals hidden, only the TOTAL row is
						// excluded.
						if ( ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "ShowAllValues") == 0 ) && ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Subtotals(), "Hidden") == 0 ) )
						{
							AV34XMLWriter.writeStartElement("exclude");
							AV34XMLWriter.writeElement("value", "TOTAL");
							AV34XMLWriter.writeEndElement();
						}
						else
						{
							// HideAllValues is expressed as an empty include element, so no value
							// passes the filter.
							if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "HideAllValues") == 0 )
							{
								AV34XMLWriter.writeStartElement("include");
								AV34XMLWriter.writeEndElement();
							}
							else
							{
								// ShowSomeValues lists the allowed values. If the filter type
								// matches none of the three cases, nothing is written.
								if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Type(), "ShowSomeValues") == 0 )
								{
									AV34XMLWriter.writeStartElement("include");
									filterValueIndex = 1;
									while ( filterValueIndex <= AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Values().size() )
									{
										AV33Value = (String)AV13Field.getgxTv_Sdtgxpl_Field_Filter().getgxTv_Sdtgxpl_Field_Filter_Values().elementAt(-1+filterValueIndex);
										AV34XMLWriter.writeElement("value", AV33Value);
										filterValueIndex = filterValueIndex+1;
									}
									// When subtotals are "Yes", TOTAL is appended so the total row
									// survives the value filter.
									if ( GXutil.strcmp(AV13Field.getgxTv_Sdtgxpl_Field_Subtotals(), "Yes") == 0 )
									{
										AV34XMLWriter.writeElement("value", "TOTAL");
									}
									AV34XMLWriter.writeEndElement();
								}
							}
						}
					}
					// Closes OLAPDimension, so every nested element above must already be
					// complete.
					AV34XMLWriter.writeEndElement();
				}
			}
			fieldIndex = fieldIndex+1;
		}
		// Closes the OLAPCube root opened before the field loop.
		AV34XMLWriter.writeEndElement();
		// The string is read out before the writer is closed.
		AV41XML = AV34XMLWriter.getResultingString();
		AV34XMLWriter.close();
		cleanup();
	}

	protected void cleanup( )
	{
		// Outputs are published here, at the end of privateExecute, into slot 0 of whichever
		// arrays the entry point stored.
		this.aP7[0] = gxpl_getmetadataforpivottable_main.this.AV41XML;
		this.aP8[0] = gxpl_getmetadataforpivottable_main.this.AV42ErrDsc;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * Resets every working value and allocates each one-element holder, so each call starts from
	 * empty collections and strings even when the instance is reused.
	 */
	public void initialize( )
	{
		AV41XML = "";
		AV42ErrDsc = "";
		AV16Fields = new GxObjectCollection(Sdtgxpl_Field.class, "gxpl_Field", "GXplorerServices", remoteHandle);
		fieldsHolder = new GxObjectCollection[1];
		AV57FieldsWithAnyGroupingFieldIndexes = new GxObjectCollection(Integer.class, "internal", "");
		groupingIndexesHolder = new GxObjectCollection[1];
		AV58ColumnsWithAnyGroupingFieldIndexes = new GxObjectCollection(Integer.class, "internal", "");
		quantityNeededHolder = new boolean[1];
		AV43DecimalSeparator = "";
		AV47ThousandsSeparator = "";
		AV54Language = "";
		AV48DateFormat = "";
		AV49Config = new Sdtgxpl_Config(remoteHandle, context);
		AV34XMLWriter = new XMLWriter();
		AV15FieldNumbers = new GxObjectCollection(Integer.class, "internal", "");
		columnIndexesHolder = new GxObjectCollection[1];
		fieldNumbersHolder = new GxObjectCollection[1];
		AV13Field = new Sdtgxpl_Field(remoteHandle, context);
		AV28Summarize = "";
		AV8Align = "";
		AV44Picture = "";
		AV11DefaultAggregation = "";
		AV36ValidAggregations = "";
		AV50DataType = "";
		AV51ConditionalStyle = new Sdtgxpl_ConditionalStyle(remoteHandle, context);
		AV52Op1 = "";
		AV53Op2 = "";
		AV32ValidPositions = "";
		AV12DefaultPosition = "";
		AV25Order = "";
		charHolder7 = new String[1];
		charHolder6 = new String[1];
		AV33Value = "";
		AV45ValueStyle = new Sdtgxpl_ValueStyle(remoteHandle, context);
		Gx_err = (short)(0);
	}

	private short Gx_err ;
	private int fieldIndex ;
	private int AV14FieldNumber ;
	private int conditionalIndex ;
	private int customOrderIndex ;
	private int expandIndex ;
	private int valueStyleIndex ;
	private int filterValueIndex ;
	private String AV29TableType ;
	private String AV56ShowAxesSelectors ;
	private String AV60ShowDataLabelsIn ;
	private String AV41XML ;
	private String AV42ErrDsc ;
	private String AV43DecimalSeparator ;
	private String AV47ThousandsSeparator ;
	private String AV54Language ;
	private String AV48DateFormat ;
	private String AV28Summarize ;
	private String AV8Align ;
	private String AV44Picture ;
	private String AV11DefaultAggregation ;
	private String AV36ValidAggregations ;
	private String AV50DataType ;
	private String AV52Op1 ;
	private String AV53Op2 ;
	private String AV32ValidPositions ;
	private String AV12DefaultPosition ;
	private String AV25Order ;
	/**
	 * These two holders are shared by several unrelated helper calls; each value is copied in and
	 * out around its own call.
	 */
	private String[] charHolder7 ;
	private String[] charHolder6 ;
	private String AV33Value ;
	private boolean AV38AllowAxesOrderChange ;
	private boolean AV40RememberLayout ;
	private boolean AV59QuantityFieldNeeded ;
	private boolean[] quantityNeededHolder ;
	private Sdtgxpl_Config AV49Config ;
	/**
	 * Output arrays supplied by the entry point; only slot 0 is written, in cleanup.
	 */
	private String[] aP7 ;
	private String[] aP8 ;
	private XMLWriter AV34XMLWriter ;
	private GxObjectCollection AV39DesignFields ;
	private GxObjectCollection AV27RuntimeFields ;
	/**
	 * Working field list after the helper steps; AV15FieldNumbers holds 1-based positions into it.
	 */
	private GxObjectCollection AV16Fields ;
	private GxObjectCollection[] fieldsHolder ;
	private GxObjectCollection AV57FieldsWithAnyGroupingFieldIndexes ;
	private GxObjectCollection[] groupingIndexesHolder ;
	private GxObjectCollection AV58ColumnsWithAnyGroupingFieldIndexes ;
	private GxObjectCollection AV15FieldNumbers ;
	private GxObjectCollection[] columnIndexesHolder ;
	private GxObjectCollection[] fieldNumbersHolder ;
	private Sdtgxpl_ConditionalStyle AV51ConditionalStyle ;
	private Sdtgxpl_Field AV13Field ;
	private Sdtgxpl_ValueStyle AV45ValueStyle ;
}
