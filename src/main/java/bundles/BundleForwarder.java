package bundles;

import android.os.Bundle;

/**
 * Holds the lifecycle delegate once it has been created.
 */
public final class BundleForwarder {

    public Delegate delegate;

    public interface Delegate {
        void onCreate(Bundle savedState);
    }
}
