package com.cyvidex.action.survey;

import com.cyvidex.form.survey.SurveyForm;
import com.cyvidex.util.Constants;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfmodel.WfActivity;
import org.enhydra.shark.api.client.wfmodel.WfAssignment;
import org.enhydra.shark.api.client.wfservice.SharkConnection;

/**
 * Logic for CSM user to really submit a survey application
 */
public class SubmitSurveyAction extends Action {

	// Logger
	public static Logger log = Logger.getLogger("com.cyvidex.action.survey.SubmitSurveyAction");

	/** Performs the processing associated with this action.
	 *
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The ActionForm bean for this request (if any).
	 * @param request The HTTP request we are processing.
	 * @param response The HTTP response we are creating.
	 * @throws Exception If the application business logic throws an exception.
	 * @return The forward to which control should be transferred, or null if the response has been completed.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
			// Validate sessions
			HttpSession session = request.getSession(false);
			if (session == null || session.getAttribute("username") == null) {
				return mapping.findForward("welcome");	
			}
			String username = (String) session.getAttribute("username");
			String password = (String) session.getAttribute("password");

			// Extract attributes we will need
			SurveyForm surveyForm = (SurveyForm) form;
			String activityId = surveyForm.getActivityId();
			
			// Find the assignment for the activity in the user's worklist
			SharkConnection sConn = Shark.getInstance().getSharkConnection();		
			sConn.connect(username, password, Constants.SHARK_SURVEY_CLIENT_ENGINE_NAME,"");
			try {
				WfAssignment currentAssignment = null;
				WfAssignment[] assignments = sConn.getResourceObject().get_sequence_work_item(0);
				for (int i = 0; i < assignments.length; i++) {
					if (activityId.equals(assignments[i].activity().key())) {
						currentAssignment = assignments[i];
						break;
					}	
				}
				if (currentAssignment == null) {
					log.debug("Activity:" + activityId + " not found in " + sConn.getResourceObject().resource_key() + "'s worklist");
					return mapping.findForward("assignmentList");	
				}

				WfActivity currentActivity = currentAssignment.activity();

				// Update the process mapping
				Map processContextMap = currentActivity.process_context();
				String completeSurveyResults = surveyForm.getAnswers();
				int yesCount = surveyForm.getYesCount();
				int noCount = surveyForm.getNoCount();
		
				String surveyType = (String) processContextMap.get(Constants.SHARK_PROCESS_VARIABLE_SURVEY_TYPE);
				processContextMap.put(Constants.SHARK_PROCESS_VARIABLE_SURVEY_DONE, surveyType + " Survey Completed");
				
				// increment the survey number by 1
				String surveyedSofar = StringUtils.stripStart(surveyType, Constants.SURVEY_TYPE_PREFIX);
				int nextSurveyNumber = new Integer(surveyedSofar).intValue() + 1;
				processContextMap.put(Constants.SHARK_PROCESS_VARIABLE_SURVEY_TYPE, Constants.SURVEY_TYPE_PREFIX + nextSurveyNumber);
		
				// append the latest survey result.
				String oldSurveyResults = (String) processContextMap.get(Constants.SHARK_PROCESS_VARIABLE_COMPLETED_SURVEY_RESULTS);
				processContextMap.put(Constants.SHARK_PROCESS_VARIABLE_COMPLETED_SURVEY_RESULTS, oldSurveyResults + "/" + completeSurveyResults);
		
				processContextMap.put(Constants.SHARK_PROCESS_VARIABLE_YES_COUNT, new Long(yesCount));
				processContextMap.put(Constants.SHARK_PROCESS_VARIABLE_NO_COUNT, new Long(noCount));

				// Set the process mapping
				currentActivity.set_result(processContextMap);

				// Complete the activity
				currentActivity.complete();
				return mapping.findForward("assignmentList");
			} finally {
				sConn.disconnect();
			}
	}
}
