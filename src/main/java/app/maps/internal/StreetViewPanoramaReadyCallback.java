/*
 * Declares the callback that receives the panorama delegate once it is ready.
 */
package app.maps.internal;

import android.os.IInterface;

public interface StreetViewPanoramaReadyCallback extends IInterface
{
    void onStreetViewPanoramaReady (StreetViewPanoramaDelegate streetViewPanoramaDelegate);

}
