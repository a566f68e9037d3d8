package app.navigation.event;

import android.net.Uri;

import app.util.helpers.CommonUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/LayoutsTagsNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/LayoutsTagsNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class LayoutsTagsNavigationEvent extends NavigationEvent {

    public static final class Enter extends LayoutsTagsNavigationEvent {

        @NotNull
        public final String activeAccountId;

        @NotNull
        public final String type;

        @NotNull
        public final String version;

        @Nullable
        public final Uri uri;

        public Enter(@NotNull String activeAccountId, @NotNull String type, @NotNull String version, @Nullable Uri uri) {
            super(null);
            CommonUtils.checkParams(activeAccountId, "activeAccountId", type, "type", version, "version");
            this.activeAccountId = activeAccountId;
            this.type = type;
            this.version = version;
            this.uri = uri;
        }

        // Kotlin default-argument constructor: bits in mask select the defaults.
        public Enter(String activeAccountId, String type, String version, Uri uri, int mask, DefaultConstructorMarker marker) {
            this(activeAccountId, type, version, (mask & 8) != 0 ? null : uri);
        }

        @NotNull
        public final String getActiveAccountId() {
            return this.activeAccountId;
        }

        @Nullable
        public final Uri getUri() {
            return this.uri;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        @NotNull
        public final String getVersion() {
            return this.version;
        }
    }

    public LayoutsTagsNavigationEvent() {
    }

    public LayoutsTagsNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
