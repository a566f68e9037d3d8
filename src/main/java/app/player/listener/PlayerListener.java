package app.player.listener;

import app.player.view.PlayerView;

import com.lornelix.eensdk.android.model.EENMediaPlayerPlaybackState;
import com.lornelix.eensdk.android.model.EENMediaPlayerStatus;

/** Hears a {@link PlayerView}'s status (can it play) and playback state (what it is doing) change. */
public interface PlayerListener {
    void onStatusChanged(PlayerView player, EENMediaPlayerStatus status);

    void onPlaybackStateChanged(PlayerView player, EENMediaPlayerPlaybackState state);
}
