/*
 * Holds the GL shader programs and composite layouts, and hands each frame to a background render
 * thread that starts as soon as this object is built. A caller registers composites with
 * addComposite, then passes bitmaps to render. The thread loads the shaders on its own GL context,
 * resizes the renderer to each target surface and asks the matching composite to draw. The
 * composites map is shared between the caller's thread and the render thread.
 */
package app.briderio.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.mobotix.android.R;

import app.obnonex.gl.Mesh;
import app.obnonex.gl.ShaderProgram;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BriderioRenderer {
    public Context context;
    public ConcurrentHashMap<String, CompositeBriderio> composites = new ConcurrentHashMap<String, CompositeBriderio>();
    public HashMap<String, ShaderProgram> shaders = new HashMap<String, ShaderProgram>();
    public RenderThread renderThread;
    public int width, height;

    public BriderioRenderer(Context context) {
        this.context = context;
        // The thread starts inside the constructor, so its run loop may already read this object
        // before the constructor returns.
        renderThread = new RenderThread(this);
        renderThread.start();
    }

    /**
     * Called from the render thread with each target surface's size. Every composite then lays out
     * its panes again, so pixel rectangles, viewports and perspective aspect follow the new size.
     */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        synchronized (composites) {
            for (CompositeBriderio composite : composites.values()) {
                composite.layoutPanes();
            }
        }
    }

    public void render(String compositeId, Bitmap bitmap, TextureView view) {
        //put the bitmap on the render queue
        renderThread.enqueue(compositeId, bitmap, view);
    }

    public void addComposite(Composite composite) {
        CompositeBriderio map = new CompositeBriderio(this, composite);
        composites.put(map.compositeId, map);
        map.layoutPanes();
    }

    /**
     * Sets a default size first, because panes laid out before the first resize take their aspect
     * and pixel rectangles from width and height.
     */
    public void loadShaders() {
        width = 768;
        height = 1136;
        loadShader(context, "sphere", R.raw.sphere_briderio_frag, R.raw.sphere_briderio_vert, R.raw.sphere_geometry);
        loadShader(context, "panorama", R.raw.panorama_frag, R.raw.panorama_vert, R.raw.panorama_geometry);
    }

    /**
     * Each program is stored under its own name. If a geometry file is not valid JSON, the error
     * is logged and that shader is skipped, so panes naming it draw nothing.
     */
    public void loadShader(Context context, String name, int fragmentRef, int vertexRef, int geometryRef) {
        String fragmentShader = readRawResource(context, fragmentRef);
        String vertexShader = readRawResource(context, vertexRef);
        String geometryFile = readRawResource(context, geometryRef);
        try {
            JSONObject geometry = new JSONObject(geometryFile);
            Mesh mesh = new Mesh(geometry);
            ShaderProgram program = new ShaderProgram(name, mesh, fragmentShader, vertexShader);
            shaders.put(program.name, program);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String readRawResource(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        // The \\A delimiter matches only at the start of input, so next returns the whole resource
        // as one string. An empty resource makes next throw NoSuchElementException.
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        try {
            return s.next();
        } finally {
            s.close();
        }
    }

}
