/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code.
   The list behind GxObjectCollection; positions given to add, indexof and remove are 1-based, elementAt is 0-based. */
package com.genexus;

import java.util.ArrayList;

public abstract class GXBaseCollection
{
   private final ArrayList<Object> items = new ArrayList<>();
   final Class itemClass;

   protected GXBaseCollection( Class itemClass )
   {
      this.itemClass = itemClass == null ? String.class : itemClass;
   }

   /* Appends when index is 0; otherwise the item takes that 1-based position. */
   public void add( Object item, int index )
   {
      if ( index == 0 )
      {
         items.add(item);
      }
      else
      {
         items.add(index - 1, item);
      }
   }

   public Object elementAt( int index )
   {
      return items.get(index);
   }

   public int size( )
   {
      return items.size();
   }

   /* The 1-based position of the item; 0 when absent. */
   public int indexof( Object item )
   {
      return items.indexOf(item) + 1;
   }

   public void clear( )
   {
      items.clear();
   }

   public void remove( int index )
   {
      items.remove(index - 1);
   }
}
