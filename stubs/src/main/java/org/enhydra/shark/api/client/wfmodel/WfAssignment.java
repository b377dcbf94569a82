/* Stand-in for the Shark workflow engine: the assignment of an open activity to its user. */
package org.enhydra.shark.api.client.wfmodel;

public class WfAssignment {
    private final WfActivity activity;

    WfAssignment(WfActivity activity) {
        this.activity = activity;
    }

    public WfActivity activity() {
        return activity;
    }

    public boolean get_accepted_status() {
        return WfActivity.RUNNING.equals(activity.state());
    }
}
