/* Stand-in for the Shark workflow engine: one actual parameter of a tool agent call. */
package org.enhydra.shark.api.internal.toolagent;

public class AppParameter {
    public String the_actual_name;
    public String the_formal_name;
    public Object the_value;

    public AppParameter(String actualName, String formalName, Object value) {
        the_actual_name = actualName;
        the_formal_name = formalName;
        the_value = value;
    }
}
