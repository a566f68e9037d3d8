/*
 * Declares the start, move and end callbacks of a marker drag, each given the dragged marker's
 * delegate.
 */
package app.maps.internal;

import android.os.IInterface;

import app.platform.mobile.services.core.ipc.MarkerDelegate;

public interface MarkerDragListener extends IInterface
{
    void onMarkerDrag (MarkerDelegate markerDelegate);

    void onMarkerDragEnd (MarkerDelegate markerDelegate);

    void onMarkerDragStart (MarkerDelegate markerDelegate);

}
