// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. A value the
// maps client's IPC contracts (app/maps/internal) send across the binder.
package com.google.android.gms.maps;

/** How a street view panorama starts; the contracts only name the type. */
public final class StreetViewPanoramaOptions {
}
