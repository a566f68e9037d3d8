// Stand-in for the EEN video SDK's patched copy of ExoPlayer's ui.PlayerView (the maker's SDK is
// not served here; stock ExoPlayer cannot switch the surface type after construction). It shows
// the player's video on a SurfaceView, or, after setSurfaceType(context, SURFACE_TYPE_SPHERICAL),
// on a SphericalGLSurfaceView whose frames go to the dewarper. It draws no playback controls: the
// controller setting is only kept.
package com.lornelix.eensdk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.lornelix.eensdk.android.ui.spherical.SphericalGLSurfaceView;

public class SdkPlayerView extends FrameLayout {
    public static final int SURFACE_TYPE_SURFACE_VIEW = 1;
    public static final int SURFACE_TYPE_SPHERICAL = 3;

    private View surfaceView;
    private Player player;
    private boolean useController = true;

    public SdkPlayerView(Context context) {
        this(context, null);
    }

    public SdkPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SdkPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceType(context, SURFACE_TYPE_SURFACE_VIEW);
    }

    /** Replaces the video surface: 3 a spherical GL surface, any other value a SurfaceView. */
    public void setSurfaceType(Context context, int surfaceType) {
        if (surfaceView != null) {
            if (player != null) {
                player.clearVideoSurface();
            }
            removeView(surfaceView);
        }
        surfaceView = surfaceType == SURFACE_TYPE_SPHERICAL
                ? new SphericalGLSurfaceView(context) : new SurfaceView(context);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (player != null) {
            attachSurface(player);
        }
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.clearVideoSurface();
        }
        this.player = player;
        if (player != null) {
            attachSurface(player);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }

    private void attachSurface(Player player) {
        if (surfaceView instanceof SphericalGLSurfaceView) {
            ((SphericalGLSurfaceView) surfaceView).setVideoSurfaceListener(player::setVideoSurface);
        } else {
            player.setVideoSurfaceView((SurfaceView) surfaceView);
        }
    }
}
