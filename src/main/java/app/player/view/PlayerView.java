/*
 * A layout hosting an SDK video view, centred as a square, and driving an ExoPlayer built afresh
 * by each setMediaItem call. That call checks the item's API key, builds a player with tight
 * buffering, attaches this view and either the item's listener or a fallback that shows error
 * toasts, optionally wires frame drawing through a dewarper, then prepares a progressive HTTP
 * source sent with the key. Player callbacks and the play, pause and release methods report their
 * changes through the shared PlayerState to any PlayerListener. Playback methods do nothing until
 * setMediaItem has created a player.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lornelix.eensdk.android.model.EENMediaPlayerPlaybackState;
import com.lornelix.eensdk.android.model.EENMediaPlayerStatus;
import com.lornelix.eensdk.android.model.EENSDKError;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.lornelix.eensdk.android.ui.SdkPlayerView;
import com.lornelix.eensdk.android.ui.spherical.SceneRenderer;
import com.lornelix.eensdk.android.ui.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.briderio.render.Device2;
import app.briderio.render.Dewarper;
import app.player.listener.PlayerListener;
import com.lornelix.eensdk.android.media.MediaItem;
import app.player.media.Metadata;
import com.lornelix.mobotix.android.R;
import app.player.source.MediaSourceBuilder;
import app.player.source.PlayerErrors;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Of the listener callbacks, only onPlayerStateChanged and onPlayerError act; the rest fall back
 * to the interface defaults.
 */
@SuppressWarnings("unused")
public final class PlayerView extends RelativeLayout implements Player.Listener {
    /**
     * Header name under which configurePlayer sends the media item's API key on every HTTP
     * request.
     */
    public static final String AUTH_HEADER = "Authorization";

    public static final String LOG_TAG = "EENMediaPlayer";
    /**
     * Passed to DefaultLoadControl as minimum and maximum buffer, 75 ms before playback starts and
     * 100 ms after a rebuffer; the byte target is 10 * 1024 * 1024 = 10485760.
     */
    public static final int MIN_BUFFER_MS = 250;
    public static final int MAX_BUFFER_MS = 25 * 1000;
    public static final int BUFFER_FOR_PLAYBACK_MS = 75;
    public static final int BUFFER_AFTER_REBUFFER_MS = 100;
    public static final int MAX_BUFFER_BYTES = 10 * 1024 * 1024;

    /**
     * Set only by enableController and read by the tap listener, which toggles the controller only
     * while it is true.
     */
    public final AtomicBoolean controllerToggleEnabled = new AtomicBoolean();

    /**
     * Null until setMediaItem passes its API key check; each later call releases the old instance
     * and replaces it.
     */
    public SimpleExoPlayer exoPlayer;
    public Metadata metadata;
    public PlayerState stateHolder;
    /**
     * Set when the API key is empty or the player reports an error, and cleared at the end of a
     * successful setMediaItem.
     */
    public EENSDKError failureReason;
    public FlagHistory flagHistory;

    /**
     * Assigned only when the media item supplies a device configuration.
     */
    public Dewarper dewarper;
    public SdkPlayerView videoView;

    /**
     * One-way guards so the Playing notification and the end-of-playback handling each run once.
     */
    public boolean hasStartedPlaying = false;
    public boolean hasEnded = false;
    public MediaItem mediaItem;

    public PlayerView(final Context context) {
        super(context);
        // The video view must exist before initViews, which sizes it and adds it as a child.
        videoView = new SdkPlayerView(context);
        initViews();
    }

    public PlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        videoView = new SdkPlayerView(context, attrs);
        initViews();
    }

    public PlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new SdkPlayerView(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public PlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        videoView = new SdkPlayerView(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        stateHolder = new PlayerState(this);

        // The side is the smaller screen dimension: a 1080 x 2340 display gives a 1080 x 1080 view
        // centred in this layout.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int smallestDimension = Math.min(screenWidth, screenHeight);

        LayoutParams layoutParams = new LayoutParams(smallestDimension, smallestDimension);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        videoView.setLayoutParams(layoutParams);
        addView(videoView);
    }

    private void attachTouchListener() {
        // The listener consumes every touch on this view and passes it to a gesture detector.
        setOnTouchListener(new TapGestureListener(getContext()));
    }

    private void onPlaybackEnded() {
        // Stopping and clearing items means a later play() sets play-when-ready on an empty
        // player, and the listener then sees Stopped.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Stopped);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void play() {
        if (exoPlayer == null) {
            return;
        }

        // State is reported only when the player was not already set to play, so repeated calls
        // send no duplicate Playing events.
        if (!exoPlayer.getPlayWhenReady()) {
            stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Playing);
        }

        // Because the check above can already have switched the state to Playing, the Stopped
        // branch runs only when play-when-ready was already true, as after onPlayerError; after
        // onPlaybackEnded, which clears it, setPlayWhenReady(true) runs instead.
        if (stateHolder.getPlaybackState() == EENMediaPlayerPlaybackState.Stopped) {
            exoPlayer.seekTo(0L);
        } else {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void enableController() {
        if (exoPlayer == null) {
            return;
        }

        // Turning on the flag lets single taps show and hide the controller; touch handling is
        // attached here.
        controllerToggleEnabled.set(true);
        videoView.setUseController(true);
        attachTouchListener();
    }

    @SuppressWarnings("unused")
    public MediaItem getCurrentItem() {
        return mediaItem;
    }

    @SuppressWarnings("WeakerAccess")
    public Dewarper getDewarper(){
        return dewarper;
    }

    @SuppressWarnings("unused")
    public EENSDKError getFailureReason() {
        return failureReason;
    }

    @SuppressWarnings("unused")
    public Metadata getMetadata() {
        return metadata;
    }

    @SuppressWarnings("WeakerAccess")
    public EENMediaPlayerPlaybackState getPlaybackState() {
        return stateHolder.getPlaybackState();
    }

    @SuppressWarnings("WeakerAccess")
    public SimpleExoPlayer getSimpleExoPlayer() {
        return exoPlayer;
    }

    @SuppressWarnings("unused")
    public EENMediaPlayerStatus getStatus() {
        return stateHolder.getStatus();
    }

    @SuppressWarnings("WeakerAccess")
    public void setListener(PlayerListener listener) {
        stateHolder.setListener(listener);
    }

    private void configurePlayer(MediaItem item) {
        // Produces DataSource instances through which media data is loaded.
        HttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSource.Factory().setUserAgent(getContext().getString(R.string.app_name));
        // Reads the mediaItem field, which setMediaItem has set to the same object as item before
        // calling here.
        dataSourceFactory.setDefaultRequestProperties(java.util.Collections.singletonMap(AUTH_HEADER, mediaItem.getApiKey()));

        ProgressiveMediaSource.Factory mediaSourceFactory =
                new ProgressiveMediaSource.Factory(dataSourceFactory);

        // The builder turns the item into the URI string from which the playable media item is
        // created.
        MediaSourceBuilder builder = new MediaSourceBuilder(item);
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(builder.build()));
        exoPlayer.prepare(mediaSource);
    }

    @SuppressWarnings("WeakerAccess")
    public void setMediaItem(@NonNull MediaItem item) {
        mediaItem = item;
        final Context context = videoView.getContext();
        // TextUtils.isEmpty treats null and "" alike; either fails the view with error code 2 and
        // leaves any existing player untouched.
        if (TextUtils.isEmpty(mediaItem.getApiKey())) {
            failureReason = PlayerErrors.createError(2, "You are not authorized to make this request: API Key must not be empty.");
            stateHolder.setStatus(EENMediaPlayerStatus.Failed);
            return;
        }

        // Time thresholds take priority over the byte target, so buffering is driven by the
        // durations above.
        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl.Builder()
                .setBufferDurationsMs(MIN_BUFFER_MS, MAX_BUFFER_MS, BUFFER_FOR_PLAYBACK_MS, BUFFER_AFTER_REBUFFER_MS)
                .setTargetBufferBytes(MAX_BUFFER_BYTES)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        // The previous player is released before a new one is built, so only one instance holds
        // playback resources.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        SimpleExoPlayer.Builder loadBuilder = new SimpleExoPlayer.Builder(videoView.getContext());
        exoPlayer = loadBuilder.setLoadControl(loadControl).build();
        // Registered first so this view's state tracking runs whatever other listener is added.
        exoPlayer.addListener(this);

        // An item-supplied listener replaces the fallback below; the fallback only delegates to
        // defaults except for errors.
        if (item.getEventListener() != null) {
            exoPlayer.addListener(item.getEventListener());
        } else {
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int state) {
                    Player.Listener.super.onPlaybackSuppressionReasonChanged(state);
                }

                // ExoPlayer 2.19's Player.Listener has no onSeekProcessed; its old default did nothing.
                public void onSeekProcessed() {
                }

                @Override
                public void onIsPlayingChanged(boolean isLoading) {
                    Player.Listener.super.onIsPlayingChanged(isLoading);
                }

                @Override
                public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
                    Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    Player.Listener.super.onTracksChanged(tracks);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Player.Listener.super.onLoadingChanged(isLoading);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.Listener.super.onTimelineChanged(timeline, reason);
                }

                // ExoPlayer 2.19's Player.Listener has no onTimelineChanged with a manifest; its old default did nothing.
                @Deprecated
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.Listener.super.onPositionDiscontinuity(reason);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.Listener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // getRendererException is valid only for renderer errors, which the type check
                    // guarantees before it is called.
                    if (error instanceof ExoPlaybackException && ((ExoPlaybackException) error).type == ExoPlaybackException.TYPE_RENDERER) {
                        Toast.makeText(context,
                                "Video playback not possible, the resolution is too high for your mobile device",
                                Toast.LENGTH_LONG).show();
                        Log.wtf(LOG_TAG, ((ExoPlaybackException) error).getRendererException().getMessage());
                    } else {
                        Toast.makeText(context, "Failed to load video", Toast.LENGTH_LONG).show();
                        Log.wtf(LOG_TAG, error.getMessage());
                    }
                }
            });
        }

        // Without a device configuration the default surface is kept and no frame callback is
        // added.
        JSONObject deviceParameters = item.getBriderioConfig();
        if (deviceParameters != null) {
            dewarper = Dewarper.create(videoView.getContext(), deviceParameters);
            // The cast below relies on this call giving the view a SphericalGLSurfaceView.
            videoView.setSurfaceType(videoView.getContext(), 3);
            ((SphericalGLSurfaceView) videoView.getVideoSurfaceView()).getSceneRenderer().addFrameCallback(new SceneRenderer.FrameCallback() {
                @Override
                public void onDrawFrame(int index, float[] matrix) {
                    // Frames are drawn through the first device of the dewarper.
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) dewarper.devices.entrySet().iterator().next();
                    Device2 device = (Device2) entry.getValue();
                    device.drawAll(index, matrix);
                }
            });
        }

        // The view gets the player before configurePlayer prepares media, so the first frames have
        // a surface.
        videoView.setPlayer(exoPlayer);
        configurePlayer(item);

        requestFocus();
        failureReason = null;
        // The listener sees ReadyToPlay and then Buffering; Playing follows once the player first
        // reports ready.
        stateHolder.setStatus(EENMediaPlayerStatus.ReadyToPlay);
        stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Buffering);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void pause() {
        if (exoPlayer == null) {
            return;
        }

        // Paused is reported only if the player was set to play, but play-when-ready is cleared
        // either way.
        if (exoPlayer.getPlayWhenReady()) {
            stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Paused);
        }
        exoPlayer.setPlayWhenReady(false);
    }

    @SuppressWarnings("unused")
    public void hideController() {
        // The toggle flag stays set, so a single tap can bring the controller back.
        videoView.setUseController(false);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void release() {
        if (exoPlayer == null) {
            return;
        }

        // The listener is told Unknown and Paused before the player itself is released.
        stateHolder.setStatus(EENMediaPlayerStatus.Unknown);
        stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Paused);
        exoPlayer.release();
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // 3 and 4 are ExoPlayer's ready and ended states; the first ready reports Playing, the
        // first end stops and clears the player.
        if (playbackState == 3 && !hasStartedPlaying) {
            hasStartedPlaying = true;
            stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Playing);
        } else if (playbackState == 4 && !hasEnded) {
            hasEnded = true;
            onPlaybackEnded();
        }
    }

    @Override
    public void onPlayerError(final PlaybackException error) {
        // The error is converted first so a listener reacting to Stopped or Failed can read it
        // through getFailureReason; Stopped is reported before Failed.
        failureReason = PlayerErrors.fromPlaybackException(error);
        stateHolder.setPlaybackState(EENMediaPlayerPlaybackState.Stopped);
        stateHolder.setStatus(EENMediaPlayerStatus.Failed);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    // ExoPlayer 2.19's Player.Listener has no onTimelineChanged with a manifest; its old default did nothing.
    @Deprecated
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    // ExoPlayer 2.19's Player.Listener has no onSeekProcessed; its old default did nothing.
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int state) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(state);
    }

    /**
     * Feeds raw touches to a GestureDetector so a confirmed single tap, rather than any touch,
     * toggles the controller.
     */
    public class TapGestureListener
            extends GestureDetector.SimpleOnGestureListener
            implements OnTouchListener {

        public GestureDetector detector;

        public TapGestureListener(final Context context) {
            detector = new GestureDetector(context, this);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // While controller toggling is off, taps are still consumed but change nothing.
            if (controllerToggleEnabled.get()) {
                if (videoView.getUseController()) {
                    videoView.setUseController(false);
                } else {
                    videoView.setUseController(true);
                }
            }
            return true;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            detector.onTouchEvent(event);
            // Returning true claims the whole gesture, so the detector receives the later events
            // it needs to confirm a single tap.
            return true;
        }
    }
}
