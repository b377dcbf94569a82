package com.cyvidex.opensource;

/**
Open a web page in the user's browser.
*/
public class BrowserControl {

  /**
  Display a file in the system browser.  If you want to display a
  file, you must include the absolute path name.
  @param url the file's url (the url must start with either "http://"
  or "file://").
  */
  public static void displayURL(String url) {
    String cmd = null;
    // Only http, https and file URLs reach the browser, matched by prefix and ignoring case.
    // Anything else, including null, is reported on standard error and dropped.
    if (!hasSupportedScheme(url)) {
      System.err.println("Could not invoke browser, unsupported url: " + url);
      return;
    }
    try {
      // cmd = 'rundll32 url.dll,FileProtocolHandler http://...'
      cmd = "rundll32 url.dll,FileProtocolHandler " + url;
      // Passing the URL as its own array element keeps spaces in it from splitting the command.
      // cmd is used only in the error message.
      Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url});
    } catch(Exception x) {
      // couldn't exec browser
      System.err.println("Could not invoke browser, command=" + cmd);
      System.err.println("Caught: " + x);
    }
  }  // displayURL

  private static boolean hasSupportedScheme(String url) {
    if (url == null) {
      return false;
    }
    String[] schemes = {"http://", "https://", "file://"};
    for (String scheme : schemes) {
      if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
        return true;
      }
    }
    return false;
  }
}
