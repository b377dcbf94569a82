/*
 * Offers three String getters for an activity's key, name and container name, and each one throws
 * java.lang.Error when called, so none returns a value.
 */
package WEB_INF.src.com.cyvidex.util;

public class StrutsWfAssignment  {

	/**
	 * With no constructor declared, Java supplies a public no-argument one, so making an instance
	 * succeeds and only calling a getter fails.
	 */
	public String getActivityKey() {
		throw new Error("Unresolved compilation problems: \n\tBaseException cannot be resolved (or is not an exception type) for the method getActivityKey\n\twfAssignment cannot be resolved\n");
	}

	public String getActivityName() {
		throw new Error("Unresolved compilation problems: \n\tBaseException cannot be resolved (or is not an exception type) for the method getActivityName\n\twfAssignment cannot be resolved\n");
	}

	public String getActivityContainerName() {
		throw new Error("Unresolved compilation problems: \n\tBaseException cannot be resolved (or is not an exception type) for the method getActivityContainerName\n\twfAssignment cannot be resolved\n");
	}

}
