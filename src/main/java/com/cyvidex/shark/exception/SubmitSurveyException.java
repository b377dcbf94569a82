package com.cyvidex.shark.exception;

/**
 * This class is for handling a SubmitSurveyException.
 */
public class SubmitSurveyException {

    /**
     * A plain object, not a Throwable. It only prints a message to standard output.
     */
    public SubmitSurveyException() {
        super();
    }

    /**
     * Handles the SubmitSurveyException. 
     * 
     * @param message
     *           the message for the exception
     */
    public void handleException(String message) {
        
        // for now, this just prints to the console
        System.out.println("Exception in submitting survey! " + message);
    }

    /**
     * Handles the SubmitSurveyException. 
     */
    public void handleException() {
        // Prints the fixed prefix followed by nothing.
        handleException("");
    }
}
