/*
 * Runs a Data Provider named by its class, with parameters given as text, and turns its output
 * into a recordset returned through the caller's one-element array. Runtime values are merged into
 * the declared parameters, and the resulting values form a cache key; with caching on, a recordset
 * stored in the web session under that key is returned without running anything. Otherwise
 * reflection finds executeUdp, converts each value to its declared type and invokes it. The SDT
 * output is rewritten as a generic struct tree, flattened into a recordset, given updated field
 * names, and cached when it carries no error.
 */
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.webpanels.WebSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final  class gxpl_getrecordsetdataprovider extends GXProcedure
{
   public gxpl_getrecordsetdataprovider( int remoteHandle ,
                                         ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( boolean aUseCache ,
                        Sdtgxpl_DataproviderInfo aDataproviderInfo ,
                        GxObjectCollection aRuntimeParameters ,
                        Sdtgxpl_Recordset[] aRecordset )
   {
      execute_int(aUseCache, aDataproviderInfo, aRuntimeParameters, aRecordset);
   }

   private void execute_int( boolean aUseCache ,
                             Sdtgxpl_DataproviderInfo aDataproviderInfo ,
                             GxObjectCollection aRuntimeParameters ,
                             Sdtgxpl_Recordset[] aRecordset )
   {
      useCache = aUseCache;
      dataproviderInfo = aDataproviderInfo;
      runtimeParameters = aRuntimeParameters;
      recordsetOut = aRecordset;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Parameters without a runtime value keep their own, so this gives no error */
      parametersOut[0] = parameters;
      strOut[0] = "" ;
      new gxpl_substituteparametervalues(remoteHandle, context).execute( dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Parameters(), runtimeParameters, true, parametersOut, strOut) ;
      parameters = parametersOut[0] ;
      index = 1 ;
      while ( index <= parameters.size() )
      {
         // Every value is followed by a comma, so values 10 and UY give 10,UY, and no parameters
         // give an empty list.
         parameterValues = parameterValues + ((Sdtgxpl_Parameter)parameters.elementAt(-1+index)).getgxTv_Sdtgxpl_Parameter_Value() + "," ;
         index = index+1 ;
      }
      // gxpl_recordsetquerykey receives only the class name and this value list as inputs; strOut
      // carries the key in and back out.
      strOut[0] = key ;
      new gxpl_recordsetquerykey(remoteHandle, context).execute( dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Classname(), parameterValues, strOut) ;
      key = strOut[0] ;
      if ( useCache )
      {
         serializedRecordset = webSession.getValue(key) ;
         // A non-empty session value is a recordset saved as JSON by an earlier call; it is
         // returned as is, skipping the Data Provider and all conversion below.
         if ( GXutil.strcmp(serializedRecordset, "") != 0 )
         {
            recordset.fromJSonString(serializedRecordset);
            cleanup();
            return;
         }
      }
      try
      {
         dpClass = Class.forName(dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Classname());
         dpMethods = dpClass.getMethods() ;
         dpMethod = null ;
         index = 1 ;
         while ( index <= dpMethods.length )
         {
            // Methods are matched by name and parameter count only; if several overloads of
            // executeUdp have that count, the last one in the array from getMethods wins, and Java
            // does not specify that array's order.
            if ( ( GXutil.strcmp(dpMethods[-1+index].getName(), "executeUdp") == 0 ) && ( dpMethods[-1+index].getParameterCount() == parameters.size() ) )
            {
               dpMethod = dpMethods[-1+index] ;
            }
            index = index+1 ;
         }
         if ( dpMethod == null )
         {
            // Thrown inside the try, so it reaches the generic catch and becomes the error
            // description.
            throw new NoSuchMethodException(dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Classname() + ".executeUdp");
         }
         /* Each parameter's text value converted to the type the Data Provider declares */
         parameterTypes = dpMethod.getParameterTypes() ;
         arguments = new Object[parameters.size()] ;
         index = 1 ;
         while ( index <= parameters.size() )
         {
            value = ((Sdtgxpl_Parameter)parameters.elementAt(-1+index)).getgxTv_Sdtgxpl_Parameter_Value() ;
            parameterType = parameterTypes[-1+index] ;
            if ( parameterType == int.class )
            {
               // Integer types parse the text as a long and narrow it by cast, so 12 becomes 12
               // and a value out of the type's range wraps.
               arguments[-1+index] = (int)(GXutil.lval( value)) ;
            }
            else if ( parameterType == long.class )
            {
               arguments[-1+index] = GXutil.lval( value) ;
            }
            else if ( parameterType == short.class )
            {
               arguments[-1+index] = (short)(GXutil.lval( value)) ;
            }
            else if ( parameterType == double.class )
            {
               arguments[-1+index] = GXutil.val( value, ".") ;
            }
            else if ( parameterType == java.math.BigDecimal.class )
            {
               arguments[-1+index] = DecimalUtil.doubleToDec( GXutil.val( value, ".")) ;
            }
            else if ( parameterType == boolean.class )
            {
               // Only the text true, ignoring case and surrounding blanks, gives true; 1 or yes
               // give false.
               arguments[-1+index] = ( GXutil.strcmp(GXutil.lower( GXutil.trim( value)), "true") == 0 ) ;
            }
            else if ( parameterType == java.util.Date.class )
            {
               // Year, month and day come from characters 1-4, 6-7 and 9-10, so the value must
               // start with yyyy-mm-dd; any time part after that is ignored.
               arguments[-1+index] = localUtil.ymdtod( (int)(GXutil.val( GXutil.substring( value, 1, 4), ".")), (int)(GXutil.val( GXutil.substring( value, 6, 2), ".")), (int)(GXutil.val( GXutil.substring( value, 9, 2), "."))) ;
            }
            else
            {
               // Any other declared type, such as String, gets the text unchanged; a type the text
               // cannot be passed as makes invoke throw, which the generic catch handles.
               arguments[-1+index] = value ;
            }
            index = index+1 ;
         }
         // A new instance is built through the (int, ModelContext) constructor on each call; if
         // the class lacks it, the exception goes to the generic catch.
         output = dpMethod.invoke(dpClass.getConstructor(int.class, ModelContext.class).newInstance(remoteHandle, context), arguments) ;
         /* One struct per output item: the SDT itself, or each SDT of the collection */
         if ( output instanceof GXBaseCollection )
         {
            // Output that is neither a collection nor an SDT, null included, adds no struct, so
            // the struct collection stays empty.
            index = 1 ;
            while ( index <= ((GXBaseCollection)output).size() )
            {
               sdtStruct = new Sdtgxpl_SDTStruct(remoteHandle, context);
               sdtStructCol.getgxTv_Sdtgxpl_SDTStructCol_Sdtstructs().add(sdtStruct, 0);
               // Each SDT is serialized to JSON and parsed back as an object, and its struct is
               // queued at the same position in pendingStructs, keeping the two lists parallel.
               pendingJsons.add(JsonParser.parseString(((GxUserType)((GXBaseCollection)output).elementAt(-1+index)).toJSonString(false)).getAsJsonObject());
               pendingStructs.add(sdtStruct);
               index = index+1 ;
            }
         }
         else if ( output instanceof GxUserType )
         {
            sdtStruct = new Sdtgxpl_SDTStruct(remoteHandle, context);
            sdtStructCol.getgxTv_Sdtgxpl_SDTStructCol_Sdtstructs().add(sdtStruct, 0);
            pendingJsons.add(JsonParser.parseString(((GxUserType)output).toJSonString(false)).getAsJsonObject());
            pendingStructs.add(sdtStruct);
         }
         /* Fills the pending structs in order; a nested SDT is added to its item at once and filled later */
         pending = 1 ;
         // The size is read on every pass, so structs queued while filling are filled in turn,
         // level by level, until the queue is exhausted.
         while ( pending <= pendingJsons.size() )
         {
            jsonObject = pendingJsons.get(-1+pending) ;
            sdtStruct = pendingStructs.get(-1+pending) ;
            // Example: an object with Name A, Tags [x, y] and Child {Id 1} gives three items:
            // Name, not a collection, with simple value A; Tags, a collection with simple values x
            // and y; Child, not a collection, holding one queued struct.
            members = new ArrayList<String>(jsonObject.keySet()) ;
            member = 1 ;
            while ( member <= members.size() )
            {
               sdtItem = new Sdtgxpl_SDTItem(remoteHandle, context);
               jsonElement = jsonObject.get(members.get(-1+member)) ;
               sdtItem.setgxTv_Sdtgxpl_SDTItem_Iscollection( jsonElement.isJsonArray() );
               if ( jsonElement.isJsonArray() )
               {
                  jsonArray = jsonElement.getAsJsonArray() ;
               }
               else
               {
                  // A single value is wrapped in a one-element array so scalars and arrays share
                  // the loop below; Iscollection was already taken from the real element.
                  jsonArray = new JsonArray() ;
                  jsonArray.add(jsonElement);
               }
               index = 1 ;
               while ( index <= jsonArray.size() )
               {
                  if ( jsonArray.get(-1+index).isJsonObject() )
                  {
                     sdtStructAux = new Sdtgxpl_SDTStruct(remoteHandle, context);
                     sdtItem.getgxTv_Sdtgxpl_SDTItem_Structcol().add(sdtStructAux, 0);
                     pendingJsons.add(jsonArray.get(-1+index).getAsJsonObject());
                     pendingStructs.add(sdtStructAux);
                  }
                  else
                  {
                     // Non-object elements are stored as text through getAsString; in Gson a JSON
                     // null, or a nested array without exactly one element, throws there and ends
                     // in the generic catch.
                     sdtItem.getgxTv_Sdtgxpl_SDTItem_Simplecol().add(jsonArray.get(-1+index).getAsString(), 0);
                  }
                  index = index+1 ;
               }
               // An item is simple when it holds no nested struct, which includes an empty array.
               sdtItem.setgxTv_Sdtgxpl_SDTItem_Issimpleitem( sdtItem.getgxTv_Sdtgxpl_SDTItem_Structcol().size() == 0 );
               sdtStruct.getgxTv_Sdtgxpl_SDTStruct_Items().add(sdtItem, 0);
               member = member+1 ;
            }
            pending = pending+1 ;
         }
      }
      catch ( InvocationTargetException e )
      {
         // For an exception thrown by the Data Provider itself, the description is that of its
         // cause rather than the reflection wrapper; structs filled before a failure stay in the
         // collection.
         sdtStructCol.setgxTv_Sdtgxpl_SDTStructCol_Errdsc( e.getCause().toString() );
      }
      catch ( Exception e )
      {
         sdtStructCol.setgxTv_Sdtgxpl_SDTStructCol_Errdsc( e.toString() );
      }
      recordsetHolder[0] = recordset;
      // The struct collection, with any error description, is flattened even after a failure, so
      // the caller still gets a recordset object.
      new gxpl_flattengenericsdt(remoteHandle, context).execute( sdtStructCol, recordsetHolder) ;
      new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Fields(), true, recordsetHolder) ;
      recordset = recordsetHolder[0] ;
      // Only error-free recordsets are cached, so a failing call is run again on the next request
      // instead of being served from the session.
      if ( useCache && ( GXutil.strcmp(recordset.getgxTv_Sdtgxpl_Recordset_Errdsc(), "") == 0 ) )
      {
         webSession.setValue(key, recordset.toJSonString(false));
      }
      cleanup();
   }

   protected void cleanup( )
   {
      recordsetOut[0] = recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      recordsetHolder = new Sdtgxpl_Recordset[1] ;
      parameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "GXplorerServices", remoteHandle);
      parametersOut = new GxObjectCollection[1] ;
      strOut = new String[1] ;
      parameterValues = "" ;
      key = "" ;
      serializedRecordset = "" ;
      webSession = httpContext.getWebSession();
      value = "" ;
      sdtStructCol = new Sdtgxpl_SDTStructCol(remoteHandle, context);
      sdtStruct = new Sdtgxpl_SDTStruct(remoteHandle, context);
      sdtStructAux = new Sdtgxpl_SDTStruct(remoteHandle, context);
      sdtItem = new Sdtgxpl_SDTItem(remoteHandle, context);
      pendingJsons = new ArrayList<JsonObject>() ;
      pendingStructs = new ArrayList<Sdtgxpl_SDTStruct>() ;
      members = new ArrayList<String>() ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private int pending ;
   private int member ;
   private boolean useCache ;
   private String[] strOut ;
   private String parameterValues ;
   private String key ;
   private String serializedRecordset ;
   private String value ;
   private WebSession webSession ;
   private GxObjectCollection runtimeParameters ;
   private GxObjectCollection parameters ;
   private GxObjectCollection[] parametersOut ;
   private Class<?> dpClass ;
   private Class<?> parameterType ;
   private Class<?>[] parameterTypes ;
   private Method[] dpMethods ;
   private Method dpMethod ;
   private Object[] arguments ;
   private Object output ;
   private JsonObject jsonObject ;
   private JsonElement jsonElement ;
   private JsonArray jsonArray ;
   /**
    * Work queue, parallel to pendingStructs: the JSON object at each position is written into the
    * struct at the same position.
    */
   private ArrayList<JsonObject> pendingJsons ;
   private ArrayList<Sdtgxpl_SDTStruct> pendingStructs ;
   private ArrayList<String> members ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private Sdtgxpl_SDTStructCol sdtStructCol ;
   private Sdtgxpl_SDTStruct sdtStruct ;
   private Sdtgxpl_SDTStruct sdtStructAux ;
   private Sdtgxpl_SDTItem sdtItem ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] recordsetOut ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
}
