package com.cyvidex.shark.toolagent;

import com.cyvidex.shark.exception.SendSurveyResultsException;

import org.enhydra.shark.api.internal.toolagent.AppParameter;

/**
 * Handles the shark SendSurveyException.
 */
public class SendSurveyExceptionToolAgent {
    /**
     * A null the_value throws NullPointerException before the handler runs. The printed prefix
     * matches SubmitSurveyException's.
     */
    public static void execute(AppParameter messageParam) {
        
        // for now, this just prints the message to the console.
        
        String exceptionMessage = messageParam.the_value.toString();
        
        SendSurveyResultsException sse = new SendSurveyResultsException();
        
        sse.handleException(exceptionMessage);
    }
}
