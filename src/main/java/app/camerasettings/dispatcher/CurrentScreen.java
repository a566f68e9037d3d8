/*
 * Models the states of the camera settings screen as subclasses of one abstract type, each
 * carrying only the data for that state. Instances are posted through ScreenDispatcher and read by
 * observers of its stream, which tell the states apart by their class. getName returns the runtime
 * subclass's simple name, so every subclass reports its own name without overriding anything.
 * SnapshotFailed carries no data and offers one shared instance.
 */
package app.camerasettings.dispatcher;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.metric.ChartMetrics;
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CurrentScreen {
    public CurrentScreen() {
    }

    @NotNull
    public final String getName() {
        // getClass() resolves to the concrete subclass, so a LoadingSettingsScreen returns
        // "LoadingSettingsScreen".
        return getClass().getSimpleName();
    }

    /**
     * Every subclass passes null here; the marker is ignored and only chains to the no-argument
     * constructor.
     */
    public CurrentScreen(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Message extends CurrentScreen {
        /**
         * The code is stored as given, with no range check.
         */
        public final int code;

        public Message(int code) {
            super(null);
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public static final class CameraSettingsScreen extends CurrentScreen {
        @NotNull
        public final String cameraName;

        public CameraSettingsScreen(@NotNull String cameraName) {
            super(null);
            this.cameraName = cameraName;
        }

        @NotNull
        public final String getCameraName() {
            return this.cameraName;
        }
    }

    /**
     * Loading and failure screens carry the same item type, so only the class shows which state
     * the item is in.
     */
    public static final class LoadingSettingsScreen extends CurrentScreen {
        @NotNull
        public final CameraSettingsItem item;

        public LoadingSettingsScreen(@NotNull CameraSettingsItem item) {
            super(null);
            this.item = item;
        }

        @NotNull
        public final CameraSettingsItem getItem() {
            return this.item;
        }
    }

    public static final class FailureOperationSettingsScreen extends CurrentScreen {
        @NotNull
        public final CameraSettingsItem item;

        public FailureOperationSettingsScreen(@NotNull CameraSettingsItem item) {
            super(null);
            this.item = item;
        }

        @NotNull
        public final CameraSettingsItem getItem() {
            return this.item;
        }
    }

    public static final class SuccessOperationSettingsScreen extends CurrentScreen {
        @NotNull
        public final String accountPermission;
        @NotNull
        public final Camera camera;
        /**
         * extra may be null, unlike the camera and accountPermission fields.
         */
        @Nullable
        public final String extra;

        public SuccessOperationSettingsScreen(@NotNull Camera camera, @NotNull String accountPermission, @NotNull String userPermission, @Nullable String extra) {
            super(null);
            this.camera = camera;
            this.accountPermission = accountPermission;
            this.extra = extra;
        }

        @NotNull
        public final String getAccountPermission() {
            return this.accountPermission;
        }

        @Nullable
        public final String getExtra() {
            return this.extra;
        }

        @NotNull
        public final Camera getCamera() {
            return this.camera;
        }
    }

    /**
     * Wraps the chart data that CameraSettingsNavigator.showMetrics receives.
     */
    public static final class MetricsScreen extends CurrentScreen {
        @NotNull
        public final ChartMetrics metrics;

        public MetricsScreen(@NotNull ChartMetrics metrics) {
            super(null);
            this.metrics = metrics;
        }

        @NotNull
        public final ChartMetrics getMetrics() {
            return this.metrics;
        }
    }

    /**
     * Holds a non-null snapshot; the case with no snapshot is posted as SnapshotFailed instead.
     */
    public static final class SnapshotRetrieved extends CurrentScreen {
        @NotNull
        public final Snapshot snapshot;

        public SnapshotRetrieved(@NotNull Snapshot snapshot) {
            super(null);
            this.snapshot = snapshot;
        }

        @NotNull
        public final Snapshot getSnapshot() {
            return this.snapshot;
        }
    }

    public static final class SnapshotFailed extends CurrentScreen {
        @NotNull
        public static final SnapshotFailed INSTANCE = new SnapshotFailed();

        public SnapshotFailed() {
            super(null);
        }
    }
}
