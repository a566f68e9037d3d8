/*
 * Holds a fixed list of 39 time-zone IDs and exposes it through the INSTANCE singleton.
 */
package app.util2;

import org.jetbrains.annotations.NotNull;

public final class TimeZones {
    @NotNull
    public static final TimeZones INSTANCE = new TimeZones();

    @NotNull
    public static final String[] TIME_ZONES = new String[]{"US/Alaska", "US/Hawaii", "US/Pacific", "US/Arizona", "US/Mountain", "US/Central", "US/Eastern", "Canada/Atlantic", "Mexico/General", "America/Bogota", "America/Argentina/Buenos_Aires", "America/Monterrey", "UTC", "Europe/London", "Europe/Amsterdam", "Europe/Paris", "Europe/Berlin", "Europe/Kaliningrad", "Europe/Istanbul", "Europe/Moscow", "Asia/Riyadh", "Asia/Baku", "Asia/Dubai", "Asia/Qatar", "Asia/Karachi", "Asia/Calcutta", "Asia/Dhaka", "Asia/Bangkok", "Asia/Hong_Kong", "Asia/Tel_Aviv", "Asia/Tokyo", "Asia/Magadan", "Australia/Perth", "Australia/Sydney", "Australia/West", "Pacific/Guam", "Pacific/Auckland", "Pacific/Kwajalein", "Pacific/Midway"};

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the list for every later caller.
     */
    @NotNull
    public final String[] getTimeZones() {
        return TIME_ZONES;
    }
}
