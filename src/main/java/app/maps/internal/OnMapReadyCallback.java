/*
 * Declares the callback that receives the map delegate once it is ready.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface
{
    void onMapReady (MapDelegate googleMap);

}
