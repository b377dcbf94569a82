package com.cyvidex.shark.toolagent;

import com.cyvidex.shark.exception.SubmitSurveyException;

import org.enhydra.shark.api.internal.toolagent.AppParameter;

/**
 * Handles the shark SubmitSurveyException.
 */
public class SubmitSurveyExceptionToolAgent {

    /**
     * A null the_value throws NullPointerException before the handler runs. The printed prefix
     * matches SendSurveyResultsException's.
     */
    public static void execute(AppParameter messageParam) {
        
        // for now, this just prints the message to the console.
        
        String exceptionMessage = messageParam.the_value.toString();
        
        SubmitSurveyException sse = new SubmitSurveyException();
        
        sse.handleException(exceptionMessage);
    }
}
