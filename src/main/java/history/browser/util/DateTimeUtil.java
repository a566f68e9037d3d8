package history.browser.util;

import android.text.format.DateFormat;

import com.lornelix.core.model.history_browser.Video;
import com.lornelix.core.model.history_browser.VideoInterval;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * [DateTime] parser based on the Joda library
 */
public final class DateTimeUtil {
    /**
     * Fourteen date and time digits, a dot, then three digits of milliseconds. searchNearestVideo
     * relies on the dot being present.
     */
    @NotNull public static final String TIMESTAMP_PATTERN = "yyyyMMddHHmmss.SSS";
    @NotNull public static final DateTimeUtil INSTANCE;
    @NotNull public static final DateTimeFormatter DATETIME_FORMATTER;
    
    private DateTimeUtil() {
        super();
    }
    
    @NotNull
    public final DateTime now() {
        // Always UTC, whatever the device time zone is.
        return new DateTime(DateTimeZone.UTC);
    }
    
    public final boolean isValidFormat(@Nullable()
    java.lang.String timestamp) {
        boolean valid = false;
        try {
            // Any exception from parsing makes the result false instead of propagating.
            DateTime.parse(timestamp, DATETIME_FORMATTER);
            valid = true;
        } catch (Exception e) {
            // not parseable with TIMESTAMP_PATTERN
        }
        return valid;
    }
    
    @NotNull
    public final java.lang.String convertToYYYYMMDDhhmmss(@NotNull()
    org.joda.time.DateTime dateTime) {
        return dateTime.toString("yyyy-MM-dd HH:mm:ss");
    }
    
    @NotNull
    public final java.lang.String convertToYYYYMMDDhhmmssa(@NotNull()
    org.joda.time.DateTime dateTime) {
        return dateTime.toString("yyyy-MM-dd hh:mm:ss a");
    }
    
    public final int getAmPmInt(@NotNull()
    org.joda.time.DateTime dateTime) {
        // 0 before noon and 1 from noon on, using the hour in the DateTime's own zone.
        return dateTime.getHourOfDay() < 12 ? 0 : 1;
    }
    
    @NotNull
    public final java.lang.String getShortMonth(@NotNull()
    org.joda.time.DateTime dateTime) {
        // getMonthOfYear is 1 to 12 and the array is 0-based, so month 3 reads index 2. Names
        // follow the default locale.
        return new DateFormatSymbols(Locale.getDefault()).getShortMonths()[dateTime.getMonthOfYear() - 1];
    }
    
    /**
     * Offset of the device's time zone at [dateTime], in seconds.
     */
    public final int localTimeZoneOffset(@NotNull()
    org.joda.time.DateTime dateTime) {
        // The zone comes from the device default, not from dateTime. The offset is taken at
        // dateTime's instant, so daylight saving is applied. For example, 3600000 ms becomes 3600.
        return DateTime.now().getZone().getOffset(dateTime.toInstant()) / 1000;
    }
    
    @NotNull
    public final java.lang.String toTimestamp(@NotNull()
    org.joda.time.DateTime dateTime) {
        return dateTime.toString(TIMESTAMP_PATTERN);
    }
    
    /**
     * Parses a timestamp String to [DateTime] with the given [formatter].
     */
    @NotNull
    public final org.joda.time.DateTime parse(@NotNull
    java.lang.String timestamp, @NotNull
    DateTimeFormatter formatter) {
        return DateTime.parse(timestamp, formatter);
    }
    
    @NotNull
    public final org.joda.time.DateTime getDateTimePlusXDays(@NotNull
    org.joda.time.DateTime dateTime, int days) {
        return dateTime.plusDays(days);
    }
    
    @NotNull
    public final java.lang.String convertToDDHHMMSS(@NotNull()
    org.joda.time.DateTime dateTime) {
        return dateTime.toString("dd HH:mm:ss");
    }
    
    @NotNull
    public final java.lang.String convertToDDHHMMSSA(@NotNull()
    org.joda.time.DateTime dateTime) {
        return dateTime.toString("dd hh:mm:ss a");
    }
    
    /**
     * [cameraTimezone] is an offset in seconds that is added before formatting the day and time.
     */
    @NotNull
    public final java.lang.String convertToReadable(@NotNull()
    org.joda.time.DateTime dateTime, @NotNull()
    android.content.Context context, @Nullable()
    java.lang.Integer cameraTimezone) {
        // The month name is taken with the same cameraTimezone shift as the day and time.
        java.lang.String monthAsString = getShortMonth(cameraTimezone != null ? dateTime.plusSeconds(cameraTimezone) : dateTime);
        if (cameraTimezone != null) {
            // The instant is shifted by the offset, and the result is still formatted in
            // dateTime's own zone.
            return appendTime(dateTime.plusSeconds(cameraTimezone), context, monthAsString);
        }
        return appendTime(dateTime, context, monthAsString);
    }
    
    private final java.lang.String appendTime(org.joda.time.DateTime dateTime, android.content.Context context, java.lang.String monthAsString) {
        // The device's 24-hour setting chooses between the "HH" form and the "hh ... a" form.
        return DateFormat.is24HourFormat(context)
                ? monthAsString + " " + convertToDDHHMMSS(dateTime)
                : monthAsString + " " + convertToDDHHMMSSA(dateTime);
    }
    
    @NotNull
    public final java.lang.String convertToLocaleReadable(@NotNull()
    org.joda.time.DateTime dateTime, @NotNull()
    android.content.Context context) {
        return DateFormat.is24HourFormat(context) ? convertToYYYYMMDDhhmmss(dateTime) : convertToYYYYMMDDhhmmssa(dateTime);
    }
    
    /**
     * Creates a [DateTime] instance.
     *
     * @param timestamp that should match the [TIMESTAMP_PATTERN]
     * @return returns a [DateTime] instance parsed from the [timestamp]
     */
    @NotNull
    public final org.joda.time.DateTime fromTimestamp(@NotNull
    java.lang.String timestamp) {
        // A new formatter is built on each call, with the same pattern as DATETIME_FORMATTER.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(TIMESTAMP_PATTERN);
        return parse(timestamp, formatter);
    }
    
    /**
     * Returns the "nearest" [VideoInterval] to a [DateTime] by using a binary search to find a [Video] instance with a start- and endTime encompassing the [from]-parameter
     */
    @Nullable()
    public final com.lornelix.core.model.history_browser.VideoInterval searchNearestVideo(@NotNull()
    java.util.List<com.lornelix.core.model.history_browser.Video> data, @NotNull()
    org.joda.time.DateTime from) {
        if (data.isEmpty()) {
            return null;
        }
        DateTimeFormatter timestampPattern = DateTimeFormat.forPattern(TIMESTAMP_PATTERN);
        TimestampComparator comparator = new TimestampComparator(timestampPattern);
        // binarySearch needs data sorted in the comparator's order (ascending start); otherwise
        // the index is undefined.
        int index = Collections.binarySearch(data, new Video(toTimestamp(from), ""), comparator);
        if (index < 0) {
            // not found: derive an index from the insertion point, clamped to the list
            int abs = Math.abs(index);
            // A miss returns -(insertionPoint) - 1, so abs is insertionPoint + 1 and index becomes
            // the insertion point, capped at size - 1. With size 5, -3 gives index 2, and -6 gives
            // 4.
            index = (abs >= data.size() ? data.size() : abs) - 1;
        }
        // containment is checked on yyyyMMddHHmmss numbers, without the milliseconds
        java.lang.String fromText = toTimestamp(from);
        // Every timestamp must contain a dot, because indexOf returns -1 without one and substring
        // then throws.
        long fromValue = Long.parseLong(fromText.substring(0, fromText.indexOf(".")));
        Video video = data.get(index);
        int previousIndex = index - 1;
        // This branch needs a video before index. When index is 0 there is none.
        if (previousIndex >= 0 && previousIndex < data.size()) {
            Video previous = data.get(previousIndex);
            long previousStart = Long.parseLong(previous.getStart().substring(0, previous.getStart().indexOf(".")));
            long previousEnd = Long.parseLong(previous.getEnd().substring(0, previous.getEnd().indexOf(".")));
            VideoInterval interval;
            // When from falls inside the previous video, the interval starts at from rather than
            // at that video's start.
            if (previousStart <= fromValue && fromValue <= previousEnd) {
                // from lies inside the previous video
                DateTime end = parse(previous.getEnd(), timestampPattern);
                interval = new VideoInterval(from, end);
            } else if (Math.abs(parse(previous.getEnd(), timestampPattern.withZoneUTC()).getMillis() - from.getMillis())
                    < Math.abs(from.getMillis() - parse(video.getStart(), timestampPattern.withZoneUTC()).getMillis())) {
                DateTime start = parse(previous.getStart(), timestampPattern);
                DateTime end = parse(previous.getEnd(), timestampPattern);
                interval = new VideoInterval(start, end);
            } else {
                DateTime start = parse(video.getStart(), timestampPattern);
                DateTime end = parse(video.getEnd(), timestampPattern);
                interval = new VideoInterval(start, end);
            }
            return interval;
        }
        // With no previous video (from is at or before the first video's start), the first video
        // is the nearest.
        DateTime start = parse(data.get(0).getStart(), timestampPattern);
        DateTime end = parse(data.get(0).getEnd(), timestampPattern);
        return new VideoInterval(start, end);
    }
    
    static {
        // INSTANCE is built before DATETIME_FORMATTER. This works because the constructor does not
        // read it.
        INSTANCE = new DateTimeUtil();
        DATETIME_FORMATTER = DateTimeFormat.forPattern(TIMESTAMP_PATTERN);
    }
}
