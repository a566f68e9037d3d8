/*
 * Declares the single callback a camera-move listener receives, with no arguments.
 */
package app.maps.internal;

import android.os.IInterface;

public interface CameraMoveListener extends IInterface
{
    void onCameraMove ();
}
