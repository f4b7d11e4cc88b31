package pathprovider;

import android.content.Context;

/**
 * Answers the path channel from the app's context.
 */
public final class PathProviderImpl implements PathMessages.PathHostApi {

    public final Context context;

    public PathProviderImpl(Context context) {
        this.context = context;
    }
}
