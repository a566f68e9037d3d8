/*
 * Declares paired getters and setters for the map's UI controls and gestures: compass, indoor
 * level picker, toolbar, my-location button and layer, rotate, scroll, tilt and zoom gestures, and
 * zoom controls.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface
{
    /**
     * This setter has no matching getter, so each gesture's state must be read through its own
     * getter; the setters declare RemoteException while the getters declare none.
     */
    void setAllGesturesEnabled (boolean enabled) throws RemoteException;

    boolean isCompassEnabled ();

    void setCompassEnabled (boolean enabled) throws RemoteException;

    boolean isIndoorLevelPickerEnabled ();

    void setIndoorLevelPickerEnabled (boolean enabled) throws RemoteException;

    boolean isMapToolbarEnabled ();

    void setMapToolbarEnabled (boolean enabled) throws RemoteException;

    boolean isMyLocationButtonEnabled ();

    void setMyLocationButtonEnabled (boolean enabled) throws RemoteException;

    boolean isMyLocationEnabled ();

    void setMyLocationEnabled (boolean enabled) throws RemoteException;

    boolean isRotateGesturesEnabled ();

    void setRotateGesturesEnabled (boolean enabled) throws RemoteException;

    boolean isScrollGesturesEnabled ();

    void setScrollGesturesEnabled (boolean enabled) throws RemoteException;

    boolean isTiltGesturesEnabled ();

    void setTiltGesturesEnabled (boolean enabled) throws RemoteException;

    boolean isZoomControlsEnabled ();

    void setZoomControlsEnabled (boolean enabled) throws RemoteException;

    boolean isZoomGesturesEnabled ();

    void setZoomGesturesEnabled (boolean enabled) throws RemoteException;

}
