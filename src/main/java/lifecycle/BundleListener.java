package lifecycle;

import android.os.Bundle;

/**
 * Replays the creation step with the saved state.
 */
public interface BundleListener {

    // savedState may be null.
    void onCreate(Bundle savedState);
}
