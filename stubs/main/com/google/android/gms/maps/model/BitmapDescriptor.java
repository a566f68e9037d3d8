// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. Keeps
// the map state (markers, shapes, camera, map type) in memory; nothing is drawn.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image. */
public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
