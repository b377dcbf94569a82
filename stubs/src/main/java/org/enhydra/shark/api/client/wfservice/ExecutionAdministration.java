/* Stand-in for the Shark workflow engine: looks processes up by key for a connected user. */
package org.enhydra.shark.api.client.wfservice;

import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfbase.BaseException;
import org.enhydra.shark.api.client.wfmodel.WfProcess;

public class ExecutionAdministration {
    public void connect(String user, String password, String engineName, String scope) throws BaseException {
        Shark.getInstance().connect(user, password);
    }

    public void disconnect() {
    }

    public WfProcess getProcess(String key) {
        return Shark.getInstance().getProcess(key);
    }
}
