// Stand-in for the maps SDK's initializer: it initialises no SDK, and answers with the renderer asked for.
package mapsdk;

import android.content.Context;

/**
 * Initializes the map layer with a preferred renderer.
 */
public final class SdkInitializer {

    // Renderer modes: 0 the default (the latest), 1 legacy, 2 latest.
    public static final int LEGACY = 1;
    public static final int LATEST = 2;

    // Told once which renderer is in use.
    public interface Callback {
        void onInitialized(int renderer);
    }

    public static void initialize(Context context, int mode, Callback callback) {
        callback.onInitialized(mode == LEGACY ? LEGACY : LATEST);
    }
}
