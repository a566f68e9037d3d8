package app.maps.internal;

import android.os.IInterface;

/**
Listener for camera move canceled events.
 */
public interface CameraMoveCanceledListener extends IInterface
{
    /**
     * Takes no arguments: a cancel carries no reason code, unlike onCameraMoveStarted.
     */
    void onCameraMoveCanceled ();
}
