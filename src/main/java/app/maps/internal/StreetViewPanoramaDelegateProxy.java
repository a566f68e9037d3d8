/*
 * Sends each panorama call across Binder: a method takes a data parcel from obtainData, writes its
 * arguments in a fixed order and sends it under its own transaction code. Methods returning
 * nothing use transactAndReadException, while getters use transactAndReadReply and read their
 * value from the reply. Beyond the toggles and listeners, the codes are 9 animateTo, 10 camera, 11
 * panorama id, 12 and 13 position, 14 location, 18 and 19 point conversion, and 21 and 22 the
 * source variants.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import app.platform.mobile.services.core.ipc.BaseProxy;
import app.platform.mobile.services.core.ipc.ParcelHelper;
import app.platform.mobile.services.wrapper.ObjectWrapper;
import app.util.helpers.CommonUtils;

/**
 * Calling side of the panorama delegate. Each method's code and write order must match the remote
 * numbering and read order, or the call lands on another method. Toggle setters use codes 1 to 4,
 * and each getter is its setter's code plus 4: zoom 1/5, panning 2/6, user navigation 3/7, street
 * names 4/8.
 */
public final class StreetViewPanoramaDelegateProxy extends BaseProxy implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        // This descriptor must equal the one the receiving side checks;
        // StreetViewReadyCallbackStub queries a binder for the same string before falling back to
        // this proxy.
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final boolean isStreetNamesEnabled() {
        Parcel reply = transactAndReadReply(8, obtainData());
        // The flag is copied out before recycle, since a recycled parcel goes back to the pool and
        // must not be read again; each boolean and parcelable getter here keeps this order.
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        // Only the flag is written, and no result is read back beyond the exception check.
        ParcelHelper.writeBoolean(data, enabled);
        transactAndReadException(3, data);
    }

    @Override
    public final boolean isPanningGesturesEnabled() {
        Parcel reply = transactAndReadReply(6, obtainData());
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void animateTo(StreetViewPanoramaCamera streetViewPanoramaCamera, long duration) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, streetViewPanoramaCamera);
        // The duration follows the camera, so the receiver reads the parcelable first and the long
        // second; a 500 ms animation sends the camera followed by the long 500.
        data.writeLong(duration);
        transactAndReadException(9, data);
    }

    @Override
    public final ObjectWrapper orientationToPoint(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, streetViewPanoramaOrientation);
        // The reply goes straight to CommonUtils.readBinderInterface, which produces the
        // ObjectWrapper for the screen point.
        return CommonUtils.readBinderInterface(transactAndReadReply(19, data));
    }

    @Override
    public final boolean isUserNavigationEnabled() {
        Parcel reply = transactAndReadReply(7, obtainData());
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndReadException(4, data);
    }

    @Override
    public final StreetViewPanoramaLocation getStreetViewPanoramaLocation() {
        Parcel reply = transactAndReadReply(14, obtainData());
        // The location is rebuilt through its CREATOR, and the cast narrows the helper's result to
        // the location type.
        StreetViewPanoramaLocation streetViewPanoramaLocation = (StreetViewPanoramaLocation) ParcelHelper.createParcelable(reply, StreetViewPanoramaLocation.CREATOR);
        reply.recycle();
        return streetViewPanoramaLocation;
    }

    @Override
    public final StreetViewPanoramaOrientation pointToOrientation(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        // The point is sent as a strong binder interface, the same form orientationToPoint
        // returns, so the two conversions exchange points as ObjectWrapper.
        ParcelHelper.writeStrongInterface(data, wrapper);
        Parcel reply = transactAndReadReply(18, data);
        StreetViewPanoramaOrientation streetViewPanoramaOrientation = (StreetViewPanoramaOrientation) ParcelHelper.createParcelable(reply, StreetViewPanoramaOrientation.CREATOR);
        reply.recycle();
        return streetViewPanoramaOrientation;
    }

    @Override
    public final StreetViewPanoramaCamera getPanoramaCamera() {
        // Code 10 reads the current camera, the same type animateTo sends under code 9.
        Parcel reply = transactAndReadReply(10, obtainData());
        StreetViewPanoramaCamera streetViewPanoramaCamera = (StreetViewPanoramaCamera) ParcelHelper.createParcelable(reply, StreetViewPanoramaCamera.CREATOR);
        reply.recycle();
        return streetViewPanoramaCamera;
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        // Like the other three toggle setters, code 1 carries only the flag.
        transactAndReadException(1, data);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndReadException(2, data);
    }

    @Override
    public final boolean isZoomGesturesEnabled() {
        Parcel reply = transactAndReadReply(5, obtainData());
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(StreetViewPanoramaClickListener listener) throws RemoteException {
        Parcel data = obtainData();
        // Listener codes are 15 location, 16 camera, 17 click and 20 position. The interface
        // allows a null listener here.
        ParcelHelper.writeStrongInterface(data, listener);
        transactAndReadException(17, data);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        // setPosition and its radius and source variants all write the LatLng first, with any
        // extra fields following in parameter order.
        ParcelHelper.writeParcelable(data, latLng);
        transactAndReadException(12, data);
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewPanoramaCameraChangeListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, listener);
        transactAndReadException(16, data);
    }

    @Override
    public final void setOnStreetViewPanoramaLocationChangeListener(StreetViewPanoramaLocationChangeListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, listener);
        transactAndReadException(15, data);
    }

    @Override
    public final void setOnStreetViewPanoramaPositionChangeListener(StreetViewPanoramaPositionChangeListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, listener);
        transactAndReadException(20, data);
    }

    @Override
    public final void setPanoramaId(String str) throws RemoteException {
        Parcel data = obtainData();
        // The panorama id is written as a plain string; the interface marks it non-null.
        data.writeString(str);
        transactAndReadException(11, data);
    }

    @Override
    public final void setPositionWithRadius(LatLng latLng, int radius) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        // Example: a LatLng with radius 50 sends the LatLng parcelable and then the int 50 under
        // code 13.
        data.writeInt(radius);
        transactAndReadException(13, data);
    }

    @Override
    public final void setPositionWithRadiusAndSource(LatLng latLng, int radius, StreetViewSource streetViewSource) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        data.writeInt(radius);
        // The source comes last, after the radius; the interface allows it to be null here.
        ParcelHelper.writeParcelable(data, streetViewSource);
        transactAndReadException(22, data);
    }

    @Override
    public final void setPositionWithSource(LatLng latLng, StreetViewSource streetViewSource) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, latLng);
        // Unlike code 22 there is no radius, so the source follows the LatLng directly; sending
        // this layout under 22 would make the receiver read the source bytes as the radius.
        ParcelHelper.writeParcelable(data, streetViewSource);
        transactAndReadException(21, data);
    }
}
