/*
 * Logs the weight parameter's names and value at debug level, then prints the weight with a
 * message telling the patient to stop all medications.
 */
package com.cyvidex.shark.toolagent;

import org.apache.log4j.Logger;
import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class StopMedsToolAgent {
    public static Logger log =
        Logger.getLogger("com.cyvidex.shark.toolagent.StopMedsToolAgent"); // NOI18N

    public static void execute(AppParameter weightParam) {
        // If the value is not a Long, the cast throws ClassCastException before anything is logged
        // or printed.
        Long evaluationWeight =
            (Long) weightParam.the_value;
        
        log.debug("StopMedsToolAgent> param1.the_actual_name is: " + weightParam.the_actual_name);
        log.debug("StopMedsToolAgent> param1.the_formal_name is: " + weightParam.the_formal_name);
        log.debug("StopMedsToolAgent> param1.the_value is: " + weightParam.the_value);
        
        System.out.println("Evaluation weight is: " + evaluationWeight + ". You are all better! Stop taking all medications.");
    }
}
