/*
 * Extends SharkRequestProcessor so a request carrying a SOAPAction header is served by ordinary
 * Struts actions and answered through response templates. On the first pass processPreprocess
 * parses the SOAP body, flags the request and forwards it to the same servlet path with the values
 * as a query string, ending that pass. The forwarded pass gets a copy of the mapping from
 * processMapping, processValidate points the copy's input at a failure template, and
 * processActionPerform and processException choose templates from WSConfig by mapping path,
 * falling back to named forwards. Requests without the header follow the superclass.
 */
package org.apache.struts.action;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.net.URLCodec;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.Globals;
import org.apache.struts.config.WSACUtils;
import org.apache.struts.config.WSConfig;
import org.apache.struts.config.WSSOAPParser;

public class WSRequestProcessor extends SharkRequestProcessor
{
   private static Log log = LogFactory.getLog( WSRequestProcessor.class );
   
   /**
    * Request attribute set on the first pass just before forwarding; the forwarded pass shares the
    * request's attributes, so seeing it means parsing is already done.
    */
   public static final String WS_PP_FLAG_ATTR_NAME   = "wsPreProcessingDone";
   /**
    * Set when the flag is already present; processValidate acts only when both attributes are set.
    */
   public static final String WS_PP_SECOND_TIME      = "wsPreProcessingSecondTime";
   /**
    * Attribute carrying the configured members string to the response template; it is null when
    * the service has no members attribute.
    */
   public static final String WS_MEMBERS_ATTR_NAME   = "wsResponseAFMembers";
   public static final String WS_DEFAULT_NAMESPACE   = "WebServices";
   /**
    * These three forward names are looked up on the action mapping when a service has no template
    * of its own for success, validation failure or exception.
    */
   public static final String WS_DEFAULT_FORWARD     = "defaultWSResponse";
   public static final String WS_DEFAULT_VALIDATION_FAILURE_FORWARD ="defaultWSValidationFailureResponse";
   public static final String WS_DEFAULT_EXCEPTION_FORWARD ="defaultWSExceptionResponse";
   
   
   /**
    * Returns false when this pass has forwarded the request, which tells Struts to stop processing
    * it; true lets the normal pipeline run.
    */
   protected boolean processPreprocess( HttpServletRequest request,
                                        HttpServletResponse response )
   {
      log.debug( "\n\n----processPreprocess-----\n\n" );
      log.debug( "request " + request );
      // The superclass runs first for every request, so Shark is set up before any SOAP handling.
      boolean continueProcessing = super.processPreprocess(request, response);

      // Only the header's presence is tested; its value is not read.
      if( request.getHeader( "SOAPAction" ) != null )
      {
         // Deal with preprocessing
         if( request.getAttribute( WS_PP_FLAG_ATTR_NAME ) == null )
         {
            log.debug( "Web Service request identified" );
            
            // Process the request
            Hashtable      parameters     = null;
            
            try
            {
               WSSOAPParser parser = new WSSOAPParser();
               parameters = parser.parseSOAP( request );
            }
            catch( Exception e )
            {
               log.debug( "Exception in processPreprocess(): " + e );
               // An unreadable body is forwarded without parameters, so validation answers a Fault
               parameters = new Hashtable();
               continueProcessing = true;
            }

            Object            nextElem    = null;
            // Builds "?k1=v1&k2=v2" from the parsed values, e.g. {number1=2, number2=3} gives
            // "?number1=2&number2=3" or the reverse order, since Hashtable enumeration order is
            // not fixed. The separator is added before the Body/Envelope test, so a skipped key
            // still leaves an "&".
            String            queryString = "?";
            boolean        firstElement   = true;
            
            Enumeration e = parameters.keys();
            while( e.hasMoreElements() )
            {
               // Make up query string
               nextElem = e.nextElement();
                if( firstElement )
                {
                   firstElement = false;
                }
                else
                {
                  queryString = queryString + "&";
                }
                
               // Skip Body and Envelope parameters
               if( !(((String) nextElem).equalsIgnoreCase( "Body" )) &&
                   !(((String) nextElem).equalsIgnoreCase( "Envelope" )))
               {
                  log.debug( "nextElem: " + nextElem + " = " + 
                             parameters.get( nextElem ) );
                             
                  // nextElem is the variable, get is the value;
                  // the value is URL-encoded
                  
                  try
                  {
                     // URLCodec turns spaces into "+" and reserved characters into %XX escapes, so
                     // "a b&c" becomes "a+b%26c" and cannot split the query string; if encoding
                     // fails only this pair is lost.
                     queryString = queryString + nextElem + "=" +
                                   new URLCodec().encode( (String) parameters.get( nextElem ) );
                  }
                  catch( EncoderException ee )
                  {
                     log.debug( "Exception encoding URL query string: " + ee );
                  }
               }
            }
            
            // Set before forwarding so the forwarded pass takes the else branch below instead of
            // parsing again.
            request.setAttribute( WS_PP_FLAG_ATTR_NAME, "true" );
            
            // Do forward
            continueProcessing = false;
               
            try
            {
               log.debug( "Forwarding to: " + request.getServletPath() +
                  queryString );
               // Forwarding to the same servlet path sends the request back through this
               // processor; the query-string values become request parameters there, which Struts
               // then copies into the action form.
               doForward( request.getServletPath() + queryString, request,
                  response );
            }
            catch( Exception dfe )
            {
               log.debug( "Exception forwarding: " + dfe );
               // If the forward fails, the original request continues through the pipeline without
               // the parsed values.
               continueProcessing = true;
            }
         }
         else // preprocessing second (and subsequent) times
         {
            log.debug( "Setting WS_PP_SECOND_TIME" );
            // Marks the forwarded pass, which is what processValidate checks for.
            request.setAttribute( WS_PP_SECOND_TIME, "true" );
         }
      } // if SOAPAction
      else
      {
         log.debug( "processPreprocess: Non-Web Service request, processing " +
            "normally" );
      }

      return( continueProcessing );
   }

   
   /**
    * Override processValidate to set input (on ActionMapping) to error reporting
    * page if the request is a Web Service.
    */
   protected boolean processValidate(HttpServletRequest request, HttpServletResponse response,
     ActionForm form, ActionMapping mapping) throws IOException, ServletException, InvalidCancelException
   {
	  
	   
   		log.debug( "\n\n----processValidate-----\n\n" );
   		// All three must hold, so only the forwarded pass of a SOAP request has its input
   		// redirected; other requests validate against the configured input.
   		if( ( request.getHeader( "SOAPAction" ) != null ) &&
        	( request.getAttribute( WS_PP_FLAG_ATTR_NAME ) != null ) &&
        	( request.getAttribute( WS_PP_SECOND_TIME ) != null ) ) {
        		log.debug("Validate for Web Service beginning");
        		
        		// The service name is the mapping path without its leading slash, e.g.
        		// "/addNumbers" gives "addNumbers".
        		request.setAttribute( "serviceName", mapping.getPath().substring( 1 ));
        		
        		// Set our default namespace unless overridden by config map
        		request.setAttribute("namespace", WS_DEFAULT_NAMESPACE);
        		
        		// Pull out extra web services settings and apply them!
        		
        		// See if we have configuration information
        		HashMap config = WSConfig.getConfig();
        		
        		// Config keys are the path attribute values, compared with the mapping path
        		// including its slash; a service with no entry takes the else branch.
        		if( config != null && config.get(mapping.getPath()) != null ) {	    
        			HashMap wsMapping = (HashMap) config.get(mapping.getPath());
        			String namespace = (String)wsMapping.get("namespace");
        			if( namespace != null ){
        				request.setAttribute("namespace", namespace);
        			}
           				
           				// Get onValidationFailure and use it as the input
           				String onValidationFailure = (String)wsMapping.get("onValidationFailure");
           				log.debug("Have config map, overriding input (" + onValidationFailure + ")");
           				
                        try {
                        	// Struts freezes mappings after configuration and rejects setInput on
                        	// a frozen one, so the copy is unfrozen first and frozen again in
                        	// finally even if the lookup fails.
                        	WSACUtils.unfreeze(mapping);
				           	// The input is where Struts forwards when validation fails, so a
				           	// failed SOAP validation renders the failure template instead of the
				           	// form page.
				           	if ( onValidationFailure == null ) {
				           		log.debug("onValidationFailure not specified, using default of" + 
								    mapping.findForward(WSRequestProcessor.WS_DEFAULT_VALIDATION_FAILURE_FORWARD).getPath());
				           		
				           		// Set the input
				           		mapping.setInput(mapping.findForward(WSRequestProcessor.WS_DEFAULT_VALIDATION_FAILURE_FORWARD).getPath());
				           	} else {
				           		log.debug("onValidationFailure specified");
				           		log.debug("onValidationFailure = " + onValidationFailure);
				           		mapping.setInput( onValidationFailure );
				           	}
                        } finally {
                        	mapping.freeze();
                        }
        		} else {
        			// Use the default
        			try {
	       				log.debug("No config map found, using default template");
	           			
	       				// This mapping is read only, we have to get hold of it and change it...
	           			WSACUtils.unfreeze(mapping);
	                    // Same default as the branch above, used when the service has no config
	                    // entry.
	                    mapping.setInput(mapping.findForward(WSRequestProcessor.WS_DEFAULT_VALIDATION_FAILURE_FORWARD).getPath());
        			} finally {
        				mapping.freeze();
        			}
                    
        		}
        		
           	} else {
           		log.debug("processValidate: Non-Web Service request, processing " +
              	"normally");
           	}
   		
   		// Put a note into the log if the ActionForm is null
   		if( form == null ) {
   			log.debug( "Validation: form == null" );
		}
		
		// See if the request has been cancelled...
		if( request.getAttribute( Globals.CANCEL_KEY ) != null ) {
			log.debug( "Validation: Request cancelled, skipping validation" );
		}
		
		// Check to see if this mapping is configured to skip validation
		if( ! mapping.getValidate() ) {
			log.debug( "Validation: Validation turned off for this mapping" );
		}
		
		// False means validation failed and the superclass has already forwarded to the input set
		// above.
		boolean result = super.processValidate(request, response, form, mapping);
		
		if( ! result ) {
			log.debug( "Validation: FAILURE" );
		}
		
		return result;
	}

   
   /**
    * Chooses the SOAP response forward first, then runs the action; for SOAP requests the action's
    * own forward is replaced by that choice.
    */
   protected ActionForward processActionPerform( HttpServletRequest request,
                                                 HttpServletResponse response,
                                                 Action action,
                                                 ActionForm form,
                                                 ActionMapping mapping )
      throws IOException, ServletException
   {
      log.debug( "\n\n----processActionPerform-----\n\n" );
      ActionForward   af = null;
      
      // Tests only the flag, not the second-time attribute.
      if( ( request.getHeader( "SOAPAction" ) != null ) &&
         ( request.getAttribute( WS_PP_FLAG_ATTR_NAME ) != null ) )
      {
         log.debug( "Preparing to forward to WS template page" );
         
         request.setAttribute( "serviceName", mapping.getPath().substring( 1 ));
         
         // Set our default namespace (so we can override it)
         request.setAttribute("namespace", WS_DEFAULT_NAMESPACE);
         
         // The response is declared as UTF-8 XML before any template writes to it.
         response.setContentType("text/xml; charset=UTF-8");
         
         // See if we have configuration information
         HashMap config = WSConfig.getConfig();
         
         if( config != null )
         {	    
            HashMap wsMapping = (HashMap) config.get( mapping.getPath() );
            if( wsMapping != null )
            {
           // Template priority is the service's responseTemplate, else the defaultWSResponse
           // forward; a configured namespace also overrides WS_DEFAULT_NAMESPACE.
           String responseTemplate = (String)wsMapping.get("responseTemplate");
           String members = (String)wsMapping.get("members");
           String namespace = (String)wsMapping.get("namespace");
           
           // Expose the response members to the template
                request.setAttribute(WSRequestProcessor.WS_MEMBERS_ATTR_NAME, members);
           if( namespace != null ){
             request.setAttribute("namespace", namespace);
           }
           
           log.debug("namespace = " + namespace);
           
           if( responseTemplate != null ) {
                  // Built from the configured path rather than read from the mapping; the third
                  // argument false makes it a forward, not a redirect.
                  af = new ActionForward(
                     "ServiceSpecificWSResponse", responseTemplate, false, true);
              log.debug("Will forward to specified template path: " + responseTemplate);
           } else {
              // Default...
              log.debug("Will forward to default template (1)");
              af = mapping.findForward(WS_DEFAULT_FORWARD);
                        
                  }
                        
               }  // If we found a relevant mapping...
               else
               {
                  // Default...
                  log.debug("Will forward to default template (2)");
                  af = mapping.findForward(WS_DEFAULT_FORWARD);
               }
            }  // If we found configuration info...
         else 
         {
            // Default...
            log.debug("Will forward to default template (3)");
            af = mapping.findForward(WS_DEFAULT_FORWARD);
         }
      }
      
      // Web Service requests use the template forward instead of the action's
      ActionForward theAF = null;
      try
      {
         // The action runs for every request, so its side effects happen before any template
         // renders; AddNumbersAction, for example, sets the form's result and returns "default",
         // and for a SOAP request that forward is dropped in favour of the template.
         ActionForward afFromExecute = action.execute(mapping,
            form, request, response);
         if( request.getHeader( "SOAPAction" ) == null )
         {
            theAF = afFromExecute;
         }
         else
         {
            theAF = af;
         }
      }
      catch (Exception e)
      {
         // Any exception from the action goes to processException, which picks the SOAP exception
         // template when the header is present.
         theAF = processException(request, response, e, form, mapping);
      }
      
      return theAF;
   }


  /**
   * For SOAP requests returns a copy of the configured mapping, so the input change made in
   * processValidate lands on the copy only.
   */
  protected ActionMapping processMapping(HttpServletRequest request,
    HttpServletResponse response,
    String path)
    throws IOException
  {
     log.debug("\n\n----processMapping-----\n\n");

    ActionMapping theMapping = null;
     if( request.getHeader("SOAPAction") != null ) {
      try
      {
         log.debug("Cloning ActionMapping for Web Service request processing");

         ActionMapping realAM = super.processMapping(
            request, response, path);

        // Forwards are held in a map with no bean setter, so cloneBean leaves them out; the three
        // WSACUtils calls copy from realAM into the copy.
        theMapping = (ActionMapping) BeanUtils.cloneBean( realAM );

        WSACUtils.copyForwards( theMapping, realAM );
        WSACUtils.copyExceptions(theMapping, realAM );
        WSACUtils.copyConfigured(theMapping, realAM );
      }
      catch( Exception e )
      {
        // On failure theMapping stays null and null is returned for this request.
        log.debug( "Exception cloning ActionMapping" );
      }
    }
    else {
      log.debug( "processMapping: Non-Web Service request, processing " +
        "normally" );
      theMapping =  super.processMapping(
          request, response, path);

    }
    return theMapping;
  }

   
  // called when the action itself throws an exception
   protected ActionForward processException(HttpServletRequest request,
      HttpServletResponse response,
      Exception exception,
      ActionForm actionForm,
      ActionMapping mapping)
      throws IOException, ServletException
   {
      log.debug("\n\n----processException-----\n\n");
      
      ActionForward   af = null;
      
      if( request.getHeader( "SOAPAction" ) == null )
      {
         af = super.processException(request, response, exception, 
          actionForm, mapping);
      }
      else
      {
          log.debug( "Exception during Web Service processing" );
         
         // Forward to the exception response template of the service,
         // or to the default one.
         HashMap config = WSConfig.getConfig();

         // Missing config and a missing entry for the path both lead to the default exception
         // forward.
         HashMap wsMapping = (config != null) ? (HashMap) config.get( mapping.getPath() ) : null;

         String onException = (wsMapping != null) ? (String)wsMapping.get("onException") : null;

         if ( onException == null ) {
           log.debug("Using default exception response template");
           af = mapping.findForward( WS_DEFAULT_EXCEPTION_FORWARD );
         } else {
           log.debug("Using service-specified exception response template");
           // The onException value is used directly as the path of a new non-redirect forward.
           af = new ActionForward( "ServiceSpecificWSExceptionResponse",
             onException, false, true);
         }

      }
      
      return af;
   }
   
}
