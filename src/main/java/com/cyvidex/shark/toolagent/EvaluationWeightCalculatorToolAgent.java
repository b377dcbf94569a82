package com.cyvidex.shark.toolagent;

import org.apache.log4j.Logger;
import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class EvaluationWeightCalculatorToolAgent {
    public static Logger log =
        Logger.getLogger("com.cyvidex.shark.toolagent.EvaluationWeightCalculatorToolAgent"); // NOI18N

    /**
     * Sets the evaluation weight to the share of no answers, scaled to 0..10.
     */
    public static void execute(AppParameter yesCountParam,
                               AppParameter noCountParam,
                               AppParameter evaluationWeightOutParam) {
        // Both counts must be Long. Another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        long yesCount = (Long) yesCountParam.the_value;
        long noCount = (Long) noCountParam.the_value;
        
        try {
            long totalCount = yesCount + noCount;
            // Because of truncation, this and the at-risk weight need not add up to 10: 1 yes and
            // 2 no give 10*2/3 = 6 here and 3 there. No answers give 0.
            evaluationWeightOutParam.the_value = new Long(totalCount == 0 ? 0 : 10 * noCount / totalCount);
            
            log.debug("EvaluationWeightCalculatorToolAgent> param3.the_actual_name is: " + evaluationWeightOutParam.the_actual_name);
            log.debug("EvaluationWeightCalculatorToolAgent> param3.the_formal_name is: " + evaluationWeightOutParam.the_formal_name);
            log.debug("EvaluationWeightCalculatorToolAgent> param3.the_value is: " + evaluationWeightOutParam.the_value);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }
}
