package com.cyvidex.action.workflow;

import com.cyvidex.form.survey.SurveyForm;
import com.cyvidex.util.Constants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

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
 * Accept a survey application
 */
public class AcceptSurveyActivityAction extends Action {

	public static Logger log = Logger.getLogger("com.cyvidex.action.workflow.AcceptSurveyActivityAction");

	/** Performs the processing associated with this action.
	 *
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The ActionForm bean for this request (if any).
	 * @param request The HTTP request we are processing.
	 * @param response The HTTP response we are creating.
	 * @throws Exception If the application business logic throws an exception.
	 * @return The forward to which control should be transferred, or null if the response has been completed.
	 */
  public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws Exception {

			// Validate sessions
			HttpSession session = request.getSession(false);
			if (session == null || session.getAttribute("username") == null) {
				return mapping.findForward("welcome");	
			}

			// Extract attributes we will need
			String activityId = request.getParameter("activityId");
			String processKey = request.getParameter("processKey");

			// Find the assignment for the activity in the user's worklist
			SharkConnection sConn = Shark.getInstance().getSharkConnection();		

			sConn.connect((String) session.getAttribute("username"), (String) session.getAttribute("password"), Constants.SHARK_SURVEY_CLIENT_ENGINE_NAME,"");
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
					return mapping.findForward("assignmentListAction");			
				}

				WfActivity currentActivity = currentAssignment.activity();

				// Accept activity if not already
				if (!currentAssignment.get_accepted_status()) {
					currentActivity.change_state("open.running");
				}

				String surveyType = (String) currentActivity.process_context().get(Constants.SHARK_PROCESS_VARIABLE_SURVEY_TYPE);
	      request.setAttribute("surveyType", surveyType);
	      SurveyForm surveyForm = new SurveyForm();
	      surveyForm.setActivityId(activityId);
	      surveyForm.setProcessKey(processKey);
	      request.setAttribute("surveyForm", surveyForm);
	      return mapping.findForward(surveyType);
			} finally {
				sConn.disconnect();
			}
  }

	
}
