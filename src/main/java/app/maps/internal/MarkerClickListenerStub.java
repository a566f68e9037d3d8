/*
 * Receiving side of the marker-click listener: code 1 unpacks a marker delegate, calls
 * onMarkerClick and sends its boolean back in the reply.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.MarkerDelegate;
import app.platform.mobile.services.core.ipc.MarkerDelegateStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class MarkerClickListenerStub extends BaseStub implements MarkerClickListener
{

    public MarkerClickListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction (int i, Parcel parcel, Parcel parcel1, int j)
    {
        if (i != 1) {
            return false;
        } else {
            MarkerDelegate m = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            boolean flag = onMarkerClick(m);
            // The exception header is written before the boolean, because a Binder caller reads
            // the exception first and then the result; swapping these two writes would misread the
            // reply.
            parcel1.writeNoException();
            ParcelHelper.writeBoolean(parcel1, flag);
            return true;
        }
    }

}
