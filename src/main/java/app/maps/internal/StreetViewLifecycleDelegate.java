/*
 * Declares lifecycle forwarding for a Street View panorama holder alongside access to its view and
 * panorama; unlike the fragment delegate it has no view creation, initialize, onDestroyView or
 * readiness calls.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.platform.mobile.services.wrapper.ObjectWrapper;
import androidx.annotation.NonNull;

public interface StreetViewLifecycleDelegate extends IInterface
{
    /**
     * The view is returned wrapped in an ObjectWrapper.
     */
    @NonNull
    ObjectWrapper getView ();

    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanorama ();

    void onCreate (@NonNull Bundle bundle) throws RemoteException;

    void getStreetViewPanoramaAsync (StreetViewPanoramaReadyCallback streetViewPanoramaReadyCallback) throws RemoteException;

    void onDestroy () throws RemoteException;

    void onPause () throws RemoteException;

    void onResume () throws RemoteException;

    void onSaveInstanceState (@NonNull Bundle bundle);

    void onLowMemory () throws RemoteException;

    void onStop () throws RemoteException;

    void onStart () throws RemoteException;
}
