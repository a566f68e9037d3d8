package app.navigation.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/LayoutSettingsNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/LayoutSettingsNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class LayoutSettingsNavigationEvent extends NavigationEvent {

    public static final class Enter extends LayoutSettingsNavigationEvent {

        @Nullable
        public final String layoutId;
        @Nullable
        public final String layoutName;

        public Enter(@Nullable String layoutId, @Nullable String layoutName) {
            super(null);
            this.layoutId = layoutId;
            this.layoutName = layoutName;
        }

        @Nullable
        public final String getLayoutId() {
            return this.layoutId;
        }

        @Nullable
        public final String getLayoutName() {
            return this.layoutName;
        }

        // Kotlin default-argument constructor: bits in mask select the defaults.
        public Enter(String layoutId, String layoutName, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : layoutId, (mask & 2) != 0 ? null : layoutName);
        }

        public Enter() {
            this(null, null, 3, null);
        }
    }

    public LayoutSettingsNavigationEvent() {
    }

    public LayoutSettingsNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
