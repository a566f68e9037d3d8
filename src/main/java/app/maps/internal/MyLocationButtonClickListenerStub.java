/*
 * Receiving side of the my-location button listener: code 1, which takes no arguments, calls
 * onMyLocationButtonClick and returns its boolean in the reply.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class MyLocationButtonClickListenerStub extends BaseStub implements MyLocationButtonClickListener
{
    public MyLocationButtonClickListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransaction (int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1) {
            boolean onMyLocationButtonClick = onMyLocationButtonClick();
            // The no-exception header precedes the boolean, matching the order in which the caller
            // reads them.
            reply.writeNoException();
            ParcelHelper.writeBoolean(reply, onMyLocationButtonClick);
            return true;
        }
        return false;
    }
}
