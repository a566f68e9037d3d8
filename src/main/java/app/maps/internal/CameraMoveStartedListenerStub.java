/*
 * Receiving side of the camera-move-started listener: transaction code 1 is unpacked into one int
 * and passed to onCameraMoveStarted.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class CameraMoveStartedListenerStub extends BaseStub implements CameraMoveStartedListener
{

    public CameraMoveStartedListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction (int i, Parcel parcel, Parcel parcel1, int j)
    {
        if (i != 1) {
            return false;
        } else {
            // The int is read before enforceNoDataAvail checks the rest of the parcel; any code
            // other than 1 returns false without reading anything.
            int k = parcel.readInt();
            ParcelHelper.enforceNoDataAvail(parcel);
            onCameraMoveStarted(k);
            parcel1.writeNoException();
            return true;
        }
    }

}
