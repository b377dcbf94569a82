/*
 * Form bean for AddNumbersAction: Struts fills number1 and number2 from request parameters,
 * validate checks them before the action runs, and the action writes the sum into result for
 * display.
 */
package org.apache.struts.action;

import javax.servlet.http.HttpServletRequest;

public class AddNumbersActionForm extends ActionForm
{
   private String number1  = null;
   private String number2  = null;
   private String result   = null;

   /**
    * Starts all three fields as null, so validate reports both numbers as required when no
    * parameters arrive.
    */
   public AddNumbersActionForm()
   {
      number1  = null;
      number2  = null;
      result   = null;
   }

   public void setNumber1( String number1 )
   {
      this.number1 = number1;
   }

   public String getNumber1()
   {
      return( number1 );
   }

   public void setNumber2( String number2 )
   {
      this.number2 = number2;
   }

   public String getNumber2()
   {
      return( number2 );
   }

   public void setResult( String result )
   {
      this.result = result;
   }

   public String getResult()
   {
      return( result );
   }

   /**
    * Both checks run, so a request missing both numbers reports two global messages. Only null or
    * empty counts as missing; other text that is not a whole number has its own message.
    */
   public ActionErrors validate( ActionMapping mapping,
        HttpServletRequest request )
   {
      ActionErrors errors = new ActionErrors();
      
      // Whitespace such as " 5" is not empty, so it passes this check and is then rejected by
      // isWholeNumber.
      if( ( getNumber1() == null ) || ( getNumber1().equalsIgnoreCase( "" ) ) )
      {
         errors.add( ActionErrors.GLOBAL_MESSAGE,
           new ActionMessage( "messages.number1Required" ) );
      }
      else if( !isWholeNumber( getNumber1() ) )
      {
         errors.add( ActionErrors.GLOBAL_MESSAGE,
           new ActionMessage( "messages.number1NotWholeNumber" ) );
      }
      
      if( ( getNumber2() == null ) || ( getNumber2().equalsIgnoreCase( "" ) ) )
      {
         errors.add( ActionErrors.GLOBAL_MESSAGE,
           new ActionMessage( "messages.number2Required" ) );
      }
      else if( !isWholeNumber( getNumber2() ) )
      {
         errors.add( ActionErrors.GLOBAL_MESSAGE,
           new ActionMessage( "messages.number2NotWholeNumber" ) );
      }
      
      return( errors );
   }

   /**
    * Accepts what Integer.parseInt accepts: an optional sign and digits within int range, so "-12"
    * passes while "2147483648" and "1.5" fail; the same parse in the action therefore cannot throw
    * once validation has passed.
    */
   private static boolean isWholeNumber( String number )
   {
      try
      {
         Integer.parseInt( number );
         return( true );
      }
      catch( NumberFormatException nfe )
      {
         return( false );
      }
   }

}
