/*
 * Runs all GL work on one background thread, which owns the GL context, a single external texture
 * and the TextureView targets, and drains a queue of render requests. enqueue appends a request
 * from any thread. The loop polls the queue, registers the request's view as a target, and draws
 * the composite with that key into every live target for the key. It drops targets whose views are
 * gone or whose surfaces fail. Targets are keyed by composite id, so the map holds at most one per
 * key. Each request's bitmap becomes one frame of the external texture, shared by all its targets.
 */
package app.briderio.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.Surface;
import android.view.TextureView;

import app.obnonex.gl.EglSurface;
import app.obnonex.gl.GlContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RenderThread extends Thread {

    /**
     * Binds a view to the EGL surface drawn into it. The view is held weakly, so a discarded
     * TextureView ends the target rather than being kept alive by it. surfaceTexture and
     * eglSurface stay null until the view's surface is first used.
     */
    public static class RenderTarget {
        public String key;
        public SurfaceTexture surfaceTexture;
        public WeakReference<TextureView> viewRef;
        public EglSurface eglSurface;

        public RenderTarget(String key, TextureView view) {
            this.key = key;
            this.viewRef = new WeakReference<>(view);
        }
    }

    /**
     * One frame to draw: the composite id, the source bitmap and the view that asked for it.
     */
    public static class RenderRequest {
        public String key;
        public Bitmap bitmap;
        public TextureView view;

        public RenderRequest(String key, Bitmap bitmap, TextureView view) {
            this.key = key;
            this.bitmap = bitmap;
            this.view = view;
        }
    }


    public final BriderioRenderer renderer;
    public final Object lock = new Object();
    public boolean wakeRequested;
    public final ConcurrentHashMap<String, RenderTarget> targets = new ConcurrentHashMap<String, RenderTarget>();
    public final CopyOnWriteArrayList<RenderRequest> requests = new CopyOnWriteArrayList<RenderRequest>();
    public GlContext glContext;
    /**
     * -1 means no texture has been generated yet; it is created lazily once a surface is current.
     */
    public int textureId = -1;
    public boolean shadersLoaded = false;

    public RenderThread(BriderioRenderer renderer) {
        super("OfflineRenderer");
        this.renderer = renderer;
    }

    @Override
    public void run() {
        for (; ; ) {
            // A GL context is made on this thread before any shader or texture work, because GL
            // calls act on the context current on the calling thread.
            glContext = new GlContext(null, 2);
            if (!shadersLoaded) {
                renderer.loadShaders();
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            processRequests();

            for (RenderTarget target : targets.values()) {
                target.surfaceTexture.release();
            }

            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            glContext.release();
        }
    }

    private void processRequests() {
        for (; ; ) {
            // Polls every 200 ms while the queue is empty rather than blocking.
            if (requests.size() == 0) {
                try {
                    sleep(200);
                } catch (Exception e) {
                }
                continue;
            }
            // Requests are handled oldest first.
            RenderRequest request = requests.remove(0);
            // Keeps the target already registered for this view under this key while its surface
            // lasts, or registers a fresh one whose surfaces are created below on first use.
            registerTarget(request.key, request.view);
            ArrayList<RenderTarget> targetsForRequest = new ArrayList<RenderTarget>();
            // Matching here ignores case, while the composite lookup further down uses the exact
            // key.
            synchronized (targets) {
                for (RenderTarget target : targets.values()) {
                    if (target.key.equalsIgnoreCase(request.key)) {
                        targetsForRequest.add(target);
                    }
                }
            }
            ArrayList<RenderTarget> deadTargets = new ArrayList<RenderTarget>();
            // Created on the first target that gets a current surface, then reused for the rest of
            // this request's targets.
            SurfaceTexture bitmapTexture = null;
            for (RenderTarget target : targetsForRequest) {
                synchronized (target) {
                    TextureView view = target.viewRef.get();
                    if (view == null) {
                        //TextureView is gone, remove the target
                        deadTargets.add(target);
                        continue;
                    }
                    // A view whose surface is not ready yet is skipped for this request but kept
                    // as a target.
                    if (!view.isAvailable()) continue;
                    // On first use the target adopts the view's SurfaceTexture and wraps it in an
                    // EGL surface. A failure marks the target dead.
                    if (target.surfaceTexture == null) {
                        SurfaceTexture st = view.getSurfaceTexture();
                        if (st == null) continue;
                        target.surfaceTexture = st;
                        try {
                            target.eglSurface = new EglSurface(glContext, target.surfaceTexture);
                        } catch (Exception e) {
                            e.printStackTrace();
                            deadTargets.add(target);
                            continue;
                        }
                    }
                    EglSurface surface = target.eglSurface;
                    // A target can keep its SurfaceTexture after its EGL surface was released; in
                    // that case a new EGL surface is built here.
                    if (target.eglSurface == null) {
                        try {
                            surface = new EglSurface(glContext, target.surfaceTexture);
                            target.eglSurface = surface;
                        } catch (Exception e) {
                            e.printStackTrace();
                            deadTargets.add(target);
                            continue;
                        }
                    }
                    // Texture creation and the bitmap upload below both need a current context, so
                    // they wait until a surface is made current.
                    surface.makeCurrent();
                    if (textureId == -1) {
                        createTexture();
                    }
                    if (bitmapTexture == null) {
                        bitmapTexture = uploadBitmap(request.bitmap);
                    }
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    int width = surface.getWidth();
                    int height = surface.getHeight();
                    // Resizes the whole renderer to this surface and lays out every composite's
                    // panes again. This way targets of different sizes each draw with their own
                    // layout.
                    renderer.resize(width, height);
                    CompositeBriderio compositeBriderio = renderer.composites.get(request.key);
                    if (compositeBriderio != null) {
                        // Buffers are swapped only when a composite with this key exists;
                        // otherwise the cleared frame is not shown.
                        compositeBriderio.draw(textureId);
                        surface.swapBuffers();
                    }
                }
            }
            // The bitmap's SurfaceTexture lives only for this request, while textureId is kept for
            // the next one.
            if (bitmapTexture != null) {
                bitmapTexture.release();
            }
            // Dead targets release what they hold and are removed by key, which removes whatever
            // target is stored under that key at this point.
            for (RenderTarget target : deadTargets) {
                if (target.eglSurface != null) {
                    target.eglSurface.release();
                    target.eglSurface = null;
                }
                if (target.surfaceTexture != null) {
                    target.surfaceTexture.release();
                    target.surfaceTexture = null;
                }
                targets.remove(target.key);
            }
        }
    }

    //draws the bitmap into a SurfaceTexture backed by the external texture
    private SurfaceTexture uploadBitmap(Bitmap bitmap0) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        // Nearest filtering makes sampling take single texels without blending neighbours.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap0, 0);

        Bitmap bitmap = bitmap0.copy(bitmap0.getConfig(), true);
        // The SurfaceTexture is attached to textureId. Drawing the bitmap on its Surface through a
        // Canvas, then calling updateTexImage, makes that frame the content of the external
        // texture the shaders sample.
        SurfaceTexture camSurface = new SurfaceTexture(textureId);
        camSurface.setDefaultBufferSize(bitmap.getWidth(), bitmap.getHeight());
        Surface surface = new Surface(camSurface);
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawBitmap(bitmap0, 0, 0, null);
        surface.unlockCanvasAndPost(canvas);
        camSurface.updateTexImage();
        // The Surface is released once the frame is latched. The SurfaceTexture is returned so the
        // caller can release it after all targets have drawn.
        surface.release();
        bitmap.recycle();
        return camSurface;
    }

    private void createTexture() {
        int tex[] = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        textureId = tex[0];

    }

    public void wake() {
        synchronized (lock) {
            wakeRequested = true;
            lock.notify();
        }
    }

    /**
     * Searches every target for one tied to this exact view instance, so the same view under a new
     * key is found and replaced.
     */
    public void registerTarget(String key, TextureView view) {
        synchronized (targets) {
            RenderTarget existingTarget = null;
            for (RenderTarget target : targets.values()) {
                if (target.viewRef.get() == view) {
                    existingTarget = target;
                }
            }
            if (existingTarget != null) {
                // Kept while the view still has the SurfaceTexture the target draws into; a view
                // that got a new one (its window was stopped and started) gets a fresh target.
                if (existingTarget.key.equals(key) && (existingTarget.surfaceTexture == null || existingTarget.surfaceTexture == view.getSurfaceTexture())) {
                    return;
                }
                synchronized (existingTarget) {
                    if (existingTarget.eglSurface != null) {
                        existingTarget.eglSurface.release();
                        existingTarget.eglSurface = null;
                    }
                    targets.remove(existingTarget.key);
                }
            }
            // put replaces any target already stored under this key, so a second view for the same
            // composite takes the place of the first in the map.
            RenderTarget target = new RenderTarget(key, view);
            targets.put(target.key, target);
        }
    }

    public void enqueue(String key, Bitmap bitmap, TextureView view) {
        // The list is copy-on-write, so the render loop may read and remove from it while this
        // appends.
        synchronized (requests) {
            RenderRequest request = new RenderRequest(key, bitmap, view);
            requests.add(request);
        }
    }

}
