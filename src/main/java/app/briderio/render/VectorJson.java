package app.briderio.render;

import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

import org.json.JSONObject;

/**
 * Reads the vectors of the dewarper config (a device's "scale" and "center", a pane's "lookAt"):
 * JSON objects with the components "x", "y" and, for 3D vectors, "z". A missing component is 0.
 */
public final class VectorJson {
    private VectorJson() {
    }

    public static Vector2f parseVector2f(JSONObject json) {
        return new Vector2f((float) json.optDouble("x", 0), (float) json.optDouble("y", 0));
    }

    public static Vector3f parseVector3f(JSONObject json) {
        return new Vector3f((float) json.optDouble("x", 0), (float) json.optDouble("y", 0),
                (float) json.optDouble("z", 0));
    }
}
