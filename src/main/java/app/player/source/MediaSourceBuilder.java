package app.player.source;

import android.net.Uri;

import com.lornelix.eensdk.android.media.MediaItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns an SDK {@link MediaItem} into the address PlayerView hands to ExoPlayer: the video of the
 * item's camera (or composite) id on the item's server, live when the item has no recorded span,
 * else from its start to its end time. Times use the asset timestamp form of the rest of the app
 * (yyyyMMddHHmmss.SSS, UTC; see model.history_browser.Video).
 */
public class MediaSourceBuilder {
    public static final String VIDEO_PATH = "asset/play/video.mp4";
    public static final String TIMESTAMP_PATTERN = "yyyyMMddHHmmss.SSS";

    private final MediaItem item;

    public MediaSourceBuilder(MediaItem item) {
        this.item = item;
    }

    public Uri build() {
        Uri.Builder builder = Uri.parse(item.getBaseUrl()).buildUpon()
                .appendEncodedPath(VIDEO_PATH)
                .appendQueryParameter("id", item.getId());
        if (!item.isLive()) {
            builder.appendQueryParameter("start_timestamp", format(item.getStartTime()))
                    .appendQueryParameter("end_timestamp", format(item.getEndTime()));
        }
        return builder.build();
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
