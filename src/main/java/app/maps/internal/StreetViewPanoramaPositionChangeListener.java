package app.maps.internal;

import android.os.IInterface;

/**
 * Listener set with code 20 of the panorama delegate; the delegate only passes it on as a binder.
 */
public interface StreetViewPanoramaPositionChangeListener extends IInterface
{
}
