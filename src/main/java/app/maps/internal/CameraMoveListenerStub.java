/*
 * Receiving side of the camera-move listener: an incoming Binder transaction is routed by its code
 * to the abstract onCameraMove callback.
 */
package app.maps.internal;

import android.os.Parcel;

import app.platform.mobile.services.core.ipc.BaseStub;

public abstract class CameraMoveListenerStub extends BaseStub implements CameraMoveListener
{
    public CameraMoveListenerStub ()
    {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction (int code, Parcel data, Parcel reply, int flags)
    {
        switch (code) {
            // Code 1 carries no arguments, so nothing is read from data; any other code returns
            // false to report the transaction as unhandled.
            case 1:
                onCameraMove();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
