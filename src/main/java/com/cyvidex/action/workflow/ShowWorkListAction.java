package com.cyvidex.action.workflow;

import com.cyvidex.form.workflow.WorkflowForm;
import com.cyvidex.util.Constants;
import com.cyvidex.util.StrutsWfAssignment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfmodel.WfAssignment;
import org.enhydra.shark.api.client.wfmodel.WfProcess;
import org.enhydra.shark.api.client.wfservice.ExecutionAdministration;
import org.enhydra.shark.api.client.wfservice.SharkConnection;

/**
 * Shows the work list of the logged in user.
 */
public class ShowWorkListAction extends Action {

  // Logger

  public static Logger log = Logger.getLogger("com.cyvidex.action.workflow.ShowWorkListAction");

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
			HttpSession session = request.getSession(false);	

			if (session == null || session.getAttribute("username") == null) {
				return mapping.findForward("welcome");	
			}	

			// Get all WfAssignments, loop through them adding WorkflowForm object into each
			// First grab WfAssignment[] from the current connection
			SharkConnection sConn = Shark.getInstance().getSharkConnection();		
			sConn.connect((String) session.getAttribute("username"), (String) session.getAttribute("password"), Constants.SHARK_SURVEY_CLIENT_ENGINE_NAME,"");
			WfAssignment[] assignments;
			StrutsWfAssignment[] assignmentsConverted;
			try {
				assignments = sConn.getResourceObject().get_sequence_work_item(0);
			
				// from a WfAssignment[] convert it into a StrutsWfAssignment[]
				// so that it can be stored in a Form and thus used by JSP
				assignmentsConverted = StrutsWfAssignment.convert(assignments);
			} finally {
				// disconnect from the connection because we need an admin instance
				sConn.disconnect();
			}

			// connect to the execution administration to access the processes
			ExecutionAdministration execAdmin = Shark.getInstance().getAdminInterface().getExecutionAdministration();
			execAdmin.connect((String) session.getAttribute("username"), (String) session.getAttribute("password"), Constants.SHARK_SURVEY_CLIENT_ENGINE_NAME, null);

			// set up reflection variables
			Field[] allAttributes = WorkflowForm.class.getFields();
			String[] fieldNames = new String[allAttributes.length];
			Class[] paramTypes = new Class[] {
				String.class
			};
			for (int i = 0; i < allAttributes.length; i++) {
				fieldNames[i] = allAttributes[i].getName();
			}

			try {
				WorkflowForm wfForm;
				String processKey, fieldValue;
				WfProcess sharkProcess;
				Map processContext;
				String[] args;
				String methodName;
				Method method;

				// loop through assignments and assign instances of workflowForm to them
				for (int assignmentIndex = 0; assignmentIndex < assignments.length; assignmentIndex++) {
					// create an instance of workflow form
					wfForm = new WorkflowForm();
					processKey = assignments[assignmentIndex].activity().container().key();
					sharkProcess = execAdmin.getProcess(processKey);
					processContext = sharkProcess.process_context();

					// per assignment populate the work form
					for (int j = 0; j < fieldNames.length; j++) {
						if (processContext.containsKey(fieldNames[j])) {
							fieldValue = (String) processContext.get(fieldNames[j]);
							args = new String[] {fieldValue}; 
							methodName = "set" + fieldNames[j].substring(0, 1).toUpperCase() + fieldNames[j].substring(1);
							method = wfForm.getClass().getDeclaredMethod(methodName,paramTypes);			
							method.invoke(wfForm, args);
						}
					}

					// set the assignment WorkflowForm into the strutsWfAssignment
					assignmentsConverted[assignmentIndex].setWorkflowForm(wfForm);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			} finally {
				execAdmin.disconnect();
			}

			request.setAttribute("assignments", assignmentsConverted);
			return mapping.findForward("assignmentList");
	}
}
