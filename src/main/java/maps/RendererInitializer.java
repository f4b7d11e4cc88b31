package maps;

import android.content.Context;

/**
 * Initializes the map renderer once and answers with the renderer in use.
 */
public final class RendererInitializer implements MapsMessages.InitializerApi, mapsdk.SdkInitializer.Callback {

    public final Context context;
    public boolean initialized;
    // The call waiting for the map layer to report its renderer.
    public static InitializerReply pendingReply;

    public RendererInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onInitialized(int renderer) {
        initialized = true;
        pendingReply.success(renderer == mapsdk.SdkInitializer.LEGACY
                ? MapsMessages.RendererType.LEGACY : MapsMessages.RendererType.LATEST);
        pendingReply = null;
    }
}
