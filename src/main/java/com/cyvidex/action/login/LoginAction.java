/*
 * Handles the login form: when both user name and password are non-blank, it asks the Shark engine
 * to validate them. On success it stores both in the session and returns whatever forward
 * ShowWorkListAction gives for the same request. A failed check saves an errors.badLogin message
 * and falls through to the welcome forward, and any Exception leads to the error forward.
 */
package com.cyvidex.action.login;

import com.cyvidex.action.workflow.ShowWorkListAction;
import com.cyvidex.form.login.LoginForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.enhydra.shark.Shark;

/**
 * Validates the user against Shark and shows the work list on success.
 */
public class LoginAction extends Action {

	public static Logger log = Logger.getLogger("com.cyvidex.action.login.LoginAction");
  
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception {
			
		try {	
			LoginForm loginForm = (LoginForm) form;

			String username = loginForm.getUserName();
			String password = loginForm.getPassword();
			boolean validateSuccess = false;
			
				// Blank input skips validation and saves no message, so the welcome page shows
				// again without an error.
				if (!StringUtils.isBlank(loginForm.getUserName()) && !StringUtils.isBlank(loginForm.getPassword())) {
					validateSuccess = Shark.getInstance().validateUser(username, password);
					if (validateSuccess) {
						log.debug("Validated!");
						
						HttpSession session = request.getSession();
						// The other actions read both attributes to connect to Shark, so they must
						// be set before the delegation below.
						session.setAttribute("username", username);
						session.setAttribute("password", password); // TODO encode

						ShowWorkListAction showWorkListAction = new ShowWorkListAction();
						return showWorkListAction.execute(mapping, loginForm, request, response);
					} else {
						log.debug("Bad un/pw. Cannot validate!");

						ActionMessages messages = new ActionMessages();
						messages.add("msg1", new ActionMessage("errors.badLogin"));
						saveMessages(request, messages);
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
			return (mapping.findForward("error"));
		}
		return (mapping.findForward("welcome"));
	}

}
