/*
 * Declares static, non-final String fields that the workflow actions use as Shark engine and
 * process-variable names; nothing in this class assigns them.
 */
package WEB_INF.src.com.cyvidex.util;

public class Constants {

 	// Shark Related
	public static String SURVEY_XPDL_NAME;

	// Shark variables names in processes
	public static String SHARK_SURVEY_CLIENT_ENGINE_NAME;
	public static String SHARK_PROCESS_VARIABLE_SURVEY_TYPE;
  public static String SHARK_PROCESS_VARIABLE_SURVEY_DONE;
  public static String SHARK_PROCESS_VARIABLE_SUBMIT_SURVEY_EXCEPTION_MESSAGE;
	public static String SHARK_PROCESS_VARIABLE_COMPLETED_SURVEY_RESULTS;

	public Constants() {
		// Building an instance always throws Error, but the static fields can still be read
		// through the class without one.
		throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package WEB-INF.src.com.cyvidex.util\n");
	}
}
