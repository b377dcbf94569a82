/*
 * Turns the XML body of a SOAP request into a flat Hashtable that maps each element's local name
 * to the trimmed text directly inside it. The factory is namespace aware, so getLocalName gives
 * the name without its prefix. Text of nested elements is not merged into their parents, so
 * wrapper elements such as Envelope or Body map to an empty string. A body that is not well-formed
 * XML, or that holds a DOCTYPE, makes parse throw, and that exception leaves parseSOAP.
 */
package org.apache.struts.config;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the SOAP request body into a table of element local names and their own trimmed text.
 */
public class WSSOAPParser
{
   public Hashtable parseSOAP( HttpServletRequest request ) throws Exception
   {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware( true );
      // Do not read DTDs or resolve external entities
      factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
      Document doc = factory.newDocumentBuilder().parse( request.getInputStream() );

      Hashtable parameters = new Hashtable();
      // Visits every element in document order, whatever its namespace. A later element with the
      // same local name replaces the earlier entry, because put overwrites.
      NodeList elements = doc.getElementsByTagNameNS( "*", "*" );
      for( int ndx = 0 ; ndx < elements.getLength() ; ndx++ )
      {
         Element element = (Element) elements.item( ndx );
         StringBuffer text = new StringBuffer();
         for( Node child = element.getFirstChild() ; child != null ; child = child.getNextSibling() )
         {
            if( child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE )
            {
               text.append( child.getNodeValue() );
            }
         }
         // For example, <number1> 2 </number1> gives number1 mapped to "2", while <addNumbers>
         // gives "" because no text lies directly inside it.
         parameters.put( element.getLocalName(), text.toString().trim() );
      }
      return( parameters );
   }
}
