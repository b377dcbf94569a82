/*
 * Wraps a Shark WfAssignment so view code can read its activity and process details through plain
 * getters, and carries a WorkflowForm alongside it. Wrappers are made through convert, which turns
 * an array of assignments into wrappers one for one; the form is attached afterwards with
 * setWorkflowForm.
 */
package com.cyvidex.util;

import com.cyvidex.form.workflow.WorkflowForm;

import org.enhydra.shark.api.client.wfbase.BaseException;
import org.enhydra.shark.api.client.wfmodel.WfAssignment;

/**
 * A class that wraps around the WfAssignment extended application attribute
 * retrieval methods.
 */
public class StrutsWfAssignment {
    private WfAssignment wfAssignment;
    // the workflow form attached to the assignment
    private WorkflowForm workflowForm;

    /**
     * Package-private, so code outside this package builds wrappers through convert.
     */
    StrutsWfAssignment(WfAssignment wfa) {
        wfAssignment = wfa;
    }

    /**
     * Each getter calls activity() again on every read rather than caching it, and passes any
     * BaseException on to the caller.
     */
    public String getActivityKey() throws BaseException {
        return wfAssignment.activity().key();
    }

    public String getActivityName() throws BaseException {
        return wfAssignment.activity().name();
    }
    
    public String getActivityContainerName() throws BaseException {
        return wfAssignment.activity().container().name();
    }

    public String getActivityState() throws BaseException {
        return wfAssignment.activity().state();
    }

    public String getProcessKey() throws BaseException {
        return wfAssignment.activity().container().key();
    }

    /**
     * Null input yields null, not an empty array; otherwise element i of the result wraps element
     * i of the input, and a null element is wrapped as it is.
     */
    public static StrutsWfAssignment[] convert(WfAssignment[] collection) {
        if (collection == null) {
            return null;
        }

        StrutsWfAssignment[] retCollection = new StrutsWfAssignment[collection.length];

        for (int i = 0; i < collection.length; i++) {
            retCollection[i] = new StrutsWfAssignment(collection[i]);
        }

        return retCollection;
    }

    /**
     * @return Returns the workflowForm.
     */
    public WorkflowForm getWorkflowForm() {
        return workflowForm;
    }
    /**
     * @param workflowForm The workflowForm to set.
     */
    public void setWorkflowForm(WorkflowForm workflowForm) {
        this.workflowForm = workflowForm;
    }
}
