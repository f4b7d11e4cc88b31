/*
 * Handles disposal calls for native instances, holding the store they are kept in.
 */
package webview;

/**
 * Disposes of native instances.
 */
public final class InstanceManagerApi implements PigeonErrors.DisposeHandler {

    public final InstanceStore store;

    public InstanceManagerApi(InstanceStore store) {
        this.store = store;
    }
}
