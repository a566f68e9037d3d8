/*
 * Sets the contract between the settings logic and its display. The logic calls the show methods
 * to report loading, success, failure, messages, metrics, snapshots and errors. It subscribes to
 * observeUserActions to receive the user's requests. CameraSettingsNavigator implements this
 * contract by posting screens to ScreenDispatcher.
 */
package app.camerasettings.view;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.metric.ChartMetrics;
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem;

import app.camerasettings.dispatcher.UserActionEvent;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraSettingsView {

    void showCameraSettings(@NotNull String cameraName);

    void showFailureSettings(@NotNull CameraSettingsItem item);

    void showMessage(int code);

    void showMetrics(@NotNull ChartMetrics metrics);

    void showLoadingSettings(@NotNull CameraSettingsItem settingsType);

    @NotNull
    Flowable<UserActionEvent> observeUserActions();

    /**
     * A null snapshot means that no snapshot was obtained.
     */
    void showSnapshot(@Nullable Snapshot snapshot);

    void showError(@NotNull VMSError error);

    void showSuccessSettings(@NotNull Camera camera, @NotNull String accountPermission, @NotNull String userPermission, @Nullable String extra);
}
