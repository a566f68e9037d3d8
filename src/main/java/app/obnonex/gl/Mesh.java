package app.obnonex.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Triangle geometry a shader draws, read from a geometry file: {"vertices": [x, y, z, x, y, z, ...]}.
 */
public class Mesh {
    /** Vertex coordinates, three floats per vertex, three vertices per triangle. */
    public final float[] vertices;
    /** The vertices in native memory for glVertexAttribPointer; null until createVertexBuffer. */
    public FloatBuffer vertexBuffer;

    public Mesh(JSONObject geometry) throws JSONException {
        JSONArray array = geometry.getJSONArray("vertices");
        vertices = new float[array.length()];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = (float) array.getDouble(i);
        }
    }

    public void createVertexBuffer() {
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertices).position(0);
    }
}
