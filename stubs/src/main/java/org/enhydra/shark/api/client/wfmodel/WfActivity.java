/* Stand-in for the Shark workflow engine: a manual activity of a process. */
package org.enhydra.shark.api.client.wfmodel;

import java.util.Map;

public class WfActivity {
    static final String RUNNING = "open.running";

    private final WfProcess process;
    private final int index;
    private final String key;
    private final String name;
    private final String assignee;
    private String state = "open.not_running.not_started";
    private Map result;

    WfActivity(WfProcess process, int index, String key, String name, String assignee) {
        this.process = process;
        this.index = index;
        this.key = key;
        this.name = name;
        this.assignee = assignee;
    }

    public String key() {
        return key;
    }

    public String name() {
        return name;
    }

    public WfProcess container() {
        return process;
    }

    public String state() {
        return state;
    }

    String assignee() {
        return assignee;
    }

    /**
     * Any string is accepted as the new state in this stub, unlike Shark, which refuses an unknown
     * state or a transition that is not allowed by throwing.
     */
    public void change_state(String newState) {
        state = newState;
    }

    public Map process_context() {
        return process.process_context();
    }

    public void set_result(Map result) {
        this.result = result;
    }

    /** Writes the result into the process, closes this activity and opens the next one. */
    public void complete() {
        if (result != null) {
            process.set_process_context(result);
        }
        state = "closed.completed";
        process.open(index + 1);
    }
}
