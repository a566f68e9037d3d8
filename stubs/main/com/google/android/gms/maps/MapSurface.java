// Stand-in for Google Maps (play-services-maps): the Play services app cannot run here. The map's
// surface: no tiles; each marker is its icon as a dot with its title beside it, at its place within
// the shown bounds, and each polygon a line; a tap on a marker or inside a clickable polygon goes
// to the map's click listeners.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class MapSurface extends FrameLayout {
    private final GoogleMap map;
    private final List<TextView> markerViews = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        map.setChangeListener(() -> {
            requestLayout();
            invalidate();
        });
    }

    /** Where a point lies on the surface, in px: the shown bounds fill it (less the padding), else the target at the zoom. */
    public float[] toScreen(LatLng point) {
        int w = getWidth(), h = getHeight();
        LatLngBounds bounds = map.getShownBounds();
        LatLng center = bounds != null ? bounds.getCenter() : map.getCameraTarget();
        if (center == null) center = new LatLng(0, 0);
        // Unlike the Web Mercator projection of Google Maps, latitude maps linearly here: y uses
        // one scale, 1/cos(centre latitude) times that of x, which matches Mercator only near the
        // centre. At zoom 0, density 1 and the equator, 360° of longitude spans 256 px.
        double k = Math.cos(Math.toRadians(center.latitude));
        double scale;
        if (bounds != null) {
            int pad = map.getShownPadding();
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 0.001);
            double lngSpan = Math.max((bounds.northeast.longitude - bounds.southwest.longitude) * k, 0.001);
            scale = Math.min(Math.max(w - 2 * pad, w / 2) / lngSpan, Math.max(h - 2 * pad, h / 2) / latSpan);
        } else {
            scale = 256 * Math.pow(2, map.getCameraZoom()) * getResources().getDisplayMetrics().density / 360 / k;
        }
        return new float[]{(float) (w / 2.0 + (point.longitude - center.longitude) * k * scale),
                (float) (h / 2.0 - (point.latitude - center.latitude) * scale)};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (TextView view : markerViews) removeViewInLayout(view);
        markerViews.clear();
        for (Marker marker : map.getMarkers()) {
            TextView view = new TextView(getContext());
            view.setText(marker.getTitle());
            view.setTextColor(Color.BLACK);
            if (marker.getIcon() != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), marker.getIcon().bitmap), null, null, null);
            }
            view.setOnClickListener(v -> map.clickMarker(marker));
            addViewInLayout(view, -1, generateDefaultLayoutParams(), true);
            markerViews.add(view);
        }
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < markerViews.size(); i++) {
            TextView view = markerViews.get(i);
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            float[] at = toScreen(map.getMarkers().get(i).getPosition());
            int dot = view.getCompoundDrawables()[0] == null ? 0 : view.getCompoundDrawables()[0].getBounds().width() / 2;
            int x = (int) at[0] - dot, y = (int) at[1] - view.getMeasuredHeight() / 2;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? Color.rgb(200, 200, 190) : Color.rgb(235, 235, 225));
        for (Polygon polygon : map.getPolygons()) {
            // Draws only an outline, in the fill colour made opaque, where Google Maps fills the
            // polygon with its fill colour and strokes the edge in its stroke colour.
            linePaint.setColor(polygon.getFillColor() | 0xFF000000);
            canvas.drawPath(path(polygon), linePaint);
        }
    }

    private Path path(Polygon polygon) {
        Path path = new Path();
        for (LatLng point : polygon.getPoints()) {
            float[] at = toScreen(point);
            if (path.isEmpty()) path.moveTo(at[0], at[1]);
            else path.lineTo(at[0], at[1]);
        }
        path.close();
        return path;
    }

    /** A tap inside a clickable polygon's outline. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        for (Polygon polygon : new ArrayList<>(map.getPolygons())) {
            android.graphics.RectF box = new android.graphics.RectF();
            Path path = path(polygon);
            path.computeBounds(box, true);
            android.graphics.Region region = new android.graphics.Region();
            region.setPath(path, new android.graphics.Region((int) box.left, (int) box.top, (int) box.right + 1, (int) box.bottom + 1));
            if (region.contains((int) event.getX(), (int) event.getY())) {
                map.clickPolygon(polygon);
                return true;
            }
        }
        return false;
    }
}
