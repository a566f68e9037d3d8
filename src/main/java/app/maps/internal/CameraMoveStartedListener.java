/*
 * Declares the callback fired when a camera move begins, carrying one int.
 */
package app.maps.internal;

import android.os.IInterface;

public interface CameraMoveStartedListener extends IInterface
{
    void onCameraMoveStarted (int i);
}
