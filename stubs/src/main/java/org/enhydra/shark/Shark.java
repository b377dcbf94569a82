/*
 * Stand-in for the Shark workflow engine, which no registry serves: a plain in-memory engine.
 * The properties resource that configure names holds the users ("user.<name>=<password>") and
 * the process definitions ("process.<packageId>.<processId>=<activity>,<activity>,...").
 */
package org.enhydra.shark;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.enhydra.shark.api.client.wfbase.BaseException;
import org.enhydra.shark.api.client.wfmodel.WfProcess;
import org.enhydra.shark.api.client.wfmodel.WfResource;
import org.enhydra.shark.api.client.wfservice.AdminInterface;
import org.enhydra.shark.api.client.wfservice.SharkConnection;

public class Shark {
    private static final Shark instance = new Shark();

    private final Properties configuration = new Properties();
    private final Map<String, WfProcess> processes = new LinkedHashMap<String, WfProcess>();
    private int lastKey = 0;

    public static void configure(String resourceName) {
        InputStream in = Shark.class.getClassLoader().getResourceAsStream(resourceName);
        if (in == null) {
            throw new IllegalArgumentException("Shark configuration not found: " + resourceName);
        }
        try {
            instance.configuration.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Shark getInstance() {
        return instance;
    }

    public boolean validateUser(String user, String password) {
        return password != null && password.equals(configuration.getProperty("user." + user));
    }

    public SharkConnection getSharkConnection() {
        return new SharkConnection();
    }

    public AdminInterface getAdminInterface() {
        return new AdminInterface();
    }

    /** The resource of a user, for a connection; a bad login is refused. */
    public WfResource connect(String user, String password) throws BaseException {
        if (!validateUser(user, password)) {
            throw new BaseException("Connect failed for user " + user);
        }
        return new WfResource(user);
    }

    public synchronized WfProcess createProcess(String packageId, String processId) throws BaseException {
        // A definition here is just a comma-separated list of activity names from the
        // configuration properties, unlike Shark, which takes process definitions from loaded XPDL
        // packages.
        String activities = configuration.getProperty("process." + packageId + "." + processId);
        if (activities == null) {
            throw new BaseException("No process definition " + processId + " in package " + packageId);
        }
        WfProcess process = new WfProcess(nextKey(), processId, activities.split(","));
        processes.put(process.key(), process);
        return process;
    }

    public synchronized WfProcess getProcess(String key) {
        return processes.get(key);
    }

    public synchronized List<WfProcess> getProcesses() {
        return new ArrayList<WfProcess>(processes.values());
    }

    public synchronized String nextKey() {
        return String.valueOf(++lastKey);
    }
}
