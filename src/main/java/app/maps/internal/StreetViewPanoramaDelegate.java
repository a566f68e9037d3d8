/*
 * Declares the control surface of a Street View panorama: camera animation and query, current
 * location, conversion between screen points and view orientations, four gesture and display
 * toggles with their getters, listener registration and several ways to set the position.
 * StreetViewPanoramaDelegateProxy implements each method by sending it over Binder, and
 * StreetViewReadyCallbackStub hands an instance to the ready callback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import app.platform.mobile.services.wrapper.ObjectWrapper;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface StreetViewPanoramaDelegate extends IInterface
{
    /**
     * The long is the animation length; the proxy writes it after the camera, so both sides must
     * keep that order.
     */
    void animateTo (@NonNull StreetViewPanoramaCamera streetViewPanoramaCamera, long j) throws RemoteException;

    @NonNull
    StreetViewPanoramaCamera getPanoramaCamera ();

    @NonNull
    StreetViewPanoramaLocation getStreetViewPanoramaLocation();

    boolean isPanningGesturesEnabled ();

    boolean isStreetNamesEnabled ();

    boolean isUserNavigationEnabled ();

    boolean isZoomGesturesEnabled ();

    /**
     * Screen points travel wrapped as ObjectWrapper in both directions; orientationToPoint may
     * return null, so callers must check its result before unwrapping.
     */
    @NonNull
    StreetViewPanoramaOrientation pointToOrientation (@NonNull ObjectWrapper pointContrainer);

    @Nullable
    ObjectWrapper orientationToPoint (@NonNull StreetViewPanoramaOrientation orientation);

    /**
     * Each of the four listener setters accepts null.
     */
    void setOnStreetViewPanoramaCameraChangeListener (@Nullable StreetViewPanoramaCameraChangeListener streetViewPanoramaOnStreetViewPanoramaCameraChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener (@Nullable StreetViewPanoramaClickListener streetViewPanoramaOnStreetViewPanoramaClickListener) throws RemoteException;

    void setOnStreetViewPanoramaLocationChangeListener (@Nullable StreetViewPanoramaLocationChangeListener streetViewPanoramaOnStreetViewPanoramaLocationChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaPositionChangeListener (@Nullable StreetViewPanoramaPositionChangeListener streetViewPanoramaOnStreetViewPanoramaPositionChangeListener) throws RemoteException;

    void setPanningGesturesEnabled (boolean enabled) throws RemoteException;

    void setPanoramaId (@NonNull String str) throws RemoteException;

    void setPosition (@NonNull LatLng latLng) throws RemoteException;

    /**
     * The four position setters cover every mix of optional radius and source; where a source
     * parameter exists it may be null.
     */
    void setPositionWithRadius (@NonNull LatLng latLng, int radius) throws RemoteException;

    void setPositionWithRadiusAndSource (@NonNull LatLng latLng, int radius, @Nullable StreetViewSource source) throws RemoteException;

    void setPositionWithSource (@NonNull LatLng latLng, @Nullable StreetViewSource source) throws RemoteException;

    void setStreetNamesEnabled (boolean enabled) throws RemoteException;

    void setUserNavigationEnabled (boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled (boolean enabled) throws RemoteException;

}
