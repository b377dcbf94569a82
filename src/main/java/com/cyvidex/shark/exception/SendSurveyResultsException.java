package com.cyvidex.shark.exception;

/**
 * This class is for handling a SendSurveyResultsException.
 */
public class SendSurveyResultsException {

    /**
     * A plain object, not a Throwable. Its only job is printing a message to standard output.
     */
    public SendSurveyResultsException() {
        super();
    }

    /**
     * Handles the SendSurveyResultsException. 
     * 
     * @param message
     *           the message for the exception
     */
    public void handleException(String message) {
        
        // for now, this just prints to the console
        System.out.println("Exception in submitting survey! " + message);
    }

    /**
     * Handles the SendSurveyResultsException. 
     */
    public void handleException() {
        // Prints the fixed prefix followed by nothing.
        handleException("");
    }
}
