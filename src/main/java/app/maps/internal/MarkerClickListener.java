/*
 * Declares the marker-click callback, which returns a boolean result to the caller.
 */
package app.maps.internal;

import android.os.IInterface;

import app.platform.mobile.services.core.ipc.MarkerDelegate;

public interface MarkerClickListener extends IInterface
{
    boolean onMarkerClick (MarkerDelegate markerDelegate);

}
