/*
 * Turns one composite model into a set of pane renderers and draws them all from one external
 * texture. The constructor builds a PaneRenderer for each pane, and layoutPanes lays them out
 * again after a size change. Draw groups the panes by shader name, so each program is bound and
 * given the shared uniforms and texture once before its panes draw.
 */
package app.briderio.renderer;

import android.graphics.RectF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.camera.briderio.Pane;
import com.lornelix.eensdk.android.dewarper.MountingType;

import app.obnonex.gl.ShaderProgram;

import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Vector2f;

public class CompositeBriderio {
    public BriderioRenderer renderer;
    public String compositeId;
    public ArrayList<PaneRenderer> panes = new ArrayList<PaneRenderer>();
    public RectF bounds;
    /**
     * Field of view in degrees; applyUniforms sends half of it in radians.
     */
    public Float fov = 180.0f;
    public MountingType mountingType;
    public Vector2f center = new Vector2f(0.5f, 0.5f);
    public Vector2f origin = new Vector2f(0.5f, 0.5f);
    public Float aspect;

    public CompositeBriderio(BriderioRenderer renderer, Composite composite) {
        this.renderer = renderer;
        compositeId = composite.getId();
        aspect = composite.getAspect().floatValue();
        // Starts as the unit rectangle and grows to cover each pane's pixel rectangle, which is
        // computed from the renderer size at construction.
        bounds = new RectF(0, 0, 1, 1);
        for (Pane pane : composite.getPanes()) {
            PaneRenderer paneRenderer = new PaneRenderer(renderer, pane);
            panes.add(paneRenderer);
            bounds.union(paneRenderer.pixelRect);
        }
    }

    public void layoutPanes() {
        for (PaneRenderer pane : panes) pane.updateBounds();
    }

    public void applyUniforms(ShaderProgram shader) {

        // 0.0174533 is pi/180, so the default fov of 180 gives a half angle of 90 degrees, about
        // 1.5708 radians.
        GLES20.glUniform1f(shader.halfFovUniform, fov * 0.5f * 0.0174533f);
        GLES20.glUniform2f(shader.centerUniform, center.x, center.y);
        GLES20.glUniform2f(shader.originUniform, origin.x, origin.y);
    }

    public void draw(int textureId) {

        // Keys are shader names as the panes give them. The lookup into the renderer's shaders is
        // exact, so a group whose name was never loaded is skipped.
        HashMap<String, ArrayList<PaneRenderer>> paneShaders = new HashMap<String, ArrayList<PaneRenderer>>();
        //create groups of pane renderers based on their shader programs
        for (PaneRenderer pane : panes) {
            ArrayList<PaneRenderer> list = paneShaders.get(pane.pane.getShader());
            if (list == null) {
                list = new ArrayList<PaneRenderer>();
                paneShaders.put(pane.pane.getShader(), list);
            }
            list.add(pane);
        }

        // HashMap iteration order is not fixed, so the order in which shader groups draw is not
        // defined.
        for (String shaderName : paneShaders.keySet()) {
            ShaderProgram shader = renderer.shaders.get(shaderName);
            if (shader != null) {
                shader.use();
                applyUniforms(shader);
                // Texture unit 0 carries the external texture, matching the sampler value set two
                // lines below.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                GLES20.glUniform1i(shader.textureUniform, 0);
                ArrayList<PaneRenderer> paneGroup = paneShaders.get(shaderName);
                for (PaneRenderer pane : paneGroup) {
                    pane.setUniforms(shader);
                    pane.draw(shader);
                }
            }
        }

    }

}
