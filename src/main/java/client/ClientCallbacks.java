package client;

/**
 * Listeners of a service client's connection.
 */
public interface ClientCallbacks {

    interface ConnectionListener {
    }

    interface FailureListener {
    }
}
