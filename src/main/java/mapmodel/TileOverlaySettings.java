package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options of a tile overlay sent to the remote map. None is set here, so it travels empty.
 */
public final class TileOverlaySettings implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
