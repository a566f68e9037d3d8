/*
 * Holds one camera's fisheye parameters and its composites, parsed from JSON, and issues the GL
 * draw calls for them. update replaces the composite map and rereads the fields. drawComposite
 * groups one composite's panes by shader name, then for each loaded program binds the device
 * uniforms, the external input texture on unit 0 and each pane's matrices before drawing that
 * pane. The dewarper is held weakly, so the draw methods return early once it has been collected.
 */
package app.briderio.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.lornelix.eensdk.android.dewarper.MountingType;

import app.obnonex.gl.ShaderProgram;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.vecmath.Vector2f;

import org.json.JSONArray;
import org.json.JSONObject;

public class Device2 {
    public MountingType mounting;

    public Float fov;

    public Vector2f center;

    public Vector2f scale;

    public HashMap<String, Composite2> composites;

    public String serial;

    /**
     * Weak so that a device does not keep its dewarper alive; drawComposite and drawAll return
     * without drawing when get() yields null.
     */
    public WeakReference<Dewarper> dewarper;

    public Device2(Dewarper dewarper, JSONObject json) {
        update(dewarper, json);
    }

    public void update(Dewarper dewarper, JSONObject json) {
        synchronized (this) {
            this.dewarper = new WeakReference<>(dewarper);
            serial = json.optString("esn");
            fov = (float) json.optDouble("fov");
            // The map is replaced before refilling, so composites absent from the new JSON
            // disappear.
            composites = new HashMap<>();
            JSONObject jScale = json.optJSONObject("scale");

            // Scale and center keep their earlier values when the key is missing, and stay null
            // until a JSON carries them or setScale/setCenter is called; bindUniforms reads both.
            if (jScale != null) {
                scale = VectorJson.parseVector2f(jScale);
            }
            JSONObject jCenter = json.optJSONObject("center");
            if (jCenter != null) {
                center = VectorJson.parseVector2f(jCenter);
            }
            try {
                // The mount string is uppercased and matched to an enum constant name, e.g.
                // "ceiling" becomes CEILING; any exception, including an unknown name, falls back
                // to CEILING.
                mounting = MountingType.valueOf(json.optString("mount").toUpperCase());
            } catch (Exception e) {
                mounting = MountingType.CEILING;
            }
            JSONArray jComposites = json.optJSONArray("composites");
            for (int i = 0; i < jComposites.length(); i++) {
                Composite2 composite = new Composite2(dewarper, this, jComposites.optJSONObject(i));
                // Composites are keyed by their own id, so a later entry with the same id replaces
                // the earlier one.
                this.composites.put(composite.id, composite);
            }
        }
    }

    public final String getSerial() {
        return this.serial;
    }

    public final Float getFov() {
        return this.fov;
    }

    public final MountingType getMounting() {
        return this.mounting;
    }

    public final Vector2f getCenter() {
        return this.center;
    }

    public final Vector2f getScale() {
        return this.scale;
    }

    public void drawComposites() {
        // Holds this device's lock so update cannot swap the composite map while each composite
        // re-lays its panes against the dewarper's current size.
        synchronized (this) {
            for (Composite2 comp : this.composites.values()) {
                comp.draw(dewarper.get());
            }
        }
    }

    public void setScale(Vector2f scale) {
        this.scale = scale;
    }

    public void setCenter(Vector2f center) {
        this.center = center;
    }

    public void setFov(Float fov) {
        this.fov = fov;
    }

    /**
     * Worked example: fov 180 gives a half-fov uniform of 180 * 0.5 * 0.0174533 ≈ 1.5708; center
     * and scale go to their own uniforms unchanged.
     */
    public void bindUniforms(ShaderProgram program) {
        // Set the fisheye FOV
        GLES20.glUniform1f(program.halfFovUniform, fov * 0.5f * 0.0174533f);
        // Set the center offset
        GLES20.glUniform2f(program.centerUniform, center.x, center.y);
        // Set the scale offset
        GLES20.glUniform2f(program.originUniform, scale.x, scale.y);
    }

    public void drawComposite(int inputTextureId, String compositeId) {
        Dewarper d = this.dewarper.get();
        if (d == null) {
            return;
        }

        // Grouping by shader binds each program once per composite rather than once per pane; pane
        // order within a shader is kept, while the order across shaders follows HashMap iteration.
        HashMap<String, ArrayList<Pane2>> panesByShader = new HashMap<>();
        Composite2 composite = this.composites.get(compositeId);
        if (composite == null) {
            return;
        }

        for (Pane2 pane : composite.panes) {
            ArrayList<Pane2> paneList = panesByShader.get(pane.shader);
            if (paneList == null) {
                paneList = new ArrayList<>();
                panesByShader.put(pane.shader, paneList);
            }
            paneList.add(pane);
        }

        // then for each shader, sort its panes and draw
        for (String shaderName : panesByShader.keySet()) {
            // Panes whose shader has no entry in the dewarper's programs map are skipped without a
            // log; Dewarper.configure loads "sphere" and "panorama".
            ShaderProgram program = d.programs.get(shaderName);

            if (program != null) {
                program.use();
                this.bindUniforms(program);


                // Bind the texture to put the fisheye image on for sampling.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inputTextureId);
                GLES20.glUniform1i(program.textureUniform, 0);
                float[] mtx16 = new float[16];

                // For each pane, bindMatrices uploads its view and projection matrices and fov,
                // then draw sets the GL viewport to the pane's rectangle and draws the program's
                // mesh.
                for (Pane2 pane : panesByShader.get(shaderName)) {
                    pane.bindMatrices(program, mtx16);
                    pane.draw(program, mtx16);
                }
            }

        }


    }

    /**
     * Unlike drawComposite, this walks every composite of the device and hands the caller's
     * surfaceTransform to each pane.
     */
    public void drawAll(int inputTextureId, float[] surfaceTransform) {
        Dewarper d = this.dewarper.get();
        if (d == null) {
            return;
        }

        HashMap<String, ArrayList<Pane2>> panesByShader = new HashMap<>();

        // for each composite, sort its panes....
        for (Composite2 composite : this.composites.values()) {
            for (Pane2 pane : composite.panes) {
                ArrayList<Pane2> paneList = panesByShader.get(pane.shader);
                if (paneList == null) {
                    paneList = new ArrayList<>();
                    panesByShader.put(pane.shader, paneList);
                }
                paneList.add(pane);
            }

            // then for each shader, sort its panes and draw
            for (String shaderName : panesByShader.keySet()) {
                ShaderProgram program = d.programs.get(shaderName);

                if (program != null) {
                    program.use();
                    this.bindUniforms(program);


                    // Bind the texture to put the fisheye image on for sampling.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inputTextureId);
                    GLES20.glUniform1i(program.textureUniform, 0);


                    for (Pane2 pane : panesByShader.get(shaderName)) {
                        pane.bindMatrices(program, surfaceTransform);
                        pane.draw(program, surfaceTransform);
                    }
                }
            }
        }
    }

    /**
     * Returns the live values view of the current map, so it reflects later puts and removals;
     * after update replaces the map, an earlier view still refers to the old one.
     */
    public final Collection<Composite2> getComposites() {
        return this.composites.values();
    }
}
