// Stand-in for the EEN video SDK's patched ExoPlayer SceneRenderer (the maker's SDK is not served
// here). It makes the external OES texture the video is decoded into and, for every new frame,
// calls the frame callbacks with that texture and its transform matrix; the callbacks draw.
package com.lornelix.eensdk.android.ui.spherical;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SceneRenderer implements GLSurfaceView.Renderer {
    /** Draws one video frame: textureId is the external OES texture, matrix its transform. */
    public interface FrameCallback {
        void onDrawFrame(int textureId, float[] matrix);
    }

    private final GLSurfaceView view;
    private final CopyOnWriteArrayList<FrameCallback> frameCallbacks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    private final float[] transform = new float[16];
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SphericalGLSurfaceView.VideoSurfaceListener videoSurfaceListener;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private int textureId;

    SceneRenderer(GLSurfaceView view) {
        this.view = view;
    }

    public void addFrameCallback(FrameCallback callback) {
        frameCallbacks.add(callback);
    }

    void setVideoSurfaceListener(SphericalGLSurfaceView.VideoSurfaceListener listener) {
        videoSurfaceListener = listener;
        if (surface != null && listener != null) {
            listener.onVideoSurfaceCreated(surface);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(texture -> {
            frameAvailable.set(true);
            view.requestRender();
        });
        surface = new Surface(surfaceTexture);
        // The player is told on the main thread, where it is driven.
        mainHandler.post(() -> {
            if (videoSurfaceListener != null) {
                videoSurfaceListener.onVideoSurfaceCreated(surface);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (frameAvailable.compareAndSet(true, false)) {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transform);
        }
        for (FrameCallback callback : frameCallbacks) {
            callback.onDrawFrame(textureId, transform);
        }
    }
}
