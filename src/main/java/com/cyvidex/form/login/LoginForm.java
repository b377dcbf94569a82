package com.cyvidex.form.login;

import org.apache.struts.action.ActionForm;

/**
 * The user name and password of the login page.
 */
public class LoginForm extends ActionForm {

	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
