package maps.client;

import android.os.IInterface;

/**
 * A callback binder handed to the remote map; no stub for it is written here.
 */
public interface MapLoadedAdapter extends IInterface {
}
