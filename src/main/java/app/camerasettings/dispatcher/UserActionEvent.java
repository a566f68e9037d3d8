/*
 * Describes the requests the settings UI can raise as subclasses of one abstract event: a
 * snapshot, metrics, deletion, a setting change and an output test. UserActionDispatcher carries
 * these events to whatever subscribes to observeUserActions. Each subclass holds only the final
 * fields its request needs. CameraDeleted carries no data and has a shared instance.
 */
package app.camerasettings.dispatcher;

import com.lornelix.core.model.camera.request.CameraSettingValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class UserActionEvent {
    public UserActionEvent() {
    }

    /**
     * Subclasses pass null; the marker only chains to the no-argument constructor.
     */
    public UserActionEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SnapshotRequested extends UserActionEvent {
        @NotNull
        public final String cameraId;

        public SnapshotRequested(@NotNull String cameraId) {
            super(null);
            this.cameraId = cameraId;
        }

        @NotNull
        public final String getCameraId() {
            return this.cameraId;
        }
    }

    public static final class MetricsRequested extends UserActionEvent {
        @NotNull
        public final String cameraId;

        public MetricsRequested(@NotNull String cameraId) {
            super(null);
            this.cameraId = cameraId;
        }

        @NotNull
        public final String getCameraId() {
            return this.cameraId;
        }
    }

    public static final class CameraDeleted extends UserActionEvent {
        @NotNull
        public static final CameraDeleted INSTANCE = new CameraDeleted();

        public CameraDeleted() {
            super(null);
        }
    }

    public static final class CameraUpdated extends UserActionEvent {
        public final boolean enabled;
        @NotNull
        public final CameraSettingValue settingValue;

        public CameraUpdated(@NotNull CameraSettingValue settingValue, boolean enabled) {
            super(null);
            this.settingValue = settingValue;
            this.enabled = enabled;
        }

        @NotNull
        public final CameraSettingValue getSettingValue() {
            return this.settingValue;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        // Falls back to enabled = false when bit 2 of the mask is set.
        public CameraUpdated(CameraSettingValue settingValue, boolean enabled, int mask, DefaultConstructorMarker marker) {
            // Only the bit with value 2 is tested. With mask 3 and enabled true, enabled becomes
            // false; with mask 1 or 0, the given enabled is kept.
            this(settingValue, (mask & 2) != 0 ? false : enabled);
        }
    }

    public static final class OutputTestRequested extends UserActionEvent {
        @NotNull
        public final String cameraId;
        public final boolean dryRun;
        @NotNull
        public final String outputName;

        /**
         * The cameraID argument is stored in the cameraId field.
         */
        public OutputTestRequested(@NotNull String cameraID, @NotNull String outputName, boolean dryRun) {
            super(null);
            this.cameraId = cameraID;
            this.outputName = outputName;
            this.dryRun = dryRun;
        }

        @NotNull
        public final String getCameraId() {
            return this.cameraId;
        }

        @NotNull
        public final String getOutputName() {
            return this.outputName;
        }

        public final boolean isDryRun() {
            return this.dryRun;
        }
    }
}
