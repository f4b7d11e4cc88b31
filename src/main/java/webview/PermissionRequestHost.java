/*
 * Handles permission-request calls, holding the store that maps Flutter ids to native instances.
 */
package webview;

/**
 * Permission requests, by Flutter id.
 */
public final class PermissionRequestHost implements PigeonErrors.GrantHandler {

    public final InstanceStore instances;

    public PermissionRequestHost(InstanceStore instances) {
        this.instances = instances;
    }
}
