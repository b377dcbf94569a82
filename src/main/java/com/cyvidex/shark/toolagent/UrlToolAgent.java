/*
 * Hands the username and password parameters to GetUrl and writes the URL it returns into the
 * third parameter's value.
 */
package com.cyvidex.shark.toolagent;

import com.cyvidex.workflow.workflowSurvey.GetUrl;

import org.enhydra.shark.api.internal.toolagent.AppParameter;

/**
 * Returns the URL to a patient's survey. Uses the patient's login information.
 */
public class UrlToolAgent {
    public static void execute(AppParameter usernameParam, 
                               AppParameter passwordParam, 
                               AppParameter urlParam) {
        // Calling toString on each value means a null username or password value throws
        // NullPointerException here.
        String username = usernameParam.the_value.toString();
        String password = passwordParam.the_value.toString();
        
        GetUrl urlGetter = new GetUrl();
        
        String url = urlGetter.getUrl(username, password);
        
        urlParam.the_value = url;
    }
}
