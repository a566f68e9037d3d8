/*
 * Declares what a map fragment calls on its delegate: the lifecycle steps from create to destroy,
 * saving state and low memory, plus access to the map and to its view wrapped in ObjectWrapper.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.platform.mobile.services.wrapper.ObjectWrapper;
import androidx.annotation.NonNull;

public interface MapFragmentDelegate extends IInterface
{
    @NonNull
    MapDelegate getMap ();

    /**
     * The async variant delivers the map through OnMapReadyCallback.onMapReady instead of a return
     * value.
     */
    void getMapAsync (OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    void onCreate (@NonNull Bundle bundle) throws RemoteException;

    void onInflate (@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy () throws RemoteException;

    void onDestroyView () throws RemoteException;

    void onPause () throws RemoteException;

    void onResume () throws RemoteException;

    void onSaveInstanceState (@NonNull Bundle bundle);

    void onLowMemory () throws RemoteException;

    @NonNull
    ObjectWrapper getView ();

    void onStop () throws RemoteException;

    void onStart () throws RemoteException;
}
