package app.navigation.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/BridgeSettingsNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/BridgeSettingsNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class BridgeSettingsNavigationEvent extends NavigationEvent {

    public static final class Enter extends BridgeSettingsNavigationEvent {

        @NotNull
        public final String bridgeId;

        @NotNull
        public final String bridgeName;

        @Nullable
        public final String[] labels;

        public Enter(@NotNull String bridgeId, @NotNull String bridgeName, @Nullable String[] labels) {
            super(null);
            Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
            Intrinsics.checkNotNullParameter(bridgeName, "bridgeName");
            this.bridgeId = bridgeId;
            this.bridgeName = bridgeName;
            this.labels = labels;
        }

        @NotNull
        public final String getBridgeId() {
            return this.bridgeId;
        }

        @NotNull
        public final String getBridgeName() {
            return this.bridgeName;
        }

        @Nullable
        public final String[] getLabels() {
            return this.labels;
        }
    }

    public BridgeSettingsNavigationEvent() {
    }

    public BridgeSettingsNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
