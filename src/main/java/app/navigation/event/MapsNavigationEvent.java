package app.navigation.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/MapsNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/MapsNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class MapsNavigationEvent extends NavigationEvent {

    public static final class Enter extends MapsNavigationEvent {

        @NotNull
        public final String activeAccountId;

        public Enter(@NotNull String activeAccountId) {
            super(null);
            Intrinsics.checkNotNullParameter(activeAccountId, "activeAccountId");
            this.activeAccountId = activeAccountId;
        }

        @NotNull
        public final String getActiveAccountId() {
            return this.activeAccountId;
        }
    }

    public MapsNavigationEvent() {
    }

    public MapsNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
