/* Stand-in for the Shark workflow engine: a user's connection to the in-memory engine. */
package org.enhydra.shark.api.client.wfservice;

import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfbase.BaseException;
import org.enhydra.shark.api.client.wfmodel.WfProcess;
import org.enhydra.shark.api.client.wfmodel.WfResource;

public class SharkConnection {
    private WfResource resource;

    public void connect(String user, String password, String engineName, String scope) throws BaseException {
        resource = Shark.getInstance().connect(user, password);
    }

    public void disconnect() {
        resource = null;
    }

    public WfResource getResourceObject() {
        return resource;
    }

    /**
     * Works here without a prior connect, unlike Shark, which refuses this call with NotConnected
     * on a connection that is not connected.
     */
    public WfProcess createProcess(String packageId, String processId) throws BaseException {
        return Shark.getInstance().createProcess(packageId, processId);
    }
}
