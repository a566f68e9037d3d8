package app.navigation.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0001\u0003B\u0007\b\u0004¢\u0006\u0002\u0010\u0002\u0082\u0001\u0001\u0004¨\u0006\u0005"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/CameraSettingsNavigationEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Enter", "Lcom/lornelix/core/util/coordinator/navigation/CameraSettingsNavigationEvent$Enter;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class CameraSettingsNavigationEvent extends NavigationEvent {

    public static final class Enter extends CameraSettingsNavigationEvent {

        @NotNull
        public final String cameraId;

        @NotNull
        public final String cameraName;

        @Nullable
        public final Integer index;

        public Enter(@NotNull String cameraId, @NotNull String cameraName, @Nullable Integer index) {
            super(null);
            Intrinsics.checkNotNullParameter(cameraId, "cameraId");
            Intrinsics.checkNotNullParameter(cameraName, "cameraName");
            this.cameraId = cameraId;
            this.cameraName = cameraName;
            this.index = index;
        }

        @NotNull
        public final String getCameraId() {
            return this.cameraId;
        }

        @NotNull
        public final String getCameraName() {
            return this.cameraName;
        }

        @Nullable
        public final Integer getIndex() {
            return this.index;
        }
    }

    public CameraSettingsNavigationEvent() {
    }

    public CameraSettingsNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
