/*
 * Holds the dewarping state that caller threads and the render thread share: shader programs by
 * key, devices by id, the view size, and the Android context and config. create builds an instance
 * and starts its OfflineRenderer, whose thread calls reloadConfig to build the shaders and load
 * the devices. Callers then register views and queue bitmaps, and both calls are forwarded to that
 * renderer. updateDevice and updatePane edit the loaded configuration in place, and resize or any
 * edit lays out the panes again against viewWidth and viewHeight.
 */
package app.briderio;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import app.obnonex.gl.Mesh;
import app.obnonex.gl.ShaderProgram;

import com.lornelix.mobotix.android.R;

import com.google.android.exoplayer2.util.Log;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dewarper {

    public static final String TAG = "SDKDewarper";
    public static final Boolean DEBUG = false;
    /**
     * Reads the stack frame at depth 3 and logs its simple class name and method name. The stack
     * is read on every call, but output happens only when DEBUG is true.
     */
    public static void logCall() {

        final StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
        final String methodName = ste.getMethodName();
        final String[] parts = ste.getClassName().split("\\.");
        final String className = parts[parts.length - 1];

        if (DEBUG) {
            Log.e(className, methodName + "()");
        }
    }

    public OfflineRenderer renderer;
    public HashMap<String, Device2> devices = new HashMap<>();
    public int viewWidth;
    public int viewHeight;

    public Context context;
    public JSONObject config;

    public HashMap<String, ShaderProgram> shaderPrograms = new HashMap<>();

    /**
     * The renderer is attached before start(). The constructor has already stored context and
     * config, which the render thread needs when it calls reloadConfig.
     */
    public static Dewarper create(Context context, JSONObject config) {
        logCall();

        Dewarper dewarper = new Dewarper(context, config);
        dewarper.renderer = new OfflineRenderer(dewarper);
        dewarper.renderer.start();

        return dewarper;
    }

    public Dewarper(Context context, JSONObject config) {
        logCall();

        this.context = context;
        this.config = config;
    }

    /**
     * The size is stored first because Composite2.resize passes viewWidth and viewHeight to each
     * pane's layout.
     */
    public void resize(int width, int height) {
        logCall();

        this.viewWidth = width;
        this.viewHeight = height;

        // Update all positions / sizes of panes
        Collection<Device2> devices = this.devices.values();
        for (Device2 device : devices) {
            device.resizeComposites();
        }
    }

    public void requestRender() {
        logCall();

        if (renderer != null) {
            renderer.wake();
        }
    }

    /**
     * Unlike requestRender, this method does not check renderer for null, so it and queueBitmap
     * need an instance made by create.
     */
    public void addTextureView(String deviceId, String key, TextureView textureView) {
        logCall();

        renderer.addTextureView2(deviceId, key, textureView);
    }

    public void queueBitmap(String deviceId,String key, Bitmap bitmap) {
        logCall();

        renderer.enqueueBitmap(deviceId, key, bitmap);
    }

    public void reloadConfig() {
        logCall();

        loadConfig(context, config);
    }

    /**
     * A null deviceJSON removes the device. Otherwise an existing device reloads in place, and a
     * new one is stored under deviceId, which may differ from the serial-number key that
     * loadConfig uses.
     */
    public void updateDevice(String deviceId, JSONObject deviceJSON) {

        logCall();

        Device2 device = this.devices.get(deviceId);

        if (deviceJSON == null) {
            if (device != null) {
                this.devices.remove(deviceId);
            }
            return;
        }
        else {
            if (device != null) {
                device.load(this, deviceJSON);
            } else {
                device = new Device2(this, deviceJSON);
                this.devices.put(deviceId, device);
            }
        }

        // Update all positions / sizes of panes
        device.resizeComposites();
    }

    public void updatePane(String deviceId, String compositeId, int pane, JSONObject paneJSON) {

        logCall();

        Device2 device = this.devices.get(deviceId);
        if (device == null) {
            Log.e(TAG, "Could not find device " + deviceId);
            return;
        }

        Composite2 composite = device.composites.get(compositeId);
        if (composite == null) {
            Log.e(TAG, "Could not find composite " + compositeId + " on device " + deviceId);
            return;
        }

        // An index outside the list counts as no pane, so a non-null paneJSON is appended to the
        // end rather than placed at that index.
        Pane2 mypane = pane >= 0 && pane < composite.panes.size() ? composite.panes.get(pane) : null;

        if (paneJSON == null) {
            if (mypane != null) {
                // The argument is an int, so ArrayList removes by position. This path returns
                // without a new layout, while a null paneJSON with no matching pane falls through
                // to the layout below.
                composite.panes.remove(pane);
                return;
            }
        }
        else {
            if (mypane != null) {
                mypane.load(this, paneJSON);
            } else {
                mypane = new Pane2(this, paneJSON);
                composite.panes.add(mypane);
            }
        }

        // Update all positions / sizes of panes
        device.resizeComposites();
    }

    /**
     * A missing width or height defaults to 0. Devices are added under their serial numbers
     * without clearing the map, so a reload replaces matching entries and keeps the rest.
     */
    public void loadConfig(Context context, JSONObject config) {

        logCall();

        this.context = context;
        this.config = config;

        viewWidth = config.optInt("width", 0);
        viewHeight = config.optInt("height", 0);

        loadShader(context, "sphere", R.raw.sphere_briderio_frag, R.raw.sphere_briderio_vert, R.raw.sphere_geometry);
        loadShader(context, "panorama", R.raw.panorama_frag, R.raw.panorama_vert, R.raw.panorama_geometry);

        JSONObject thisConfig = config.optJSONObject("config");

        JSONArray devicesArray = thisConfig.optJSONArray("devices");
        for (int i = 0; i < devicesArray.length(); i++) {

            JSONObject deviceJSON = devicesArray.optJSONObject(i);
            Device2 device = new Device2(this, deviceJSON);

            devices.put(device.getSerialNumber(), device);
        }
    }

    /**
     * A malformed geometry file is only printed, and no program is stored for it. Programs are
     * keyed by program.key, which Device2 looks up with each pane's shader name.
     */
    public void loadShader(Context context, String type, int shaderFragId, int shaderVertId, int geometryId) {
        logCall();

        String shaderFragment = readRawResource(context, shaderFragId);
        String shaderVertex = readRawResource(context, shaderVertId);
        String shaderGeometry = readRawResource(context, geometryId);
        try {
            JSONObject geometryJSON = new JSONObject(shaderGeometry);
            Mesh mesh = new Mesh(geometryJSON);

            ShaderProgram program = new ShaderProgram(type, mesh, shaderFragment, shaderVertex);

            shaderPrograms.put(program.key, program);
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public static String readRawResource(Context context, int resId) {
        logCall();

        InputStream stream = context.getResources().openRawResource(resId);
        Scanner scanner = new Scanner(stream);
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty resource makes next() throw NoSuchElementException.
            String text = scanner.useDelimiter("\\A").next();
            return text;
        } finally {
            scanner.close();
        }
    }

}
