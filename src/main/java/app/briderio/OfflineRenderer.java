/*
 * A background thread that owns a GL context and draws queued bitmaps into registered TextureViews
 * through the dewarper's device composites. Callers register views with addTextureView2, each
 * under a key that names the composite it shows, and queue bitmaps per device with enqueueBitmap.
 * run creates the context and reloads the configuration. processRequests then takes requests in
 * order, uploads each bitmap into an external OES texture once, and for each registered view of
 * that device draws the composite matching the view key. The handlers map is guarded by locking on
 * itself, and each handler by locking on itself.
 */
package app.briderio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import app.obnonex.gl.EglSurface;
import app.obnonex.gl.GlContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineRenderer extends Thread {

    public final static String TAG = "SDKOfflineRenderer";

    /**
     * Listens to one TextureView and keeps the SurfaceTexture and EglSurface that the render
     * thread draws into. The view is held weakly, so a collected view marks the handler stale.
     */
    public static class TextureViewHandler implements TextureView.SurfaceTextureListener {

        public SurfaceTexture surfaceTexture;
        public WeakReference<TextureView> viewRef;
        public String deviceId;
        public String viewKey;

        public EglSurface eglSurface;

        public TextureViewHandler(String deviceId, String key, TextureView textureView) {
            Dewarper.logCall();

            this.deviceId = deviceId;
            this.viewKey = key;
            this.viewRef = new WeakReference<>(textureView);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            Dewarper.logCall();

            Log.i("OfflineRenderer","onSurfaceTextureAvailable " + deviceId + " "+viewKey);
            this.surfaceTexture = surfaceTexture;
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Dewarper.logCall();

            // Takes the same handler lock the render thread holds while drawing, so the EGL
            // surface is not released in the middle of a frame. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            synchronized (this) {
                if (eglSurface != null) {
                    eglSurface.release();
                    eglSurface = null;
                }
                this.surfaceTexture = null;

                Log.i("OfflineRenderer","onSurfaceTextureDestroyed " + deviceId + " "+viewKey);

                return true;
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {Dewarper.logCall();}

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {Dewarper.logCall();
        }
    }

    /**
     * Pairs a device id with the bitmap to draw; each registered view of that device receives it,
     * subject to targetKey.
     */
    public class RenderRequest {

        public Bitmap bitmap;
        public String deviceId;

        public RenderRequest(String deviceId, Bitmap bitmap) {
            Dewarper.logCall();

            this.deviceId = deviceId;
            this.bitmap = bitmap;
        }
    }

    public HashMap<String, TextureViewHandler> handlers = new HashMap<>();
    /**
     * A copy-on-write list, so the render thread can take the head while callers append.
     */
    public CopyOnWriteArrayList<RenderRequest> requests = new CopyOnWriteArrayList<>();
    public GlContext eglCore;
    public Dewarper dewarper;

    /**
     * -1 means no texture exists yet. createTexture makes one the first time a surface is current,
     * and run deletes it on teardown.
     */
    public int textureId = -1;
    public Object lock = new Object();

    /**
     * When true, run skips reloading the configuration.
     */
    public boolean paused = false;
    /**
     * Volatile because the polling loop reads it without taking lock.
     */
    public volatile boolean stopRequested;

    /**
     * Null or empty draws every view of the request's device; otherwise only the view registered
     * under this key is drawn.
     */
    public String targetKey;

    public OfflineRenderer(Dewarper dewarper) {
        super("OfflineRenderer");

        Dewarper.logCall();

        this.dewarper = dewarper;
    }

    /**
     * Must run with the EGL context current. The SurfaceTexture attaches to textureId, the bitmap
     * is drawn onto it through a Canvas on a Surface, and updateTexImage latches that frame into
     * the external texture. The caller owns the returned SurfaceTexture and must release it.
     */
    private SurfaceTexture uploadBitmap(Bitmap bitmap) {
        Dewarper.logCall();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        // The mutable copy supplies the buffer size and is recycled before the method returns.
        Bitmap workBitmap = bitmap.copy(bitmap.getConfig(), true);

        SurfaceTexture surface = new SurfaceTexture(textureId);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        surface.setDefaultBufferSize(workBitmap.getWidth(), workBitmap.getHeight());

        // Draw the bitmap into the surface texture
        Surface bitmapSurface = new Surface(surface);
        Canvas canvas = bitmapSurface.lockCanvas(null);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        bitmapSurface.unlockCanvasAndPost(canvas);
        surface.updateTexImage();
        bitmapSurface.release();

        workBitmap.recycle();

        return surface;
    }

    /**
     * Returns only once stopRequested is set. Otherwise it polls every 50 ms until a request
     * arrives and handles requests oldest first.
     */
    private void processRequests() {
        Dewarper.logCall();

        while (true) {

            while (requests.size() == 0 && !stopRequested) {
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
            }
            synchronized (lock) {
                if (stopRequested) {
                    return;
                }
            }

            RenderRequest request = requests.remove(0);
            SurfaceTexture surfaceTexture = null;

            ArrayList<TextureViewHandler> handlers;
            // Matching handlers are copied under the map lock so that drawing runs without holding
            // it; device ids match ignoring case.
            synchronized (this.handlers) {
                handlers = new ArrayList<>();
                for (TextureViewHandler tvh : this.handlers.values()) {
                    if (tvh.deviceId.equalsIgnoreCase(request.deviceId)) {
                        handlers.add(tvh);
                    }
                }
            }

            // Remove any handlers we find to be stale
            ArrayList<TextureViewHandler> staleHandlers = new ArrayList<>();

            for (TextureViewHandler handler : handlers) {

                if (targetKey == null || targetKey.isEmpty() || handler.viewKey.equals(targetKey)) {
                    synchronized (handler) {

                        // A cleared weak reference means the view was collected, so the handler is
                        // dropped after the loop.
                        TextureView textureView = handler.viewRef.get();
                        if (textureView == null) {
                            staleHandlers.add(handler);
                        }
                        else if (!textureView.isAvailable()) {
                            Log.e(TAG, "draw() textureView not available " + textureView.toString());
                        } else {

                            // The SurfaceTexture and its EglSurface are obtained lazily on the
                            // first draw. If EGL surface creation throws, the handler is treated
                            // as stale.
                            if (handler.surfaceTexture == null) {
                                SurfaceTexture newSurface = textureView.getSurfaceTexture();
                                if (newSurface == null) {
                                    Log.i("OfflineRenderer", "surface = null " + handler.deviceId + " " + handler.viewKey);
                                    continue;
                                }
                                else {
                                    Log.i("OfflineRenderer", "newSurface/window " + handler.deviceId + " " + handler.viewKey);
                                    handler.surfaceTexture = newSurface;
                                    try {
                                        handler.eglSurface = new EglSurface(eglCore, newSurface);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        staleHandlers.add(handler);
                                        continue;
                                    }
                                }
                            }

                            EglSurface eglSurface = handler.eglSurface;

                            // This branch runs when onSurfaceTextureAvailable stored the
                            // SurfaceTexture before any EGL surface was made for it.
                            if (eglSurface == null) {
                                try {
                                    handler.eglSurface = eglSurface = new EglSurface(eglCore, handler.surfaceTexture);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    staleHandlers.add(handler);
                                    continue;
                                }
                            }

                            eglSurface.makeCurrent();


                            if (textureId == -1) {
                                createTexture();
                            }

                            // The bitmap is uploaded only for the first handler drawn, and later
                            // views of the same request reuse the texture. If the bitmap is
                            // recycled or the upload throws, surfaceTexture stays null and the
                            // next handler tries again; drawing still uses whatever textureId
                            // holds. With two views of one device and no targetKey, the bitmap is
                            // uploaded once and both views are drawn.
                            if (surfaceTexture == null) {
                                if (!request.bitmap.isRecycled()) {
                                    try {
                                        surfaceTexture = uploadBitmap(request.bitmap);
                                        Log.e("SurfaceTexture", "loadTexture");
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                            int w = eglSurface.width();
                            int h = eglSurface.height();

                            // Sets the dewarper to this surface's size, which lays out the panes
                            // of every device again, so each view draws at its own size.
                            dewarper.resize(w, h);

                            Device2 device = dewarper.devices.get(request.deviceId);
                            if (device == null) {
                                Log.e("OfflineRenderer", "Device " + request.deviceId + " not found in configuration data");
                            }
                            else {
                                // The view key serves as the composite id, and buffers are swapped
                                // only when the device exists.
                                device.drawComposite(textureId, handler.viewKey);

                                eglSurface.swapBuffers();
                            }

                        }
                    }
                }
            }


            // There is one upload per request, released once after every matching view has drawn.
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }

            // remove any stale handlers that we no longer have a ref to
            for (TextureViewHandler h : staleHandlers) {
                if (h.eglSurface != null) {
                    h.eglSurface.release();
                    h.eglSurface = null;
                }

                if (h.surfaceTexture != null) {
                    h.surfaceTexture.release();
                    h.surfaceTexture = null;
                }

                synchronized (this.handlers) {
                    this.handlers.remove(h.viewKey);
                }
            }

        }
    }

    /**
     * Needs a current context; the generated name is kept in textureId for all later requests.
     */
    private void createTexture() {
        Dewarper.logCall();

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        textureId = textures[0];
    }

    @Override
    public void run() {

        Dewarper.logCall();

        // processRequests returns only after stopRequested is set, so the teardown below runs as
        // the loop ends.
        while (!stopRequested) {
            eglCore = new GlContext(null, 2);
            eglCore.makeCurrent();

            // Reload the configuration unless paused
            if (!paused) {
                // Runs after makeCurrent, so the shader programs built by loadShader are created
                // while this context is current.
                dewarper.reloadConfig();
                try {Thread.sleep(500);} catch (Exception ignore) {}
            }

            processRequests();

            for (TextureViewHandler h : handlers.values()) {
                h.surfaceTexture.release();
            }

            // The texture is deleted and the context released only after each handler's
            // SurfaceTexture has been released.
            int[] returnId = new int[] {textureId};
            GLES20.glDeleteTextures(1, returnId, 0);
            eglCore.release();
        }
    }

    /**
     * Sets stopRequested under lock, which makes processRequests return at its next check and lets
     * run tear down the context and leave its loop.
     */
    public void wake() {
        Dewarper.logCall();

        synchronized (lock) {
            stopRequested = true;
            lock.notify();
        }
    }

    /**
     * A view already registered only has its deviceId and key updated; its map entry moves to
     * the new key.
     */
    public void addTextureView2(String deviceId, String key,  TextureView textureView) {
        Dewarper.logCall();

        synchronized (this.handlers) {

            // textureView already exists in list
            for (TextureViewHandler t: handlers.values()) {
                // Returns right after changing the map, so iteration over its values does not
                // continue past the change.
                if (t.viewRef.get() == textureView) {
                    Log.e(TAG, "addTextureView() textureView already exists and it will be replaced " + key);
                    handlers.remove(t.viewKey);
                    t.deviceId = deviceId;
                    t.viewKey = key;
                    handlers.put(key, t);
                    return;
                }
            }

            // handler already registered under this key
            TextureViewHandler handler = handlers.get(key);
            // The new handler is installed as the view's listener. The render thread picks up
            // the view's SurfaceTexture on first draw.
            if (handler == null) {
                Log.e(TAG, "addTextureView() new TextureViewHandler " + key);

                handler = new TextureViewHandler(deviceId, key, textureView);
                // A null view still yields a handler, but no listener is installed and the handler
                // becomes stale on its first draw.
                if (textureView != null) {
                    textureView.setSurfaceTextureListener(handler);
                }
            }
            else {
                synchronized (handler) {
                    Log.e(TAG, "Does this ever happen?");
                    // A different view under an existing key replaces the old one, and the
                    // surfaces are reset so the render thread builds a new EGL surface on its next
                    // draw. A null view drops the key instead.
                    if (handler.viewRef.get() != textureView) {
                        if (textureView != null) {
                            handler.viewRef = new WeakReference<>(textureView);

                            handler.surfaceTexture = null;
                            if (handler.eglSurface != null) {
                                handler.eglSurface.release();
                            }
                            handler.eglSurface = null;
                            textureView.setSurfaceTextureListener(handler);
                        } else {
                            if (handler.eglSurface != null) {
                                handler.eglSurface.release();
                            }
                            handlers.remove(key);
                            return;
                        }
                    }
                }
            }

            // Stored under viewKey, which equals key on every path that reaches this line.
            this.handlers.put(handler.viewKey, handler);
        }
    }

    public void setTargetKey(String key) {
        Dewarper.logCall();

        targetKey = key;
    }

    public void enqueueBitmap(String deviceId, String key, Bitmap bitmap)
    {
        Dewarper.logCall();

        // Requests go to the end of the list and are drawn oldest first.
        synchronized (requests) {

            RenderRequest request = new RenderRequest(deviceId, bitmap);

            requests.add(request);

        }
    }

}
