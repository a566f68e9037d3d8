/*
 * Declares what a Street View panorama fragment calls on its delegate: the fragment lifecycle,
 * view creation and setup, a readiness check, and access to the panorama directly or through a
 * ready callback.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import app.platform.mobile.services.wrapper.ObjectWrapper;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface StreetViewFragmentDelegate extends IInterface
{
    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanorama ();

    void getStreetViewPanoramaAsync (StreetViewPanoramaReadyCallback streetViewPanoramaReadyCallback) throws RemoteException;

    boolean isReady ();

    /**
     * The inflater and parent view group arrive wrapped in ObjectWrapper, and the created view is
     * returned wrapped the same way.
     */
    @NonNull ObjectWrapper onCreateView (@NonNull ObjectWrapper layoutInflater, @NonNull ObjectWrapper viewGroup, @NonNull Bundle bundle);

    /**
     * Options and saved state may be null, while the activity wrapper may not.
     */
    void initialize (@NonNull ObjectWrapper activity, @Nullable StreetViewPanoramaOptions options, @Nullable Bundle bundle) throws RemoteException;

    void onCreate (@NonNull Bundle bundle) throws RemoteException;

    void onDestroy () throws RemoteException;

    void onDestroyView () throws RemoteException;

    void onPause () throws RemoteException;

    void onResume () throws RemoteException;

    void onSaveInstanceState (@NonNull Bundle bundle);

    void onLowMemory () throws RemoteException;

    void onStop () throws RemoteException;

    void onStart () throws RemoteException;
}
