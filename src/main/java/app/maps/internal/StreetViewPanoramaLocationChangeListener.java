package app.maps.internal;

import android.os.IInterface;

/**
 * Listener for panorama location changes; the delegate only passes it on as a binder.
 */
public interface StreetViewPanoramaLocationChangeListener extends IInterface
{
}
