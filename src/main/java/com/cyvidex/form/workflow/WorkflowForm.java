package com.cyvidex.form.workflow;

import org.apache.struts.action.ActionForm;

/**
 * The String process variables shown in the work list. ShowWorkListAction fills every public
 * field from the process variable of the same name through its setter.
 */
public class WorkflowForm extends ActionForm {

	public String surveyType;
	public String surveyDone;
	public String completedSurveyResults;
	public String submitSurveyExceptionMessage;

	public String getSurveyType() {
		return surveyType;
	}

	public void setSurveyType(String surveyType) {
		this.surveyType = surveyType;
	}

	public String getSurveyDone() {
		return surveyDone;
	}

	public void setSurveyDone(String surveyDone) {
		this.surveyDone = surveyDone;
	}

	public String getCompletedSurveyResults() {
		return completedSurveyResults;
	}

	public void setCompletedSurveyResults(String completedSurveyResults) {
		this.completedSurveyResults = completedSurveyResults;
	}

	public String getSubmitSurveyExceptionMessage() {
		return submitSurveyExceptionMessage;
	}

	public void setSubmitSurveyExceptionMessage(String submitSurveyExceptionMessage) {
		this.submitSurveyExceptionMessage = submitSurveyExceptionMessage;
	}
}
