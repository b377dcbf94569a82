/*
 * Stand-in for the Shark workflow engine's Java-class tool agent, which calls a tool agent's
 * static execute with one AppParameter per formal parameter and reads the out parameters back.
 * Usage: ToolAgentRunner <tool agent class> name=value ...  A whole number is passed as a Long,
 * other text as a String, nothing after '=' as null. Every parameter is printed afterwards.
 */
package org.enhydra.shark.toolagent;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.enhydra.shark.api.internal.toolagent.AppParameter;

public class ToolAgentRunner {
    public static void main(String[] args) throws Exception {
        AppParameter[] parameters = new AppParameter[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            String text = args[i].substring(name.length() + 1);
            Object value = text.isEmpty() ? null : text.matches("-?\\d+") ? (Object) Long.valueOf(text) : text;
            parameters[i - 1] = new AppParameter(name, name, value);
        }
        Class<?>[] types = new Class<?>[parameters.length];
        Arrays.fill(types, AppParameter.class);
        Method execute = Class.forName(args[0]).getMethod("execute", types);
        execute.invoke(null, (Object[]) parameters);
        for (AppParameter parameter : parameters) {
            System.out.println(parameter.the_formal_name + "=" + parameter.the_value);
        }
    }
}
