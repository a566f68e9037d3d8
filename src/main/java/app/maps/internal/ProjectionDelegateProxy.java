/*
 * Calling side of the projection delegate: each method writes its argument into a data parcel,
 * sends it under a fixed transaction code and unpacks the reply. The codes are 1 for
 * fromScreenLocation, 2 for toScreenLocation and 3 for getVisibleRegion, and they must match the
 * receiving side's numbering.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import app.platform.mobile.services.core.ipc.BaseProxy;
import app.platform.mobile.services.core.ipc.ParcelHelper;
import app.platform.mobile.services.wrapper.ObjectWrapper;
import app.util.helpers.CommonUtils;

public final class ProjectionDelegateProxy extends BaseProxy implements ProjectionDelegate
{
    public ProjectionDelegateProxy (IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final ObjectWrapper toScreenLocation(LatLng latLng) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        // The reply parcel goes straight to CommonUtils.readBinderInterface, which turns the
        // returned binder into the ObjectWrapper.
        return CommonUtils.readBinderInterface(transactAndReadReply(2, data));
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        Parcel reply = transactAndReadReply(3, obtainData());
        VisibleRegion createFromParcel = (VisibleRegion) ParcelHelper.createParcelable(reply, VisibleRegion.CREATOR);
        // The reply is recycled only after the region is built from it, since a recycled parcel
        // returns to the pool and must not be read again.
        reply.recycle();
        return createFromParcel;
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        // The screen point is sent as a strong binder interface, the same form toScreenLocation
        // returns.
        ParcelHelper.writeStrongInterface(data, wrapper);
        Parcel reply = transactAndReadReply(1, data);
        LatLng createFromParcel = (LatLng) ParcelHelper.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return createFromParcel;
    }
}
