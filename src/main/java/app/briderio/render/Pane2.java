/*
 * One rectangular view inside a composite: it reads fov, lookAt, shader name and position and size
 * from JSON, builds view and projection matrices, and on layout turns x, y, width and height into
 * pixels and a GL viewport. Device2 calls bindMatrices to upload the matrices and fov, then draw
 * to set the viewport and draw the shader program's mesh.
 */
package app.briderio.render;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;

import app.obnonex.gl.Mesh;
import app.obnonex.gl.ShaderProgram;

import com.google.android.exoplayer2.util.Log;

import javax.vecmath.Vector3f;

import org.json.JSONObject;

public class Pane2 {
    public Float fov;
    public Vector3f lookAt;
    public String shader;

    public RectF bounds;

    public float x, y, width, height;

    public Viewport2 viewport;

    public Pane2(Dewarper dewarper, Device2 device, Composite2 composite, JSONObject config) {
        update(dewarper, device, composite, config);
    }

    public float[] viewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] viewProjection = new float[16];
    /**
     * The raw JSON is kept because layout rereads x, y, width and height on each call to resolve
     * percentages against the current container.
     */
    public JSONObject json;

    public void update(Dewarper dewarper, Device2 device, Composite2 composite, JSONObject json) {
        synchronized (this) {
            fov = (float) json.optDouble("fov");
            lookAt = VectorJson.parseVector3f(json.optJSONObject("lookAt"));
            this.json = json;
            shader = json.optString("shader");
            // Panorama gets a fixed orthographic projection over -1..1; other shaders get a
            // perspective from the pane fov and the dewarper's aspect, which layout then replaces
            // with the container's aspect.
            if (shader.equalsIgnoreCase("panorama")) {
                Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 0.1f, 10000f);
            } else {
                float ratio = (float) dewarper.width / (float) dewarper.height;
                Matrix.perspectiveM(projectionMatrix, 0, fov, ratio, 0.1f, 10000f);
            }

            Matrix.setIdentityM(viewMatrix, 0);
            // The eye sits at the negated lookAt and faces the origin; e.g. lookAt (0,0,1) puts
            // the eye at (0,0,-1) looking toward +z.
            Matrix.setLookAtM(viewMatrix, 0, -lookAt.x, -lookAt.y, -lookAt.z, // eye
                0f, 0f, 0f, // center
                0f, 1f, 0f // up
            );

            // bindMatrices uploads view and projection separately rather than this product.
            Matrix.multiplyMM(viewProjection, 0, projectionMatrix, 0, viewMatrix, 0);
            layout(dewarper, dewarper.width, dewarper.height, composite);
        }
    }

    public void draw(ShaderProgram program, float[] surfaceTransform) {
        Mesh mesh = program.mesh;

        // The mesh's vertex buffer is created lazily on first draw, while a GL context is current.
        if (mesh.vertexBuffer == null) {
            mesh.createVertexBuffer();
        }

        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        // Uses the pixel rectangle from layout, whose origin is bottom-left.
        GLES20.glViewport((int) this.viewport.x, (int) this.viewport.y, (int) this.viewport.width, (int) this.viewport.height);

        // Vertex
        GLES20.glVertexAttribPointer(
            program.positionAttribute, 3,
            GLES20.GL_FLOAT, false,
            12, mesh.vertexBuffer
        );

        // draw triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.vertices.length / 3);

        checkGlError();
    }

    /**
     * Rebuilds only the view matrix and changes the lookAt vector in place; projection and layout
     * stay as they were.
     */
    public void setLookAt(float x, float y, float z) {
        this.lookAt.set(x, y, z);
        Matrix.setLookAtM(viewMatrix, 0, -lookAt.x, -lookAt.y, -lookAt.z, // eye
            0f, 0f, 0f, // center
            0f, 1f, 0f // up
        );
    }

    /** Parses a value such as "50%" into that share of dim, rounded down. */
    public float parsePercent(String value, float dim) {
        // Drops the last character, e.g. "50%" with dim 1280 gives floor(50 * 1280 / 100) = 640;
        // "%" alone becomes 0, and text that is not a number throws NumberFormatException.
        String stripped = value.substring(0, value.length() - 1);
        if (stripped.isEmpty()) {
            stripped = "0";
        }
        Float percent = Float.parseFloat(stripped);
        return (float) Math.floor(percent * dim / 100.0);
    }

    public void bindMatrices(ShaderProgram program, float[] projectionTransform) {
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(program.viewMatrixUniform, 1, false, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(program.projectionMatrixUniform, 1, false, projectionMatrix, 0);

        if (program.fovUniform != -1) {
            // A location of -1 means the program has no such uniform; fov is stored in degrees and
            // uploaded in radians.
            GLES20.glUniform1f(program.fovUniform, (float) Math.toRadians(fov));
        }
    }

    public static void checkGlError() {
        // glGetError returns one pending flag per call, so looping until GL_NO_ERROR drains and
        // logs them all.
        while (true) {
            int error = GLES20.glGetError();
            if (error == GLES20.GL_NO_ERROR) {
                break;
            }
            Log.e("PANE", new StringBuilder("glError ").append(GLU.gluErrorString(error)).toString());
        }
    }

    /**
     * Strings are treated as percentages of the container and other values are cast to Integer, so
     * a fractional number such as 10.5 throws ClassCastException. Example with a 1280x720
     * container, y "10%" and height "50%": y 72, height 360, viewport y 720 - 72 - 360 = 288.
     */
    public void layout(Dewarper dewarper, float containerWidth, float containerHeight, Composite2 composite) {
        synchronized (this) {
            Object x = this.json.opt("x");
            Object y = this.json.opt("y");
            Object width = this.json.opt("width");
            Object height = this.json.opt("height");

            if (width instanceof String) {
                this.width = parsePercent((String) width, containerWidth);
            } else {
                this.width = (Integer) width;
            }

            if (height instanceof String) {
                this.height = parsePercent((String) height, containerHeight);
            } else {
                this.height = (Integer) height;
            }

            if (x instanceof String) {
                this.x = parsePercent((String) x, containerWidth);
            } else {
                this.x = (Integer) x;
            }

            if (y instanceof String) {
                this.y = parsePercent((String) y, containerHeight);
            } else {
                this.y = (Integer) y;
            }
            this.bounds = new RectF(this.x, this.y, this.x + this.width, this.y + this.height);

            // OpenGL viewport starts in bottom-left, so reverse our y-axis
            this.viewport = new Viewport2(this.x, containerHeight - this.y - this.height, this.width, this.height);
            if (!shader.equalsIgnoreCase("panorama")) {
                // The perspective aspect follows the container, e.g. 1280 / 720 ≈ 1.78.
                Matrix.perspectiveM(projectionMatrix, 0, fov, containerWidth / containerHeight, 0.1f, 10000f);
            }
        }
    }

    public class Viewport2 {
        public float x,y,width,height;

        public Viewport2(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.width = w;
            this.height = h;
        }
    }
}
