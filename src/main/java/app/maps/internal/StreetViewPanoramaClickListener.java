package app.maps.internal;

import android.os.IInterface;

/**
 * Listener for panorama clicks; the delegate only passes it on as a binder.
 */
public interface StreetViewPanoramaClickListener extends IInterface
{
}
