package org.apache.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.TilesRequestProcessor;
import org.enhydra.shark.Shark;

/**
 * The <strong>SharkRequestProcessor</strong> configures Shark
 * on the first request to the application.
 */

public class SharkRequestProcessor extends TilesRequestProcessor {

    /**
     * Static, so Shark.configure runs once per loaded class, on the first request that reaches
     * this processor.
     */
    private static boolean sharkInitialized = false;
    
    /**
     * Handle preprocessing required to set up Shark.
     */
    protected boolean processPreprocess(
        HttpServletRequest request,
        HttpServletResponse response) {


        if (!sharkInitialized) {
            // The configuration comes from the context init parameter "Shark_Conf".
            String conf = request
                    .getSession().getServletContext().getInitParameter(
                    "Shark_Conf");
            
            Shark.configure(conf);
            sharkInitialized = true;
            log.debug("Shark initialized!");
        }

        return (true);

    }



}
