/*
 * Declares conversions between geographic LatLng positions and screen locations, which travel
 * wrapped as ObjectWrapper, plus access to the currently visible region.
 */
package app.maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import app.platform.mobile.services.wrapper.ObjectWrapper;
import androidx.annotation.NonNull;

public interface ProjectionDelegate extends IInterface
{
    @NonNull
    LatLng fromScreenLocation (@NonNull ObjectWrapper location);

    @NonNull
    VisibleRegion getVisibleRegion ();

    @NonNull
    ObjectWrapper toScreenLocation (@NonNull LatLng location);

}
