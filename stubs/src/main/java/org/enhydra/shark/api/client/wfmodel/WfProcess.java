/*
 * Stand-in for the Shark workflow engine: a process that runs the manual activities of its
 * definition one after another, each assigned to the user named by the variable "username".
 */
package org.enhydra.shark.api.client.wfmodel;

import java.util.HashMap;
import java.util.Map;

import org.enhydra.shark.Shark;

public class WfProcess {
    private final String key;
    private final String name;
    private final String[] activityNames;
    private final Map<String, Object> context = new HashMap<String, Object>();
    private WfActivity openActivity;

    public WfProcess(String key, String name, String[] activityNames) {
        this.key = key;
        this.name = name;
        this.activityNames = activityNames;
    }

    public String key() {
        return key;
    }

    public String name() {
        return name;
    }

    public synchronized Map process_context() {
        return new HashMap<String, Object>(context);
    }

    public synchronized void set_process_context(Map variables) {
        context.putAll(variables);
    }

    public void start() {
        open(0);
    }

    /** The activity now open, or null once the last one is completed. */
    public synchronized WfActivity openActivity() {
        return openActivity;
    }

    synchronized void open(int index) {
        openActivity = index < activityNames.length
            ? new WfActivity(this, index, Shark.getInstance().nextKey(), activityNames[index].trim(), (String) context.get("username"))
            : null;
    }
}
