/*
 * Parses a JSON text into a collection of strings, and reports whether the text was a JSON array.
 * Parse errors are caught and turned into `JsonNull`, so bad input yields valid=false and an empty
 * collection instead of an exception. `cleanup` hands both results back through one-element out
 * arrays.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public final  class gxpl_safefromjson extends GXProcedure
{
   public gxpl_safefromjson( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aJson ,
                        GxObjectCollection[] aValues ,
                        boolean[] aValid )
   {
      execute_int(aJson, aValues, aValid);
   }

   private void execute_int( String aJson ,
                             GxObjectCollection[] aValues ,
                             boolean[] aValid )
   {
      json = aJson;
      valuesOut = aValues;
      validOut = aValid;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      try
      {
         jsonElement = JsonParser.parseString(json) ;
      }
      catch ( JsonParseException e )
      {
         // Falling back to `JsonNull` lets the array check below reject malformed text like any
         // other non-array.
         jsonElement = JsonNull.INSTANCE ;
      }
      // Objects, primitives and `JsonNull` all give false. Only an array is walked.
      valid = jsonElement.isJsonArray() ;
      if ( valid )
      {
         index = 1 ;
         // The 1-based index is shifted by -1 for Gson's 0-based `get`.
         while ( index <= jsonElement.getAsJsonArray().size() )
         {
            /* A primitive item gives its text; an object or array its JSON */
            item = jsonElement.getAsJsonArray().get(-1+index) ;
            // For [1,"a",{"b":2},null] the strings are "1", "a", "{\"b\":2}" and "null". A JSON
            // null is not a primitive, so it is added through `toString`.
            values.add(( item.isJsonPrimitive() ? item.getAsString() : item.toString() ), 0);
            index = index+1 ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      valuesOut[0] = values;
      validOut[0] = valid;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      values = new GxObjectCollection(String.class, "internal", "");
      jsonElement = JsonNull.INSTANCE ;
      item = JsonNull.INSTANCE ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private int index ;
   private String json ;
   private boolean valid ;
   private boolean[] validOut ;
   private GxObjectCollection values ;
   private GxObjectCollection[] valuesOut ;
   private JsonElement jsonElement ;
   private JsonElement item ;
}
