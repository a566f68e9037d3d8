/*
 * Describes one pane of a composite. Its camera looks from the negated lookAt point toward the
 * origin, its projection is orthographic for the "panorama" shader and perspective otherwise, and
 * its pixel viewport comes from the x, y, width and height config values. load parses the JSON and
 * builds the matrices, and layout places the viewport against a window size. Device2 calls
 * applyUniforms and then draw for each pane, using the program that matches its shader name. load
 * and layout lock the pane; draw does not.
 */
package app.briderio;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;

import app.briderio.render.Vectors;
import app.obnonex.gl.Mesh;
import app.obnonex.gl.ShaderProgram;

import com.google.android.exoplayer2.util.Log;

import javax.vecmath.Vector3f;

import org.json.JSONObject;

public class Pane2 {

    public Vector3f lookAt;
    public Float fov;

    public float viewportLeft;
    public float viewportTop;
    public float viewportWidth;
    public float viewportHeight;

    public RectF bounds;

    public String shader;

    public float[] viewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    /**
     * Computed in load from the projection at that time; layout does not recompute it.
     */
    public float[] mvpMatrix = new float[16];

    public Viewport2 viewport;
    public JSONObject config;

    public Pane2(Dewarper dewarper, JSONObject configJSON) {
        load(dewarper, configJSON);
    }

    /**
     * Matrices use the view size at load time. layout() moves the viewport and sets the
     * projection aspect to the new size.
     */
    public void load(Dewarper dewarper, JSONObject configJSON) {
        synchronized (this) {
            fov = (float)configJSON.optDouble("fov");

            JSONObject lookAtJSON = configJSON.optJSONObject("lookAt");
            lookAt = Vectors.parseVector3(lookAtJSON);

            config = configJSON;
            shader = configJSON.optString("shader");

            if (shader.equalsIgnoreCase("panorama")) {
                Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 0.1f, 10000.0f);
            }
            else {
                // The aspect is the full view's width over its height, not the pane's.
                Matrix.perspectiveM(projectionMatrix, 0, fov, ((float) dewarper.viewWidth) / dewarper.viewHeight, 0.1f, 10000.0f);
            }

            Matrix.setIdentityM(viewMatrix, 0);
            Matrix.setLookAtM(viewMatrix, 0,
                    -lookAt.x, -lookAt.y, -lookAt.z,
                    0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f
            );

            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

            layout(dewarper.viewWidth, dewarper.viewHeight);
        }

    }

    public void draw(ShaderProgram shader) {

        Mesh vgm = shader.mesh;
        // The mesh buffer is built on first draw and is shared by every pane that uses this
        // program.
        if (vgm.buffer == null) {
            vgm.load();
        }

        // The current viewport is read into vp before this pane's viewport replaces it.
        int[] vp = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, vp, 0);
        // Viewport2 floats are truncated to int. Each vertex is three 4-byte floats (stride 12),
        // and the vertex count is the float count over three; for example, 36 floats give 12
        // vertices.
        GLES20.glViewport((int) viewport.left, (int) viewport.bottom, (int) viewport.width, (int) viewport.height);

        // load attribute vectors into the vertex shader

        // Pass the vertex position data
        GLES20.glVertexAttribPointer(shader.positionLocation, 3, GLES20.GL_FLOAT, false, 12, shader.mesh.buffer);

        // Draw the model
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, shader.mesh.vertices.length / 3);

        checkGlError();
    }

    /**
     * Drops the last character as the unit, takes that percentage of parent and floors it: "50%"
     * of 1080 gives 540, "33%" of 1000 gives 330, and "%" alone gives 0.
     */
    public float parseSize(String size, float parent) {

        String intSize = size.substring(0, size.length() - 1);
        if (intSize.isEmpty()) {
            intSize = "0";
        }
        double value = Float.parseFloat(intSize) * parent / 100.0;

        return (float) Math.floor(value);
    }

    public void applyUniforms(ShaderProgram shader) {

        GLES20.glUniformMatrix4fv(shader.viewMatrixLocation, 1, false, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(shader.projectionMatrixLocation, 1, false, projectionMatrix, 0);

        // The uniform at mvpLocation receives the pane fov in radians, so 90 becomes about 1.5708.
        // It is set only for programs where that location is not -1.
        if (shader.mvpLocation != -1) {
            GLES20.glUniform1f(shader.mvpLocation, (float) Math.toRadians(fov));
        }
    }

    public static void checkGlError() {
        int error;
        // glGetError reports one flag per call, so the loop repeats until all pending errors are
        // logged.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            final StringBuilder sb = new StringBuilder();
            sb.append("glError ");
            sb.append(GLU.gluErrorString(error));
            Log.e("PANE", sb.toString());
        }
    }

    /**
     * Each of x, y, width and height is either a percentage string or an Integer. A string is
     * taken of windowWidth for x and width and of windowHeight for y and height. Anything else,
     * such as a missing key or a fractional number, fails the cast.
     */
    public void layout(float windowWidth, float windowHeight) {
        synchronized (this) {


            Object oldX = config.opt("x");
            Object oldY = config.opt("y");
            Object oldWidth = config.opt("width");
            Object oldHeight = config.opt("height");

            if (oldWidth instanceof String) {
                viewportWidth = parseSize((String) oldWidth, windowWidth);
            }
            else {
                viewportWidth = ((Integer)oldWidth).floatValue();
            }

            if (oldHeight instanceof String) {
                viewportHeight = parseSize((String) oldHeight, windowHeight);
            }
            else {
                viewportHeight = ((Integer)oldHeight).floatValue();
            }

            if (oldX instanceof String) {
                viewportLeft = parseSize((String) oldX, windowWidth);
            }
            else {
                viewportLeft = ((Integer)oldX).floatValue();
            }

            if (oldY instanceof String) {
                viewportTop = parseSize((String) oldY, windowHeight);
            }
            else {
                viewportTop = ((Integer)oldY).floatValue();
            }

            bounds = new RectF(viewportLeft,viewportTop,viewportLeft+viewportWidth,viewportTop+viewportHeight);
            // GL viewports start at the bottom left, so bottom is windowHeight - top - height. In
            // a 1920x1080 window, y "25%" and height "50%" give top 270, height 540 and bottom
            // 270.
            viewport = new Viewport2(viewportLeft, windowHeight - viewportTop - viewportHeight, viewportWidth, viewportHeight);
            if (!shader.equalsIgnoreCase("panorama")) {
                Matrix.perspectiveM(projectionMatrix, 0, fov, windowWidth / windowHeight, 0.1f, 10000.0f);
            }

        }
    }

    /**
     * The pane rectangle in pixels with a bottom-left origin, as glViewport takes it.
     */
    public static class Viewport2 {
        public Viewport2(float left, float bottom, float width, float height) {
            this.left = left;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
        }

        public float left;
        public float bottom;
        public float width;
        public float height;
    }

}
