package com.cyvidex.shark.toolagent;

import org.apache.log4j.Logger;
import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class AtRiskWeightCalculatorToolAgent {
    public static Logger log = Logger.getLogger("com.cyvidex.shark.toolagent.AtRiskWeightCalculatorToolAgent"); // NOI18N

    /**
     * Sets the weight to the share of yes answers, scaled to 0..10.
     */
    public static void execute(AppParameter weightParam,
                               AppParameter yesCountParam,
                               AppParameter noCountParam) {
        long yesCount = (Long) yesCountParam.the_value;
        long noCount = (Long) noCountParam.the_value;
        
        try {
            long totalCount = yesCount + noCount;
            // Integer division truncates, so 3 yes and 2 no give 10*3/5 = 6. No answers give 0.
            weightParam.the_value = new Long(totalCount == 0 ? 0 : 10 * yesCount / totalCount);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

}
