package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options of a map style sent to the remote map. None is set here, so it travels empty.
 */
public final class MapStyleSettings implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
