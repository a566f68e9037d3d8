/*
 * Receiving side of the panorama-ready callback: code 1 turns the sent binder into a panorama
 * delegate and passes it to onStreetViewPanoramaReady before writing an empty-exception reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;
import app.platform.mobile.services.core.ipc.ParcelHelper;

public abstract class StreetViewReadyCallbackStub extends BaseStub implements StreetViewPanoramaReadyCallback
{
    public StreetViewReadyCallbackStub ()
    {
        super ("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction (int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1) {
            StreetViewPanoramaDelegate delegate;
            IBinder readStrongBinder = data.readStrongBinder();
            // A null binder yields a null delegate, which is still passed on to the callback.
            if (readStrongBinder == null) {
                delegate = null;
            } else {
                // When the binder lives in this process, queryLocalInterface returns the object
                // itself and it is used directly; otherwise a StreetViewPanoramaDelegateProxy is
                // created to forward each call across Binder.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                    delegate = (StreetViewPanoramaDelegate) queryLocalInterface;
                } else {
                    delegate = new StreetViewPanoramaDelegateProxy(readStrongBinder);
                }
            }
            ParcelHelper.enforceNoDataAvail(data);
            onStreetViewPanoramaReady(delegate);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
