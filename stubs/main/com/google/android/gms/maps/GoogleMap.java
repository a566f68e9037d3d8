// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. Keeps
// the map state (markers, shapes, camera, map type) in memory; MapSurface draws the markers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng cameraTarget;
    private float cameraZoom;
    private LatLngBounds shownBounds;
    private int shownPadding;
    private Runnable changeListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolygonClickListener polygonClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        changed();
        return polygon;
    }

    /** The markers now on the map. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polygons now on the map. */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    /** Takes a marker off the map (Marker.remove). */
    public void remove(Marker marker) {
        markers.remove(marker);
        changed();
    }

    /** Takes a polygon off the map (Polygon.remove). */
    public void remove(Polygon polygon) {
        polygons.remove(polygon);
        changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.polygonClickListener = listener;
    }

    /** Delivers a tap on a marker, as the map does; a test or the host calls this. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Delivers a tap on a clickable polygon. */
    public void clickPolygon(Polygon polygon) {
        if (polygonClickListener != null && polygon.isClickable()) polygonClickListener.onPolygonClick(polygon);
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    private void apply(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
            shownBounds = null;
        }
        if (update.zoom != null) cameraZoom = update.zoom;
        if (update.bounds != null) {
            cameraTarget = update.bounds.getCenter();
            shownBounds = update.bounds;
            shownPadding = update.padding;
        }
        changed();
    }

    /** The bounds the camera was last fitted to (null after a move to a point), and its padding in px. */
    public LatLngBounds getShownBounds() {
        return shownBounds;
    }

    public int getShownPadding() {
        return shownPadding;
    }

    /** Called on every change of what the map shows; set by the map's surface. */
    public void setChangeListener(Runnable listener) {
        this.changeListener = listener;
    }

    /** Tells the surface that a marker or the camera changed. */
    public void changed() {
        if (changeListener != null) changeListener.run();
    }

    /** Where the camera looks now, or null before the first move. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
