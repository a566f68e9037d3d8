/*
 * Chooses a date-format time pattern from two flags, with 12-hour or 24-hour hours and optional
 * milliseconds.
 */
package app.util;

public final class TimeFormats {
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final TimeFormats INSTANCE = new TimeFormats();

    public final String pickTimePattern(boolean on12h, boolean withMilliSeconds) {
        // Example: on12h true and withMilliSeconds false gives "hh:mm:ss aa"; both false gives
        // TIME_FORMAT.
        return on12h && withMilliSeconds ? "hh:mm:ss.SSS aa"
                : on12h ? "hh:mm:ss aa"
                : withMilliSeconds ? "HH:mm:ss.SSS"
                : TIME_FORMAT;
    }
}
