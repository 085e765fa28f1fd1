/* Stand-in for the GeneXus runtime: written from its callers in this project, not the maker's code.
   It hands on to the JDK's javax.xml.stream writer, so the result is well-formed XML. */
package com.genexus.xml;

import java.io.StringWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public final class XMLWriter
{
   private StringWriter buffer;
   private XMLStreamWriter writer;

   private interface Step
   {
      void run( ) throws XMLStreamException;
   }

   private void write( Step step )
   {
      try
      {
         step.run();
      }
      catch ( XMLStreamException e )
      {
         throw new IllegalStateException(e);
      }
   }

   public void openToString( )
   {
      buffer = new StringWriter();
      write(() -> writer = XMLOutputFactory.newInstance().createXMLStreamWriter(buffer));
   }

   public void writeStartDocument( String encoding, int standalone )
   {
      write(() -> writer.writeStartDocument(encoding, "1.0"));
   }

   public void writeStartElement( String name )
   {
      write(() -> writer.writeStartElement(name));
   }

   public void writeAttribute( String name, String value )
   {
      write(() -> writer.writeAttribute(name, value));
   }

   public void writeElement( String name, String value )
   {
      writeStartElement(name);
      writeText(value);
      writeEndElement();
   }

   public void writeText( String text )
   {
      write(() -> writer.writeCharacters(text));
   }

   public void writeEndElement( )
   {
      write(() -> writer.writeEndElement());
   }

   public String getResultingString( )
   {
      write(() -> writer.flush());
      return buffer.toString();
   }

   public void close( )
   {
      write(() -> writer.close());
   }
}
