/*
 * Holds one composite: a list of panes parsed from JSON and the union of their rectangles. update
 * rebuilds the list and bounds under the object's lock, and draw re-lays each pane to the
 * dewarper's current width and height under that same lock.
 */
package app.briderio.render;

import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Composite2 {
    public String id;

    public Float aspect;

    public ArrayList<Pane2> panes;

    public RectF bounds;

    public Composite2(Dewarper dewarper, Device2 device, JSONObject json) {
        update(dewarper, device, json);
    }

    public void update(Dewarper dewarper, Device2 device, JSONObject json) {
        synchronized (this) {
            id = json.optString("id");
            aspect = (float) json.optDouble("aspect");
            JSONArray jPanes = json.optJSONArray("panes");
            panes = new ArrayList<>();
            // Bounds starts as the unit rectangle, so the union always covers (0,0)-(1,1), even
            // with no panes or with panes lying elsewhere.
            bounds = new RectF(0, 0, 1, 1);
            for (int i = 0; i < jPanes.length(); i++) {
                Pane2 pane = new Pane2(dewarper, device, this, jPanes.optJSONObject(i));
                this.panes.add(pane);
                bounds.union(pane.bounds);
            }
        }
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void draw(Dewarper dewarper) {
        synchronized (this) {
            for (Pane2 pane : this.panes) {
                pane.layout(dewarper, dewarper.width, dewarper.height, this);
            }
        }
    }
}
