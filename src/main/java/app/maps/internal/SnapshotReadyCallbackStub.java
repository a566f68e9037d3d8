/*
 * Receiving side of the snapshot callback: code 1 unparcels a Bitmap and code 2 reads a binder
 * wrapped as ObjectWrapper, each passed to its own callback before a shared empty-exception reply.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;
import app.platform.mobile.services.wrapper.ObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends BaseStub implements SnapshotReadyCallback
{

    public SnapshotReadyCallbackStub ()
    {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction (int i, Parcel parcel, Parcel parcel1, int j)
    {
        // The nested checks send code 2 to the wrapper branch and any code other than 1 or 2 to
        // false, before any data is read.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            onSnapshotObjectReady(wrapper);
        } else {
            // The Bitmap is rebuilt from the parcel through Bitmap.CREATOR.
            Bitmap parcelable = (Bitmap) ParcelHelper.createParcelable(parcel, Bitmap.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onSnapshotBitmapReady(parcelable);
        }
        parcel1.writeNoException();
        return true;
    }

}
