package app.obnonex.gl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL window surface drawing into a SurfaceTexture (a TextureView's) with a GlContext.
 */
public class EglSurface {
    public final GlContext glContext;
    public EGLSurface surface;

    public EglSurface(GlContext glContext, SurfaceTexture surfaceTexture) {
        this.glContext = glContext;
        surface = EGL14.eglCreateWindowSurface(glContext.display, glContext.config, surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("eglCreateWindowSurface failed: " + EGL14.eglGetError());
        }
    }

    /** Makes this surface and its context current on the calling thread. */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(glContext.display, surface, surface, glContext.context)) {
            throw new IllegalStateException("eglMakeCurrent failed: " + EGL14.eglGetError());
        }
    }

    /** Shows what was drawn; false when the surface is gone. */
    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(glContext.display, surface);
    }

    public int getWidth() {
        return query(EGL14.EGL_WIDTH);
    }

    public int getHeight() {
        return query(EGL14.EGL_HEIGHT);
    }

    private int query(int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(glContext.display, surface, what, value, 0);
        return value[0];
    }

    public void release() {
        EGL14.eglDestroySurface(glContext.display, surface);
        surface = EGL14.EGL_NO_SURFACE;
    }
}
