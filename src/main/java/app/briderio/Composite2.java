/*
 * Holds one composite parsed from JSON: its id, its aspect and the panes built from the "panes"
 * array, plus the union of their pixel bounds. resize lays each pane out again at the dewarper's
 * current view size.
 */
package app.briderio;

import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Composite2 {

    // Properties
    public String id;
    public RectF bounds;
    public ArrayList<Pane2> panes;
    public Float aspect;

    public Composite2(Dewarper dewarper, Device2 device, JSONObject compositeJSON) {
        load(dewarper, device, compositeJSON);
    }

    public void load(Dewarper dewarper, Device2 device, JSONObject compositeJSON) {
        synchronized (this) {
            id = compositeJSON.optString("id");
            aspect = (float)compositeJSON.optDouble("aspect");
            JSONArray panesJSON = compositeJSON.optJSONArray("panes");

            panes = new ArrayList<>();
            // Bounds start as the unit rectangle, so the union always includes it. For example,
            // panes at 0,0,960,1080 and 960,0,1920,1080 give 0,0,1920,1080.
            bounds = new RectF(0, 0, 1, 1);
            for (int i = 0; i < panesJSON.length(); i++) {
                Pane2 pane = new Pane2(dewarper, panesJSON.optJSONObject(i));
                panes.add(pane);

                bounds.union(pane.bounds);
            }
        }
    }

    public void resize(Dewarper dewarper) {
        synchronized (this) {
            for (Pane2 pane : panes) {
                pane.layout(dewarper.viewWidth, dewarper.viewHeight);
            }
        }
    }

}
