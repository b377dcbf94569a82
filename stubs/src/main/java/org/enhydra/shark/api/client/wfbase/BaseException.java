/* Stand-in for the Shark workflow engine: the engine's checked exception. */
package org.enhydra.shark.api.client.wfbase;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
