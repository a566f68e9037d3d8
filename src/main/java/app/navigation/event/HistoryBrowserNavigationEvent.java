package app.navigation.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/HistoryBrowserNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/HistoryBrowserNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class HistoryBrowserNavigationEvent extends NavigationEvent {

    public static final class Enter extends HistoryBrowserNavigationEvent {

        @NotNull
        public final String cameraId;
        public final int channel;
        @Nullable
        public final String startDate;
        @Nullable
        public final String endDate;
        @Nullable
        public final String sessionId;
        @Nullable
        public final String sourceUrl;
        public final boolean showTimeline;
        public final boolean fullscreen;

        public Enter(@NotNull String cameraId, int channel, @Nullable String startDate, @Nullable String endDate, @Nullable String sessionId, @Nullable String sourceUrl, boolean showTimeline, boolean fullscreen) {
            super(null);
            Intrinsics.checkNotNullParameter(cameraId, "cameraId");
            this.cameraId = cameraId;
            this.channel = channel;
            this.startDate = startDate;
            this.endDate = endDate;
            this.sessionId = sessionId;
            this.sourceUrl = sourceUrl;
            this.showTimeline = showTimeline;
            this.fullscreen = fullscreen;
        }

        // Kotlin default-argument constructor: bits in mask select the defaults.
        public Enter(String cameraId, int channel, String startDate, String endDate, String sessionId, String sourceUrl, boolean showTimeline, boolean fullscreen, int mask, DefaultConstructorMarker marker) {
            this(cameraId, (mask & 2) != 0 ? 0 : channel, (mask & 4) != 0 ? null : startDate, (mask & 8) != 0 ? null : endDate,
                    (mask & 0x10) != 0 ? null : sessionId, (mask & 0x20) != 0 ? null : sourceUrl, (mask & 0x40) != 0 ? false : showTimeline,
                    (mask & 0x80) != 0 ? false : fullscreen);
        }

        @NotNull
        public final String getCameraId() {
            return this.cameraId;
        }

        @Nullable
        public final String getStartDate() {
            return this.startDate;
        }

        public final int getChannel() {
            return this.channel;
        }

        @Nullable
        public final String getEndDate() {
            return this.endDate;
        }

        public final boolean getShowTimeline() {
            return this.showTimeline;
        }

        public final boolean getFullscreen() {
            return this.fullscreen;
        }

        @Nullable
        public final String getSourceUrl() {
            return this.sourceUrl;
        }

        @Nullable
        public final String getSessionId() {
            return this.sessionId;
        }
    }

    public HistoryBrowserNavigationEvent() {
    }

    public HistoryBrowserNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
