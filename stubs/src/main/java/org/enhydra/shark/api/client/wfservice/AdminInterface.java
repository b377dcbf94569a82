/* Stand-in for the Shark workflow engine: its administration entry point. */
package org.enhydra.shark.api.client.wfservice;

public class AdminInterface {
    public ExecutionAdministration getExecutionAdministration() {
        return new ExecutionAdministration();
    }
}
