/*
 * Every public method is a one-line call into get or set with a code. The code pairing is fixed
 * per flag, and no getter shares its setter's code; for example, the compass is set with 2 and
 * read with 10.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;

/**
 * Proxy for the remote map's UI settings, with the maps service's own codes. Each setter sends its
 * flag as int 1 or 0; each getter reads one back.
 */
public final class UiSettingsDelegateProxy extends zza implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        return get(10);
    }

    @Override
    public final boolean isIndoorLevelPickerEnabled() throws RemoteException {
        // The indoor picker and the toolbar use neighbouring pairs: setter codes 16 and 18, getter
        // codes 17 and 19.
        return get(17);
    }

    @Override
    public final boolean isMapToolbarEnabled() throws RemoteException {
        return get(19);
    }

    @Override
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        // The my-location button is read with 11 but set with 3, while each gesture flag's getter
        // code is its setter's plus 8; for example, tilt is set with 6 and read with 14.
        return get(11);
    }

    @Override
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        return get(15);
    }

    @Override
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        return get(12);
    }

    @Override
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        return get(14);
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        return get(13);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        set(2, enabled);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        set(16, enabled);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        set(18, enabled);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        set(3, enabled);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        set(7, enabled);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        set(4, enabled);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        set(6, enabled);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        set(5, enabled);
    }

    /**
     * Reuses readFlag, so any nonzero int in the reply counts as enabled, and the reply is
     * recycled there.
     */
    private boolean get(int code) throws RemoteException {
        return GoogleMapDelegateProxy.readFlag(zzJ(code, zza()));
    }

    private void set(int code, boolean enabled) throws RemoteException {
        // true becomes 1 and false becomes 0, so setZoomGesturesEnabled(false) sends 0 under code
        // 5; the reply holds nothing to read and is recycled.
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzJ(code, data).recycle();
    }
}
