// Stand-in for the EEN video SDK's patched ExoPlayer SphericalGLSurfaceView (the maker's SDK is
// not served here; stock ExoPlayer keeps its scene renderer private). A GLSurfaceView whose
// SceneRenderer receives the video into an external texture and hands every frame to the frame
// callbacks (PlayerView's dewarper).
package com.lornelix.eensdk.android.ui.spherical;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Surface;

public class SphericalGLSurfaceView extends GLSurfaceView {
    /** Told the surface that the video must be drawn into, once GL has made it. */
    public interface VideoSurfaceListener {
        void onVideoSurfaceCreated(Surface surface);
    }

    private final SceneRenderer sceneRenderer;

    public SphericalGLSurfaceView(Context context) {
        super(context);
        sceneRenderer = new SceneRenderer(this);
        setEGLContextClientVersion(2);
        setRenderer(sceneRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public SceneRenderer getSceneRenderer() {
        return sceneRenderer;
    }

    public void setVideoSurfaceListener(VideoSurfaceListener listener) {
        sceneRenderer.setVideoSurfaceListener(listener);
    }
}
