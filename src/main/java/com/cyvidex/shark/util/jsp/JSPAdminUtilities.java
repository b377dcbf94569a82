package com.cyvidex.shark.util.jsp;

import java.util.Map;

import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfbase.BaseException;
import org.enhydra.shark.api.client.wfmodel.WfProcess;
import org.enhydra.shark.api.client.wfservice.SharkConnection;

/**
 * Process administration done as the Shark administrator.
 */
public class JSPAdminUtilities {

	private String adminUsername;
	private String adminPassword;
	private String engineName;

	public JSPAdminUtilities(String adminUsername, String adminPassword, String engineName) {
		this.adminUsername = adminUsername;
		this.adminPassword = adminPassword;
		this.engineName = engineName;
	}

	/**
	 * Creates a process of the given definition, puts the variables into its context and starts it.
	 */
	public void createProcessAndUpdateVariables(String packageId, String processId, Map variables) throws BaseException {
		SharkConnection sConn = Shark.getInstance().getSharkConnection();
		sConn.connect(adminUsername, adminPassword, engineName, "");
		try {
			WfProcess process = sConn.createProcess(packageId, processId);
			process.set_process_context(variables);
			process.start();
		} finally {
			sConn.disconnect();
		}
	}
}
