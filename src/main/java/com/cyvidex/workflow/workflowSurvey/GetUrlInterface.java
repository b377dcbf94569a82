/*
 * Declares one method that maps two string arguments to a URL string.
 */
package com.cyvidex.workflow.workflowSurvey;

public interface GetUrlInterface {
	public String getUrl(String un, String pw);
}
