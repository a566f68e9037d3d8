/*
 * Declares the my-location button click callback, which returns a boolean.
 */
package app.maps.internal;

import android.os.IInterface;

public interface MyLocationButtonClickListener extends IInterface
{
    boolean onMyLocationButtonClick ();

}
