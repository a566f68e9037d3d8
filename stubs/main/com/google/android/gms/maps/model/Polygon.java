// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. Keeps
// the map state (markers, shapes, camera, map type) in memory; nothing is drawn.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.Collections;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final boolean clickable;
    private final int fillColor;
    private final int strokeColor;
    private Object tag;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.points = Collections.unmodifiableList(options.points);
        this.clickable = options.clickable;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.remove(this);
    }
}
