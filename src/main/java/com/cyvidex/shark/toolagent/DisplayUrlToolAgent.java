/*
 * Passes the parameter's value as text to BrowserControl.displayURL, which opens only http, https
 * or file URLs.
 */
package com.cyvidex.shark.toolagent;

import com.cyvidex.opensource.BrowserControl;

import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class DisplayUrlToolAgent {
    public static void execute(AppParameter urlToDisplay) {
        String url = urlToDisplay.the_value.toString();
        BrowserControl.displayURL(url);
    }
}
