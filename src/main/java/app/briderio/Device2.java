/*
 * Models one camera device from JSON: its lens values (fov, scale, center) and its composites
 * keyed by id. drawComposite renders one composite into the current GL surface by grouping its
 * panes by shader name. It activates each matching program from the dewarper once, sets the device
 * uniforms and binds the external texture to unit 0, then draws each pane with that pane's own
 * uniforms. Loading and resizing lock the device; drawComposite does not.
 */
package app.briderio;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.briderio.render.Vectors;
import app.obnonex.gl.ShaderProgram;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import javax.vecmath.Vector2f;

import org.json.JSONArray;
import org.json.JSONObject;

public class Device2 {

    /**
     * Held weakly so the device does not keep its dewarper alive; drawComposite does nothing once
     * the dewarper has been collected.
     */
    public WeakReference<Dewarper> dewarperRef;

    // Properties
    public String serialNumber;
    public Float fov;
    public Vector2f scale;
    public Vector2f center;

    public HashMap<String, Composite2> composites;

    public Device2(Dewarper dewarper, JSONObject deviceJSON) {
        load(dewarper, deviceJSON);
    }

    /**
     * A reload replaces the composites map as a whole, but scale and center are replaced only when
     * present, so a reload without them keeps the earlier vectors. Composites that share an id
     * overwrite each other, and the later one wins.
     */
    public void load(Dewarper dewarper, JSONObject deviceJSON) {

        synchronized (this) {
            dewarperRef = new WeakReference<>(dewarper);

            serialNumber = deviceJSON.optString("esn");
            fov = (float)deviceJSON.optDouble("fov");

            composites = new HashMap<>();

            JSONObject scaleJSON = deviceJSON.optJSONObject("scale");
            if (scaleJSON != null) {
                scale = Vectors.parseVector2(scaleJSON);
            }

            JSONObject centerJSON = deviceJSON.optJSONObject("center");
            if (centerJSON != null) {
                center = Vectors.parseVector2(centerJSON);
            }

            JSONArray compositesJSON = deviceJSON.optJSONArray("composites");
            for (int i = 0; i < compositesJSON.length(); i++) {
                Composite2 composite = new Composite2(dewarper, this, compositesJSON.optJSONObject(i));
                composites.put(composite.id,composite);
            }
        }
    }

    public void resizeComposites() {

        synchronized (this) {
            Collection<Composite2> composites = this.composites.values();
            for (Composite2 composite : composites) {
                composite.resize(dewarperRef.get());
            }
        }
    }

    /**
     * Device uniforms are set once per program, before the per-pane uniforms; a fov of 180 degrees
     * is sent as about 1.5708.
     */
    private void applyUniforms(ShaderProgram program) {

        // Half the field of view, in radians
        GLES20.glUniform1f(program.fovLocation, fov * 0.5f * 0.0174533f);
        GLES20.glUniform2f(program.centerLocation, center.x, center.y);
        GLES20.glUniform2f(program.scaleLocation, scale.x, scale.y);
    }

    public void drawComposite(int textureId, String compositeId) {

        Dewarper dewarper = dewarperRef.get();
        if (dewarper == null) {
            return;
        }

        // Panes are keyed by shader name so that each program is bound once per composite, even
        // when panes alternate between shaders.
        HashMap<String, ArrayList<Pane2>> panelsByShader = new HashMap<>();

        Composite2 composite = composites.get(compositeId);
        if (composite == null) {
            return;
        }

        // Split up operations by shader
        for (Pane2 pane : composite.panes) {
            String shaderKey = pane.shader;

            ArrayList<Pane2> panes = panelsByShader.get(shaderKey);
            if (panes == null) {
                panes = new ArrayList<>();
                panelsByShader.put(shaderKey, panes);
            }
            panes.add(pane);
        }

        // HashMap key order is unspecified, so the draw order between shader groups is not fixed;
        // panes within a group keep their list order. A group whose shader name has no loaded
        // program is skipped.
        Set<String> shaders = panelsByShader.keySet();

        // Activate shader and textures
        for (String shaderKey : shaders) {

            ShaderProgram shader = dewarper.shaderPrograms.get(shaderKey);
            if (shader != null) {
                shader.use();

                applyUniforms(shader);

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

                GLES20.glUniform1i(shader.samplerLocation, 0);

                ArrayList<Pane2> panes = panelsByShader.get(shaderKey);

                for (Pane2 pane : panes) {
                    pane.applyUniforms(shader);
                    pane.draw(shader);
                }

            }

        }

    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }
}
