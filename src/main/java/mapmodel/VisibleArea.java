package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of the map on screen, as the remote side reports it. No field of it is read here.
 */
public final class VisibleArea implements Parcelable {

    public static final Parcelable.Creator<VisibleArea> CREATOR = new Parcelable.Creator<VisibleArea>() {
        @Override
        public VisibleArea createFromParcel(Parcel in) {
            return new VisibleArea();
        }

        @Override
        public VisibleArea[] newArray(int size) {
            return new VisibleArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
