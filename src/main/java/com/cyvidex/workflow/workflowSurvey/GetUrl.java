/*
 * Implements GetUrlInterface by returning the same fixed URL string from both overloads, ignoring
 * both string arguments and the stored activity.
 */
package com.cyvidex.workflow.workflowSurvey;

import org.enhydra.shark.api.client.wfmodel.WfActivity;

public class GetUrl implements GetUrlInterface {

	private WfActivity activity;

    public GetUrl(WfActivity a) {
        activity = a;
    }
    
    public GetUrl() {
    }
    
    public String getUrl(String un, String pw){
        return "http://www.nyt.com";
    }

    public String getUrl(){
        return "http://www.nyt.com";
    }

}
