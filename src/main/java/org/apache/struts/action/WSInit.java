/*
 * Struts plug-in that, at start-up, reads an XML file named by the WSConfig servlet init parameter
 * and turns its service elements into a map passed to WSConfig.setConfig. Each direct child of the
 * root element named service becomes one entry keyed by its path attribute, whose value is a map
 * of five optional string settings. Any failure is logged and swallowed, so start-up continues
 * without the map being set.
 */
package org.apache.struts.action;

import java.util.HashMap;

import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.WSConfig;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WSInit implements PlugIn
{
   private static Log log = LogFactory.getLog( WSInit.class );

   public WSInit()
   {
      // EMPTY
   }

   /**
    * Does nothing, so whatever was handed to WSConfig is not cleared here.
    */
   public void destroy()
   {
      // EMPTY
   }


   public void init( ActionServlet servlet, ModuleConfig config )
      throws ServletException
   {
      HashMap      configMap   = null;
      DOMParser parser      = null;
      Document doc = null;
      
      try
      {
         // The name is resolved through the servlet context, so it must be a context-relative path
         // starting with "/".
         String wsConfigFileName = servlet.getInitParameter( "WSConfig" );
         
         System.out.println( "wsConfig val is: " + wsConfigFileName );
         
         configMap = new HashMap();
         parser = new DOMParser();
         
         // Validation is off, so the file needs no DTD or schema and a document that matches none
         // still loads.
         parser.setFeature( "http://xml.org/sax/features/validation", false );
         parser.setFeature( "http://apache.org/xml/features/validation/schema", false );
         // Do not resolve external entities
         parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
         parser.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
         
         java.io.InputStream input = null;
         // The URL supplies only the system identifier; the bytes come from the stream set below,
         // which a SAX parser reads in preference to the system identifier. A missing resource
         // gives a null URL, and the resulting exception lands in the catch block.
         java.net.URL         cURL = servlet.getServletContext().getResource( wsConfigFileName );
         org.xml.sax.InputSource is = new org.xml.sax.InputSource( cURL.toExternalForm() );
         input = servlet.getServletContext().getResourceAsStream( wsConfigFileName );
         is.setByteStream( input );
         
         parser.parse( is );
         
         doc = parser.getDocument();
            
         Element ele = doc.getDocumentElement();
         // Only direct children of the root are scanned; service elements nested deeper are
         // ignored, as are text and comment nodes.
         NodeList nl = ele.getChildNodes();
         int length = nl.getLength();
         
         for( int ndx = 0 ; ndx < length ; ndx++ )
         {
            Node n = nl.item( ndx );
            if( n.getNodeType() == Node.ELEMENT_NODE )
            {
               // The name match is exact and case-sensitive.
               if( n.getNodeName().equals( "service" ) )
               {
                  NamedNodeMap nnm = n.getAttributes();
                  
                  // For safety's sake, default everything...
                  String path = null;
                  String responseTemplate = null;
                  String members = null;
                  String namespace = null;
                  String onValidationFailure = null;
                  String onException = null;
                  Node nextAttribute = null;
                  // An absent attribute leaves its variable null, and that null is still stored in
                  // the per-service map below.
                  nextAttribute = nnm.getNamedItem( "path" );
                  if( nextAttribute != null )
                  {
                     path = nextAttribute.getNodeValue();
                  }
                  
                  nextAttribute = nnm.getNamedItem( "responseTemplate" );
                  if( nextAttribute != null )
                  {
                     responseTemplate = nextAttribute.getNodeValue();
                  }
                  
                  nextAttribute = nnm.getNamedItem( "members" );
                  if( nextAttribute != null )
                  {
                     members = nextAttribute.getNodeValue();
                  }

                  nextAttribute = nnm.getNamedItem( "namespace" );
                  if( nextAttribute != null )
                  {
                     namespace = nextAttribute.getNodeValue();
                  }
                  
                  nextAttribute = nnm.getNamedItem( "onValidationFailure" );
                  if( nextAttribute != null )
                  {
                     onValidationFailure = nextAttribute.getNodeValue();
                  }
                  
                  nextAttribute = nnm.getNamedItem( "onException" );
                  if( nextAttribute != null )
                  {
                     onException = nextAttribute.getNodeValue();
                  }                  
                  
                  // Entries without a path are dropped, and a later service with the same path
                  // replaces the earlier one. Example: <service path="/add" members="result"/>
                  // yields "/add" -> {responseTemplate=null, members=result, namespace=null,
                  // onValidationFailure=null, onException=null}.
                  if( path != null )
                  {
                     HashMap attributes = new HashMap();
                     attributes.put( "responseTemplate", responseTemplate );
                     attributes.put( "members", members );
                     attributes.put( "namespace", namespace );
                     attributes.put( "onValidationFailure", onValidationFailure );
                     attributes.put( "onException", onException );
                     configMap.put( path, attributes );
                  }
               }
            }
         }
         
         // Reached only when parsing and the scan succeed; an exception before this line leaves
         // setConfig uncalled.
         WSConfig.setConfig( configMap );
         
         log.info( "WSConfig = " + configMap );
      }
      catch( Exception e )
      {
         // init does not rethrow, so a bad or missing file does not stop the servlet from
         // starting.
         log.info( "Exception in WebServicesInit(): " );
         log.info( e );         
         e.printStackTrace( System.out );
      }
   }
}
