package app.settings.data;

import app.navigation.event.NavigationEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * A class defining the different events that can be exchanged with the [CameraSettingsEventPublisher]
 */
@Metadata(mv = {1, 7, 1}, k = 1, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/lornelix/core/ui/camera_settings/coordinator/CameraSettingsCoordinatorEvent;", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "()V", "Exit", "OutputTestFail", "Lcom/lornelix/core/ui/camera_settings/coordinator/CameraSettingsCoordinatorEvent$Exit;", "Lcom/lornelix/core/ui/camera_settings/coordinator/CameraSettingsCoordinatorEvent$OutputTestFail;", "core_WMobotixRelease"}, xi = 48)
public abstract class CameraSettingsCoordinatorEvent extends NavigationEvent {

    public CameraSettingsCoordinatorEvent() {
    }

    public static final class Exit extends CameraSettingsCoordinatorEvent {
        @NotNull
        public static final Exit INSTANCE;

        public Exit() {
            super((DefaultConstructorMarker) null);
        }

        static {
            Exit instance = new Exit();
            INSTANCE = instance;
        }
    }

    public static final class OutputTestFail extends CameraSettingsCoordinatorEvent {
        @NotNull
        public static final OutputTestFail INSTANCE;

        public OutputTestFail() {
            super((DefaultConstructorMarker) null);
        }

        static {
            OutputTestFail instance = new OutputTestFail();
            INSTANCE = instance;
        }
    }


    public CameraSettingsCoordinatorEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
