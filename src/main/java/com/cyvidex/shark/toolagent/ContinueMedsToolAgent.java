/*
 * Reads the evaluation weight as a Long; a value of any other type makes the cast throw
 * ClassCastException.
 */
package com.cyvidex.shark.toolagent;

import org.apache.log4j.Logger;
import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class ContinueMedsToolAgent {
    public static Logger log =
        Logger.getLogger("com.cyvidex.shark.toolagent.ContinueMedsToolAgent"); // NOI18N
        
    public static void execute(AppParameter weightParam) {
        Long evaluationWeight =
            (Long) weightParam.the_value;
    }
}
