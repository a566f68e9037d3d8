/*
 * Central entry point: holds the output size, the loaded shader programs by name and the devices
 * by serial, and forwards frames and views to an OfflineRenderer thread. createAndStart builds and
 * starts the renderer, whose run calls reload and thereby configure to load shaders and devices on
 * the render thread. The update methods add, change or remove a device, composite or pane from
 * JSON and then re-lay that device's composites through drawComposites. create configures at once
 * and sets no renderer, so the methods that forward to the renderer need an instance from
 * createAndStart.
 */
package app.briderio.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.lornelix.mobotix.android.R;
import app.obnonex.gl.Mesh;
import app.obnonex.gl.ShaderProgram;

import com.google.android.exoplayer2.util.Log;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dewarper {
    public static String TAG = "ExampleBriderio";

    public Context context;

    /**
     * Set only by createAndStart; stop tolerates null here, and the other forwarding methods call
     * it directly.
     */
    public OfflineRenderer renderer;
    public JSONObject config;
    public int width;
    public int height;
    // Changed by the caller and read by the render thread, so every access goes through the map's lock.
    public Map<String, Device2> devices = Collections.synchronizedMap(new HashMap<>());
    /**
     * Filled by loadProgram under the program's name; Device2 looks programs up by each pane's
     * shader string.
     */
    public HashMap<String, ShaderProgram> programs = new HashMap<>();

    public Dewarper() {
    }

    /**
     * @param config  JSON data structure containing following properties:
     *                {
     *                width:  // pixel width, default is 0
     *                height:  // pixel height, default is 0
     *                }
     */
    public static Dewarper createAndStart(Context context, JSONObject config) {
        Dewarper dewarper = new Dewarper(context, config);
        dewarper.renderer = new OfflineRenderer(dewarper);
        dewarper.renderer.start();
        return dewarper;
    }

    public static Dewarper create(Context context, JSONObject config) {
        Dewarper dewarper = new Dewarper();
        dewarper.configure(context, config);
        return dewarper;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // re-layout
        synchronized (devices) {
            for (Device2 device : devices.values()) {
                device.drawComposites();
            }
        }
    }

    public Dewarper(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    public void stop() {
        if (renderer != null) {
            renderer.requestStop();
        }

    }

    public void setSerialFilter(String filter) {
        renderer.setSerialFilter(filter);
    }

    public void submitFrame(String serial, String viewId, Bitmap bm) {
        renderer.enqueueFrame(serial, viewId, bm);
    }

    public void attachTextureView(String serial, String viewId, TextureView v) {
        renderer.bindView(serial, viewId, v);
    }

    /**
     * Re-runs configure with the stored context and config; the renderer calls this on its own
     * thread right after initializing each new GlContext.
     */
    public void reload() {
        configure(context, config);
    }

    /**
     * A null JSON removes the device; otherwise it is updated in place or created, and its
     * composites are re-laid.
     */
    public void updateDevice(String serial, JSONObject jsonOrNull) {
        Device2 device = devices.get(serial);

        if (jsonOrNull == null) {
            if (device != null) {
                devices.remove(serial);
            }
        } else {
            if (device != null) {
                device.update(this, jsonOrNull);
            } else {
                device = new Device2(this, jsonOrNull);
                // Stored under the serial argument, while configure keys devices by the "esn"
                // parsed from JSON.
                devices.put(serial, device);
            }

            device.drawComposites();
        }
    }


    /**
     * Removing an existing composite returns at once; a null JSON for a missing composite falls
     * through to setting the filter and re-laying.
     */
    public void updateComposite(String deviceSerial, String compositeId, JSONObject jsonOrNull) {
        Device2 device = devices.get(deviceSerial);
        if (device == null) {
            Log.e(TAG, "Could not find device "+deviceSerial);
            return;
        }

        Composite2 composite = device.composites.get(compositeId);

        if (jsonOrNull == null) {
            if (composite != null) {
                device.composites.remove(compositeId);
                return;
            }
        } else {
            if (composite != null) {
                composite.update(this, device, jsonOrNull);
            } else {
                composite = new Composite2(this, device, jsonOrNull);
                // Stored under compositeId even when the JSON "id" differs, so the map key and
                // composite.id can disagree.
                device.composites.put(compositeId, composite);
            }
        }
        // Sets the renderer filter to this composite id, so renderLoop then draws only views whose
        // viewId equals it.
        this.renderer.setSerialFilter(compositeId);
        device.drawComposites();
    }


    public void updatePane(String deviceSerial, String compositeId, int paneIndex, JSONObject jsonOrNull) {
        Device2 device = devices.get(deviceSerial);
        if (device == null) {
            Log.e(TAG, "Could not find device "+deviceSerial);
            return;
        }

        Composite2 composite = device.composites.get(compositeId);
        if (composite == null) {
            Log.e(TAG, "Could not find composite "+compositeId+" on device "+deviceSerial);
            return;
        }

        // paneIndex between 0 and size-1 names an existing pane; an index of size or more has no
        // pane yet, so a non-null JSON adds one.
        Pane2 pane = paneIndex < composite.panes.size() ? composite.panes.get(paneIndex) : null;

        if (jsonOrNull == null) {
            if (pane != null) {
                // remove(int) shifts later panes down, so each later pane's index drops by one.
                composite.panes.remove(paneIndex);
                return;
            }
        } else {
            if (pane != null) {
                pane.update(this, device, composite, jsonOrNull);
            } else {
                pane = new Pane2(this, device, composite, jsonOrNull);
                // A new pane is always appended, whatever paneIndex is; e.g. with two panes and
                // paneIndex 5 it lands at index 2.
                composite.panes.add(pane);
            }
        }

        device.drawComposites();
    }

    /**
     * Width and height default to 0 when absent. Devices come from config.config.devices and are
     * keyed by their parsed serial; the map is not cleared, so a device with the same serial is
     * replaced and others remain.
     */
    public void configure(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
        this.width = config.optInt("width", 0);
        this.height = config.optInt("height", 0);
        // load all shaders
        loadProgram(context, "sphere", R.raw.sphere_briderio_frag, R.raw.sphere_briderio_vert, R.raw.sphere_geometry);
        loadProgram(context, "panorama", R.raw.panorama_frag, R.raw.panorama_vert, R.raw.panorama_geometry);
        JSONObject eenConfig = config.optJSONObject("config");
        JSONArray jDevices = eenConfig.optJSONArray("devices");
        for (int i = 0; i < jDevices.length(); i++) {
            JSONObject json = jDevices.optJSONObject(i);
            Device2 device = new Device2(this, json);
            devices.put(device.serial, device);
        }
    }


    /**
     * Reads fragment, vertex and geometry text; the geometry is parsed as JSON into a Mesh. On a
     * JSON parse error the trace is printed and the program is left out of the map, so panes
     * naming it are not drawn.
     */
    public void loadProgram(Context context, String name, int fragShaderResId, int vertexShaderResId, int geometryResId) {
        String fragShader = readRaw(context, fragShaderResId);

        String vertexShader = readRaw(context, vertexShaderResId);

        String geometry = readRaw(context, geometryResId);

        try {
            JSONObject jGeometry = new JSONObject(geometry);
            Mesh mesh = new Mesh(jGeometry);
            ShaderProgram program = new ShaderProgram(name, mesh, fragShader, vertexShader);
            programs.put(program.name, program);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String readRaw(Context context, int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        try (Scanner scanner = new Scanner(is)) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // resource as one token; on an empty resource next() throws NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
