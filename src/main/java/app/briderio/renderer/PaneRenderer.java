/*
 * Computes where one pane sits on the target surface and the matrices it is drawn with, then draws
 * the shader's mesh into that viewport. Sizes and offsets come from percentage strings resolved
 * against the renderer's current width and height. For that reason updateBounds must run again
 * after every resize, which the composite does through layoutPanes. setUniforms must be called
 * before draw, with the program already in use.
 */
package app.briderio.renderer;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;

import com.lornelix.core.model.camera.briderio.Pane;

import app.obnonex.gl.ShaderProgram;

import com.google.android.exoplayer2.util.Log;

import javax.vecmath.Vector3f;

public class PaneRenderer {
    public Pane pane;
    public float[] viewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public BriderioRenderer renderer;
    public Float fov;
    public Vector3f lookAt;
    public float width;
    public float height;
    public float left;
    public float top;
    public Viewport viewport;
    public RectF pixelRect;

    public PaneRenderer(BriderioRenderer renderer, Pane pane) {
        this.renderer = renderer;
        this.pane = pane;
        fov = pane.getFov();
        lookAt = new Vector3f(pane.getLookAt().getX(), pane.getLookAt().getY(), pane.getLookAt().getZ());
        // Width and height must be whole-number percentages. Anything else, such as "50px" or
        // "12.5%", is replaced by "100%" in the pane model itself.
        if (!pane.getWidth().matches("[0-9]+%")) pane.setWidth("100%");
        if (!pane.getHeight().matches("[0-9]+%")) pane.setHeight("100%");

        // Panorama uses an orthographic box from -1 to 1. Other shaders use a perspective with fov
        // in degrees and aspect taken from the renderer size; updateBounds recomputes it when the
        // size changes.
        if (pane.getShader().equalsIgnoreCase("panorama")) {
            Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 0.1f, 10000f);
        } else {
            Matrix.perspectiveM(projectionMatrix, 0, fov, renderer.width / (float) renderer.height, 0.1f, 10000.0f);
        }

        //set the view matrix (camera position) to look from the opposite of lookAt towards the origin
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setLookAtM(viewMatrix, 0,
                -lookAt.x, -lookAt.y, -lookAt.z,
                0, 0f, 0f,
                0f, 1f, 0.0f);
        //multiply the view and projection matrices together
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        updateBounds();
    }

    public void updateBounds() {
        width = percentToPixels(pane.getWidth(), renderer.width);
        height = percentToPixels(pane.getHeight(), renderer.height);
        left = percentToPixels(pane.getX(), renderer.width);
        top = percentToPixels(pane.getY(), renderer.height);
        // pixelRect uses a top-left origin, as Android views do.
        pixelRect = new RectF(left, top, left + width, top + height);
        // GL viewports count from the bottom. With a height of 1136, a pane with top 0 and height
        // 568 gets y = 1136 - 0 - 568 = 568, the upper half.
        viewport = new Viewport(left, renderer.height - top - height, width, height);
        // Only the perspective projection depends on the surface aspect, so it and the combined
        // matrix are rebuilt here; the panorama box stays fixed.
        if (!pane.getShader().equalsIgnoreCase("panorama")) {
            Matrix.perspectiveM(projectionMatrix, 0, fov, renderer.width / (float) renderer.height, 0.1f, 10000.0f);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        }

    }

    /**
     * Drops the last character, taken as the percent sign, and floors the share of extent: "50%"
     * of 768 gives 384. A bare "%" counts as zero. An empty string throws
     * StringIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
     */
    public static float percentToPixels(String percent, float extent) {
        String textPart = percent.substring(0, percent.length() - 1);
        if (textPart.isEmpty()) textPart = "0";
        float floatPart = Float.parseFloat(textPart);
        return (float) Math.floor(floatPart * extent / 100.0);
    }

    public void draw(ShaderProgram shader) {
        // The vertex buffer is created on first draw, when a GL context is current on the render
        // thread.
        if (shader.mesh.vertexBuffer == null) {
            shader.mesh.createVertexBuffer();
        }

        int[] params = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, params, 0);
        GLES20.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);

        // Positions are tightly packed xyz floats at 12 bytes per vertex, so the vertex count is
        // the float count divided by three.
        GLES20.glVertexAttribPointer(shader.positionAttribute, 3, GLES20.GL_FLOAT, false, 12, shader.mesh.vertexBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, shader.mesh.vertices.length / 3);
        checkGlError();
    }

    public void setUniforms(ShaderProgram shader) {
        GLES20.glUniformMatrix4fv(shader.viewMatrixUniform, 1, false, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(shader.projectionMatrixUniform, 1, false, projectionMatrix, 0);
        // The fov uniform is optional: a location of -1 means the program has none. The value is
        // sent in radians.
        if (shader.fovUniform != -1)
        {
            GLES20.glUniform1f(shader.fovUniform, (float) Math.toRadians(fov));
        }
    }

    public static void checkGlError() {
        // GL can hold several pending errors, so this reads and logs them until GL_NO_ERROR comes
        // back.
        for (int error = GLES20.glGetError(); error != GLES20.GL_NO_ERROR; ) {
            Log.e("PANE", "glError " + GLU.gluErrorString(error));
            error = GLES20.glGetError();
        }
    }

}
