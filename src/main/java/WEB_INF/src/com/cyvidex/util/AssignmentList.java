/*
 * Holds only a constructor, and that constructor throws java.lang.Error on every call, so no
 * instance can be created and a caller gets the Error instead of an object.
 */
package WEB_INF.src.com.cyvidex.util;

public class AssignmentList {

	public AssignmentList() {
		// Error is unchecked and is not an Exception, so catch (Exception e) blocks such as the
		// one in LoginAction do not catch it.
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package WEB-INF.src.com.cyvidex.util\n\tThe import org.enhydra cannot be resolved\n\tThe import org.enhydra cannot be resolved\n\tThe import org.enhydra cannot be resolved\n\tThe import org.enhydra cannot be resolved\n\tThe import org.enhydra cannot be resolved\n\tThe import org.enhydra cannot be resolved\n\tWfAssignment[] cannot be resolved (or is not a valid return type) for the method getList\n\tConnectFailed cannot be resolved (or is not an exception type) for the method getList\n\tBaseException cannot be resolved (or is not an exception type) for the method getList\n\tNotConnected cannot be resolved (or is not an exception type) for the method getList\n\tSharkConnection cannot be resolved or is not a type\n\tShark cannot be resolved\n\tWfAssignment[] cannot be resolved or is not a type\n");
	}
}
