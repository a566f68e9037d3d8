// Stand-in for com.appolica:interactive-info-window-android (not served here): an info window
// is a fragment shown over the map, above its marker; the Google Maps stand-in keeps the map.
package com.appolica.interactiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class InfoWindow {
    private final LatLng position;
    private final MarkerSpecification markerSpec;
    private final Fragment windowFragment;

    public InfoWindow(Marker marker, MarkerSpecification markerSpec, Fragment fragment) {
        this(marker.getPosition(), markerSpec, fragment);
    }

    public InfoWindow(LatLng position, MarkerSpecification markerSpec, Fragment fragment) {
        this.position = position;
        this.markerSpec = markerSpec;
        this.windowFragment = fragment;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerSpecification getMarkerSpec() {
        return markerSpec;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }

    /** Size in pixels of the marker the window sits over. */
    public static class MarkerSpecification {
        private final int width;
        private final int height;

        public MarkerSpecification(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
