package app.maps.internal;

import android.os.IInterface;

/**
 * Listener for panorama camera changes; the delegate only passes it on as a binder.
 */
public interface StreetViewPanoramaCameraChangeListener extends IInterface
{
}
