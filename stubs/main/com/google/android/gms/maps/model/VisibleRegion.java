// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. A value the
// maps client's IPC contracts (app/maps/internal) send across the binder.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VisibleRegion implements Parcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;

    /**
     * Unlike the Maps class, which also keeps a latLngBounds and compares by value, this stub
     * holds only the four corners and compares by identity.
     */
    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(nearLeft, flags);
        out.writeTypedObject(nearRight, flags);
        out.writeTypedObject(farLeft, flags);
        out.writeTypedObject(farRight, flags);
    }

    public static final Creator<VisibleRegion> CREATOR = new Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel in) {
            return new VisibleRegion(in.readTypedObject(LatLng.CREATOR), in.readTypedObject(LatLng.CREATOR), in.readTypedObject(LatLng.CREATOR), in.readTypedObject(LatLng.CREATOR));
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };
}
