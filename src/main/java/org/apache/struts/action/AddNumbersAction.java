/*
 * Struts action that adds the two numbers held in its form and stores the sum back for the view:
 * it parses both strings, adds them as a long, logs the inputs and the sum, and forwards to the
 * mapping's "default" forward.
 */
package org.apache.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddNumbersAction extends Action
{
   private static Log log = LogFactory.getLog( AddNumbersAction.class );

   public ActionForward execute(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception
   {
      int number1, number2;
      long result;

      // Any causeException parameter, even an empty one, triggers the failure path, and the thrown
      // exception leaves execute before the form is touched.
      if( request.getParameter( "causeException" ) != null )
      {
         // Provokes an exception on request
         request.getParameter( "nothing").trim();
      }
      
      AddNumbersActionForm anaf = (AddNumbersActionForm) form;

      // The form's validation has checked that both are whole numbers; the sum is taken as a
      // long, so 2147483647 + 1 gives 2147483648.
      number1 = Integer.parseInt( anaf.getNumber1() );
      number2 = Integer.parseInt( anaf.getNumber2() );
      result  = (long) number1 + number2;

      log.info( "number1 in AddNumbersAction = " + number1 );
      log.info( "number2 in AddNumbersAction = " + number2 );
      log.info( "result  in AddNumbersAction = " + result );

      anaf.setResult( Long.toString( result ) );

      return( mapping.findForward( "default" ) );
   }

}
