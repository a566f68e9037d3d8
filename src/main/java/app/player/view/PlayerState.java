/*
 * Holds a player's status and playback state; each setter stores the new value first, then reports
 * it, together with the owning view, to the registered listener.
 */
package app.player.view;

import com.lornelix.eensdk.android.model.EENMediaPlayerPlaybackState;
import com.lornelix.eensdk.android.model.EENMediaPlayerStatus;

import androidx.annotation.NonNull;

import app.player.listener.PlayerListener;

import java.lang.ref.WeakReference;

public final class PlayerState {
    public EENMediaPlayerStatus status = EENMediaPlayerStatus.Unknown;
    public EENMediaPlayerPlaybackState playbackState = EENMediaPlayerPlaybackState.Paused;

    /**
     * Held weakly so this holder does not keep the listener reachable; once the referent is
     * cleared, notifications are silently skipped.
     */
    public WeakReference<PlayerListener> listener;
    public PlayerView owner;

    public PlayerState(@NonNull PlayerView owner) {
        this.owner = owner;
    }

    public void setListener(PlayerListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public EENMediaPlayerStatus getStatus() {
        return status;
    }

    public EENMediaPlayerPlaybackState getPlaybackState() {
        return playbackState;
    }

    public void setStatus(EENMediaPlayerStatus status) {
        this.status = status;
        // Null until setListener is called; the new status is still stored either way.
        if (listener == null) {
            return;
        }

        PlayerListener strongListener = listener.get();
        if (strongListener != null) {
            strongListener.onStatusChanged(owner, status);
        }
    }

    public void setPlaybackState(EENMediaPlayerPlaybackState state) {
        playbackState = state;
        if (listener == null) {
            return;
        }

        PlayerListener strongListener = listener.get();
        if (strongListener != null) {
            strongListener.onPlaybackStateChanged(owner, state);
        }
    }
}
