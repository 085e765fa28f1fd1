/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code.
   Base of the SDTs: JSON through their gxTv_<Class>_<Member> fields, in declaration order, named <Member>. */
package com.genexus;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GxUserType
{
   private static final Gson GSON = new Gson();
   protected int remoteHandle;
   protected ModelContext context;

   protected GxUserType( int remoteHandle, ModelContext context )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
   }

   /* Fills this SDT from JSON; members are matched by name, ignoring case. False when the text does not fit. */
   public boolean fromJSonString( String json )
   {
      try
      {
         read(this, JsonParser.parseString(json).getAsJsonObject());
         return true;
      }
      catch ( RuntimeException | ReflectiveOperationException e )
      {
         return false;
      }
   }

   public String toJSonString( boolean includeState )
   {
      try
      {
         return write(this).toString();
      }
      catch ( ReflectiveOperationException e )
      {
         throw new IllegalStateException(e);
      }
   }

   private static List<Field> members( Class type )
   {
      List<Field> members = new ArrayList<>();
      for ( Field field : type.getDeclaredFields() )
      {
         if ( field.getName().startsWith("gxTv_" + type.getSimpleName() + "_") )
         {
            field.setAccessible(true);
            members.add(field);
         }
      }
      return members;
   }

   private static String memberName( Field field )
   {
      return field.getName().substring(("gxTv_" + field.getDeclaringClass().getSimpleName() + "_").length());
   }

   private static JsonElement write( Object value ) throws ReflectiveOperationException
   {
      if ( value instanceof GxUserType )
      {
         JsonObject json = new JsonObject();
         for ( Field field : members(value.getClass()) )
         {
            json.add(memberName(field), write(field.get(value)));
         }
         return json;
      }
      if ( value instanceof GXBaseCollection )
      {
         GXBaseCollection collection = (GXBaseCollection) value;
         JsonArray json = new JsonArray();
         for ( int i = 0; i < collection.size(); i++ )
         {
            json.add(write(collection.elementAt(i)));
         }
         return json;
      }
      return GSON.toJsonTree(value);
   }

   private static void read( GxUserType target, JsonObject json ) throws ReflectiveOperationException
   {
      for ( Field field : members(target.getClass()) )
      {
         JsonElement element = null;
         for ( Map.Entry<String, JsonElement> entry : json.entrySet() )
         {
            if ( entry.getKey().equalsIgnoreCase(memberName(field)) )
            {
               element = entry.getValue();
            }
         }
         if ( element == null || element.isJsonNull() )
         {
            continue;
         }
         Object current = field.get(target);
         if ( current instanceof GxUserType )
         {
            read((GxUserType) current, element.getAsJsonObject());
         }
         else if ( current instanceof GXBaseCollection )
         {
            GXBaseCollection collection = (GXBaseCollection) current;
            collection.clear();
            for ( JsonElement item : element.getAsJsonArray() )
            {
               collection.add(read(target, collection.itemClass, item), 0);
            }
         }
         else
         {
            field.set(target, read(target, field.getType(), element));
         }
      }
   }

   private static Object read( GxUserType owner, Class type, JsonElement element ) throws ReflectiveOperationException
   {
      if ( GxUserType.class.isAssignableFrom(type) )
      {
         GxUserType item = (GxUserType) type.getConstructor(int.class, ModelContext.class).newInstance(owner.remoteHandle, owner.context);
         read(item, element.getAsJsonObject());
         return item;
      }
      return GSON.fromJson(element, type);
   }
}
