/* Stand-in for the Shark workflow engine: a user and the open assignments of that user. */
package org.enhydra.shark.api.client.wfmodel;

import java.util.ArrayList;
import java.util.List;

import org.enhydra.shark.Shark;

public class WfResource {
    private final String name;

    public WfResource(String name) {
        this.name = name;
    }

    public String resource_key() {
        return name;
    }

    /** The open assignments, oldest process first; 0 asks for all of them. */
    public WfAssignment[] get_sequence_work_item(int maxNumber) {
        List<WfAssignment> items = new ArrayList<WfAssignment>();
        for (WfProcess process : Shark.getInstance().getProcesses()) {
            WfActivity activity = process.openActivity();
            if (activity != null && name.equals(activity.assignee()) && (maxNumber == 0 || items.size() < maxNumber)) {
                items.add(new WfAssignment(activity));
            }
        }
        return items.toArray(new WfAssignment[items.size()]);
    }
}
