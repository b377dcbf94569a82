/*
 * Gathers string constants in one place so callers share exact spellings: process variable keys
 * for survey results, errors, completion, type and yes/no counts, plus a client engine name, an
 * XPDL file name and a survey type prefix.
 */
package com.cyvidex.util;

public class Constants {
	public static final String 	SHARK_PROCESS_VARIABLE_COMPLETED_SURVEY_RESULTS = "completedSurveyResults";
	public static final String 	SHARK_PROCESS_VARIABLE_SUBMIT_SURVEY_EXCEPTION_MESSAGE = "submitSurveyExceptionMessage";
	

	
	public static final String SHARK_PROCESS_VARIABLE_SURVEY_DONE = "surveyDone";
	public static final String SHARK_PROCESS_VARIABLE_SURVEY_TYPE = "surveyType";
	
	public static final String 	SHARK_SURVEY_CLIENT_ENGINE_NAME = "SharkSurveyClient";
	
	public static final String SURVEY_XPDL_NAME = "Survey.xpdl";
	

	public static final String SURVEY_TYPE_PREFIX = "survey";
	
	public static final String SHARK_PROCESS_VARIABLE_YES_COUNT = "yesCount";
	public static final String SHARK_PROCESS_VARIABLE_NO_COUNT = "noCount";
}
