package com.cyvidex.action.workflow;

import com.cyvidex.shark.util.jsp.JSPAdminUtilities;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Creates a new process instance and sets its variables from the request.
 */
public class CreateAndInstantiateProcessAction extends Action {

	public static Logger log = Logger.getLogger("com.cyvidex.action.workflow.CreateAndInstantiateProcessAction");
  
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
			
		try {	
			HttpSession session = request.getSession(true);
			String adminUsername = session.getServletContext().getInitParameter("Shark_admin_username");
			if (!adminUsername.equals(session.getAttribute("username"))) {
				// Only the Shark administrator, once logged in, starts processes
				return (mapping.findForward("welcome"));
			}

			// Get package Id from the request
			String packageId = request.getParameter("packageId");
			if (packageId != null) {
				packageId = packageId.trim();
			}
			log.debug("package id in request is: " + packageId);
			if (packageId == null) {
				throw new Exception("Need a valid package Id");			
			}
			
			// Get process Id from the request
			String processId = request.getParameter("processId");
			if (processId != null) {
				processId = processId.trim();
			}
			log.debug("processId in request is: " + processId);			
			if (processId == null) {
				throw new Exception("Need a valid process Id");
			}
			
			String adminPassword = session.getServletContext().getInitParameter("Shark_admin_password");

			// Get number of parameters (n) and their key value pairs
			String n = request.getParameter("n");		
			log.debug("n in request is: " + n);
			if (n == null) {
				n = "0";		
			}

			// Loop through parameter list to grab key value pairs
			Map varsAndVals = new HashMap();
			int varLength = (new Integer(n)).intValue();
			String k;
			String v;
			for (int i = 0; i < varLength; i++) {
				k = request.getParameter("var" + i);
				v = request.getParameter("val" + i);
				varsAndVals.put(k,v);	
			}

			// Spawn a new process
			String engineName = session.getServletContext().getInitParameter("Shark_Survey_client_enginename");
			JSPAdminUtilities jspAdminUtilities = new JSPAdminUtilities(adminUsername, adminPassword, engineName);
			jspAdminUtilities.createProcessAndUpdateVariables(packageId, processId, varsAndVals);

		} catch (Exception e) {
			e.printStackTrace();
			return (mapping.findForward("failure"));
		}
		return (mapping.findForward("success"));
	}

}
