package app.player.source;

import com.google.android.exoplayer2.PlaybackException;
import com.lornelix.eensdk.android.model.EENSDKError;

/** Makes the {@link EENSDKError}s PlayerView reports as its failure reason. */
public final class PlayerErrors {
    private PlayerErrors() {
    }

    /** An error the player found itself (for example a missing API key), with its code. */
    public static EENSDKError createError(int code, String message) {
        return new EENSDKError(code, message);
    }

    /** An error ExoPlayer reported while loading or playing: its error code and message. */
    public static EENSDKError fromPlaybackException(PlaybackException error) {
        return new EENSDKError(error.errorCode, error.getMessage());
    }
}
