/*
 * Gives videos a chronological order for Collections.binarySearch in
 * DateTimeUtil.searchNearestVideo. That search only works if the list is already sorted this way.
 */
package history.browser.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

/**
 * Orders videos by their start timestamp; a null video compares as equal.
 */
public final class TimestampComparator implements java.util.Comparator<com.lornelix.core.model.history_browser.Video> {
    /**
     * Both start strings must match this formatter's pattern, or parsing throws out of compare.
     */
    public final DateTimeFormatter timestampPattern;
    
    public TimestampComparator(@NotNull()
    DateTimeFormatter timestampPattern) {
        super();
        this.timestampPattern = timestampPattern;
    }
    
    @java.lang.Override()
    public int compare(@Nullable()
    com.lornelix.core.model.history_browser.Video o1, @Nullable()
    com.lornelix.core.model.history_browser.Video o2) {
        if (o1 != null && o2 != null) {
            // Only the start strings are read, so the end value of the search probe never affects
            // the ordering.
            DateTime start1 = DateTimeUtil.INSTANCE.parse(o1.getStart(), timestampPattern);
            DateTime start2 = DateTimeUtil.INSTANCE.parse(o2.getStart(), timestampPattern);
            return start1.compareTo(start2);
        }
        return 0;
    }
}
