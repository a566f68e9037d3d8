/*
 * Receiving side of the circle-click listener: for code 1 it turns the sent binder into a circle
 * delegate, hands it to onCircleClick, then writes an empty-exception reply.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.CircleDelegate;
import app.platform.mobile.services.core.ipc.CircleDelegateStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class CircleClickListenerStub extends BaseStub implements CircleClickListener
{
    public CircleClickListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    public final boolean dispatchTransaction (int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1) {
            // The binder is wrapped through CircleDelegateStub.asInterface before
            // enforceNoDataAvail is applied to what is left; codes other than 1 return false
            // untouched.
            CircleDelegate circle = CircleDelegateStub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            onCircleClick(circle);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
