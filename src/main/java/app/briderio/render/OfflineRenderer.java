/*
 * A dedicated thread that turns queued bitmaps into dewarped images on TextureViews. Callers
 * enqueue frames tagged with a device serial and bind views keyed by view id; the loop takes the
 * oldest frame, uploads it once into an external texture, and for each matching view makes that
 * view's EGL surface current, draws the composite whose id equals the view id, and swaps. Views
 * whose TextureView was collected or whose EGL surface could not be made are released and dropped.
 * run sets up a GL context, reloads configuration and runs the loop until a stop is requested.
 */
package app.briderio.render;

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

    /**
     * Guards stopRequested between requestStop and the check at the top of renderLoop; run reads
     * the flag without it.
     */
    public Object lock = new Object();
    public boolean stopRequested;

    /**
     * Binds one weakly held TextureView to a device serial and view id, and caches the
     * SurfaceTexture and EglSurface made for it; the destroy callback and the render loop both
     * lock the instance when touching these.
     */
    public class ViewSurface implements TextureView.SurfaceTextureListener {
        public WeakReference<TextureView> viewRef;
        public String serial;
        public String viewId;

        public SurfaceTexture surface;
        public EglSurface surfaceRenderer;

        public ViewSurface(String serial, String viewId, TextureView viewRef) {
            this.serial = serial;
            this.viewId = viewId;
            this.viewRef = new WeakReference<>(viewRef);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i("OfflineRenderer", new StringBuilder("onSurfaceTextureAvailable ").append(this.serial).append(" ").append(viewId).toString());
            this.surface = surface;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Locking keeps the render loop from drawing with this EglSurface while it is
            // released; returning true lets the TextureView release the SurfaceTexture itself.
            synchronized (this) {
                if (this.surfaceRenderer != null) {
                    this.surfaceRenderer.release();
                    this.surfaceRenderer = null;
                }
                this.surface = null;
                Log.i("OfflineRenderer", "onSurfaceTextureDestroyed " + this.serial + " " + viewId);
                return true;
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }

    /**
     * Keyed by viewId and guarded by synchronizing on the map itself in bindView and renderLoop.
     */
    public HashMap<String, ViewSurface> views = new HashMap<>();
    public Dewarper dewarper;
    public GlContext glContext;
    /**
     * A copy-on-write list lets enqueueFrame add from other threads while the loop removes index
     * 0; frames are handled oldest first and the queue has no length limit.
     */
    public CopyOnWriteArrayList<Frame> frames = new CopyOnWriteArrayList<>();
    /**
     * When non-empty, only views whose viewId equals it are drawn; null or empty draws every view
     * bound to the frame's serial.
     */
    public String serialFilter;
    public String logTag = "OfflineRenderer";
    /**
     * -1 means no GL texture yet; generateTexture fills it lazily once a view's surface is
     * current.
     */
    public int textureId = -1;
    /**
     * Checked only in run: when true, reload and the 500 ms wait are skipped.
     */
    public boolean paused = false;

    public class Frame {
        public Bitmap bitmap;
        public String serial;

        public Frame(String serial, Bitmap bitmap) {
            this.serial = serial;
            this.bitmap = bitmap;
        }
    }

    public OfflineRenderer(Dewarper dewarper) {
        super("OfflineRenderer");
        this.dewarper = dewarper;
    }

    /**
     * Binds the external texture with nearest filtering, then pushes the bitmap through a
     * SurfaceTexture built on that texture: a Surface over it yields a canvas, the bitmap is drawn
     * and posted, and updateTexImage latches the buffer into textureId. Needs a current GL
     * context; the caller must release the returned SurfaceTexture after drawing.
     */
    private SurfaceTexture uploadBitmap(Bitmap bm) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false; // no scaling
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bm, 0);
        Bitmap scratchBm = bm.copy(bm.getConfig(), true);
        SurfaceTexture surface = new SurfaceTexture(this.textureId);
        // The buffer matches the bitmap size, so the canvas draws it at 1:1 from the top-left
        // corner.
        surface.setDefaultBufferSize(scratchBm.getWidth(), scratchBm.getHeight());
        Surface dummySurface = new Surface(surface);
        Canvas canvas = dummySurface.lockCanvas(null);
        canvas.drawBitmap(bm, 0, 0, null);
        dummySurface.unlockCanvasAndPost(canvas);
        dummySurface.release();
        // Must run on the thread whose GL context is current, since it binds the posted buffer to
        // the external texture.
        surface.updateTexImage();
        scratchBm.recycle();
        return surface;
    }

    private void renderLoop() {
        while (true) {
            synchronized (lock) {
                if (stopRequested) {
                    return;
                }
            }

            // With an empty queue the loop sleeps 50 ms and polls again, so an idle loop sees a
            // stop request within about that time.
            if (frames.size() == 0) {
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                }
                continue;
            }

            // The frame is uploaded at most once per pass, on the first view that reaches drawing;
            // it stays null when no view needed it.
            SurfaceTexture threadSurface = null;

            Frame frame = this.frames.remove(0);

            // find all views associated with this frame
            ArrayList<ViewSurface> surfaces = new ArrayList<>();
            // Matching views are copied under the map lock so drawing runs without holding it;
            // serials match ignoring case, e.g. "ABC" matches "abc".
            synchronized (views) {
                for (ViewSurface viewSurface : this.views.values()) {
                    if (viewSurface.serial.equalsIgnoreCase(frame.serial)) {
                        surfaces.add(viewSurface);
                    }
                }
            }

            ArrayList<ViewSurface> stale = new ArrayList<>();

            for (ViewSurface viewSurface : surfaces) {
                if (this.serialFilter != null && !this.serialFilter.isEmpty() && !viewSurface.viewId.equals(this.serialFilter)) {
                    continue;
                }

                synchronized (viewSurface) {
                    TextureView view = null;
                    view = viewSurface.viewRef.get();

                    // A collected TextureView marks the entry stale; it is released and removed
                    // after the pass.
                    if (view == null) {
                        // then re-request
                        stale.add(viewSurface);
                        continue;
                    } else if (!view.isAvailable()) {
                        Log.i("OfflineRenderer", "isAvailable = False " + viewSurface.serial + " " + viewSurface.viewId);
                        continue;
                    }

                    // First use after binding or after a destroy: takes the view's SurfaceTexture
                    // and wraps it in an EGL window surface on the shared context.
                    if (viewSurface.surface == null) {
                        SurfaceTexture surface = view.getSurfaceTexture();
                        if (surface == null) {
                            Log.i("OfflineRenderer", "surface = null " + viewSurface.serial + " " + viewSurface.viewId);
                            continue;
                        }

                        Log.i("OfflineRenderer", "newSurface/window " + viewSurface.serial + " " + viewSurface.viewId);
                        viewSurface.surface = surface;
                        try {
                            viewSurface.surfaceRenderer = new EglSurface(this.glContext, surface);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // then re-request
                            stale.add(viewSurface);
                            continue;
                        }
                    }

                    EglSurface surfaceRenderer = viewSurface.surfaceRenderer;
                    // Covers a surface set by onSurfaceTextureAvailable that has no EglSurface
                    // yet.
                    if (viewSurface.surfaceRenderer == null) {
                        try {
                            surfaceRenderer = new EglSurface(this.glContext, viewSurface.surface);
                            viewSurface.surfaceRenderer = surfaceRenderer;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // then re-request
                            stale.add(viewSurface);
                            continue;
                        }
                    }
                    // Each view has its own EGL surface, so it is made current before any GL call
                    // meant for it, including the first texture upload.
                    surfaceRenderer.makeCurrent();

                    if (this.textureId == -1) {
                        this.generateTexture();
                    }
                    if (threadSurface == null) {
                        threadSurface = uploadBitmap(frame.bitmap);
                    }

                    // Draw background color
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    int width = surfaceRenderer.getWidth();
                    int height = surfaceRenderer.getHeight();
                    // Re-lays every device's panes against this view's size, so percentages
                    // resolve per view; e.g. width "50%" on a 1280-pixel-wide view gives 640.
                    dewarper.setSize(width, height);
                    Device2 device = dewarper.devices.get(frame.serial);
                    if (device != null) {
                        // The view id selects the composite, so a view shows the composite whose
                        // id equals the id it was bound with; an unknown id draws nothing.
                        device.drawComposite(this.textureId, viewSurface.viewId);
                        // Buffers swap only after drawing; when the device is missing nothing is
                        // swapped for this view.
                        surfaceRenderer.swapBuffers();

                    } else {
                        Log.e("OfflineRenderer", "Device " + frame.serial + " not found in configuration data");
                    }
                }
            }

            if (threadSurface != null) {
                // Releases the per-frame SurfaceTexture; the GL texture name itself is reused for
                // the next frame.
                threadSurface.release();
            }

            // Stale entries are released outside the per-view locks and removed from the map by
            // viewId.
            for (ViewSurface viewSurface : stale) {
                if (viewSurface.surfaceRenderer != null) {
                    viewSurface.surfaceRenderer.release();
                    viewSurface.surfaceRenderer = null;
                }
                if (viewSurface.surface != null) {
                    viewSurface.surface.release();
                    viewSurface.surface = null;
                }
                synchronized (views) {
                    views.remove(viewSurface.viewId);
                }
            }
        }
    }

    /**
     * Takes one texture name from the GL context that is current at the time.
     */
    private void generateTexture() {
        int[] textureHandles = new int[1];
        GLES20.glGenTextures(1, textureHandles, 0);
        this.textureId = textureHandles[0];
    }

    /**
     * Each pass creates and initializes a new GlContext, reloads configuration unless paused and
     * waits 500 ms, then runs the loop. renderLoop returns only once a stop is requested, after
     * which the views' SurfaceTextures are released, the texture deleted and the context released,
     * so the outer loop then ends.
     */
    @Override
    public void run() {
        while (!stopRequested) {
            this.glContext = new GlContext(null, 2);
            this.glContext.initialize();

            if (!this.paused) {
                this.dewarper.reload();

                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }

            renderLoop();

            for (ViewSurface viewSurface : this.views.values()) {
                if (viewSurface.surface != null) {
                    viewSurface.surface.release();
                }
            }
            int textures[] = new int[1];
            textures[0] = this.textureId;
            GLES20.glDeleteTextures(1, textures, 0);

            this.glContext.release();
        }
    }

    /**
     * The loop sees the flag at its next pass, within about 50 ms when idle.
     */
    public void requestStop() {
        synchronized (lock) {
            stopRequested = true;
            lock.notify();
        }
    }


    /**
     * Three cases: a TextureView already bound under some id is re-keyed to the new serial and id
     * and keeps its surfaces; an id already bound to another view takes the new view and drops the
     * old EGL surface, or is removed when view is null; otherwise a new entry becomes the view's
     * listener.
     */
    public void bindView(String serial, String viewId, TextureView view) {
        synchronized (views) {

            // if the view is already bound, only update its serial and view id
            for (ViewSurface viewSurface : this.views.values()) {
                if (viewSurface.viewRef.get() == view) {
                    // The map changes during iteration, but the return right after means the
                    // iterator is never advanced again.
                    this.views.remove(viewSurface.viewId);
                    viewSurface.serial = serial;
                    viewSurface.viewId = viewId;
                    this.views.put(viewId, viewSurface);
                    return;
                }
            }

            ViewSurface surface = this.views.get(viewId);
            if (surface == null) {
                Log.i("OfflineRenderer", "addTextureView " + serial + " " + viewId + " " + view.toString());
                surface = new ViewSurface(serial, viewId, view);
                view.setSurfaceTextureListener(surface);
            } else {
                synchronized (surface) {
                    if (surface.viewRef.get() != view) {
                        if (view != null) {
                            Log.i("OfflineRenderer", "addTextureView " + serial + " " + viewId + " " + view.toString());
                            surface.viewRef = new WeakReference<>(view);
                            // Clearing the surface makes the render loop fetch the new view's
                            // SurfaceTexture and build a fresh EglSurface on its next draw.
                            surface.surface = null;
                            if (surface.surfaceRenderer != null) {
                                surface.surfaceRenderer.release();
                            }
                            surface.surfaceRenderer = null;
                            view.setSurfaceTextureListener(surface);
                        } else {
                            if (surface.surfaceRenderer != null) {
                                surface.surfaceRenderer.release();
                            }
                            this.views.remove(viewId);
                            return;
                        }
                    }
                }
            }
            this.views.put(surface.viewId, surface);
        }
    }

    /**
     * Compared against view ids in renderLoop, not against serials.
     */
    public void setSerialFilter(String filter) {
        this.serialFilter = filter;
    }

    /**
     * The frame keeps only serial and bitmap; viewId is dropped, so each frame goes to every view
     * bound to that serial, subject to the filter.
     */
    public void enqueueFrame(String serial, String viewId, Bitmap bitmap) {
        synchronized (this.frames) {
            Frame frame = new Frame(serial, bitmap);
            this.frames.add(frame);
        }
    }
}
