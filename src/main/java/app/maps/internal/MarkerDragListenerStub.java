/*
 * Receiving side of the marker-drag listener: each of codes 1 to 3 reads one marker binder, checks
 * the parcel with enforceNoDataAvail and calls one drag callback, and the shared tail then writes
 * the empty-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.MarkerDelegate;
import app.platform.mobile.services.core.ipc.MarkerDelegateStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class MarkerDragListenerStub extends BaseStub implements MarkerDragListener
{

    public MarkerDragListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean dispatchTransaction (int i, Parcel parcel, Parcel parcel1, int j)
    {
        switch (i) {
            // The codes follow the drag sequence, not the interface's declaration order: 1 is
            // start, 2 is drag and 3 is end.
            case 1:
                MarkerDelegate m1 = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onMarkerDragStart(m1);
                break;

            case 2:
                MarkerDelegate m = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onMarkerDrag(m);
                break;

            case 3:
                MarkerDelegate m2 = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onMarkerDragEnd(m2);
                break;

            // Unknown codes return before the reply is touched, so writeNoException runs only for
            // the three handled codes.
            default:
                return false;
        }
        parcel1.writeNoException();
        return true;
    }

}
