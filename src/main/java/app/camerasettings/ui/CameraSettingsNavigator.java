/*
 * Implements the settings view by turning each show call into a CurrentScreen posted on
 * ScreenDispatcher. The UI therefore reacts by observing that stream rather than being called
 * directly. User actions travel the other way: observeUserActions hands out the shared
 * UserActionDispatcher stream.
 */
package app.camerasettings.ui;

import android.content.Context;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.metric.ChartMetrics;
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem;

import app.camerasettings.dispatcher.CurrentScreen;
import app.camerasettings.dispatcher.ScreenDispatcher;
import app.camerasettings.dispatcher.UserActionDispatcher;
import app.camerasettings.dispatcher.UserActionEvent;
import app.camerasettings.view.CameraSettingsView;

import io.reactivex.Flowable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraSettingsNavigator implements CameraSettingsView {
    @NotNull
    public final Context context;

    public CameraSettingsNavigator(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public void showCameraSettings(@NotNull String cameraName) {
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.CameraSettingsScreen(cameraName));
    }

    @Override
    public void showFailureSettings(@NotNull CameraSettingsItem item) {
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.FailureOperationSettingsScreen(item));
    }

    @Override
    public void showSuccessSettings(@NotNull Camera camera, @NotNull String accountPermission, @NotNull String userPermission, @Nullable String extra) {
        // All four values are handed straight to the screen object; nothing is checked or changed
        // here.
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.SuccessOperationSettingsScreen(camera, accountPermission, userPermission, extra));
    }

    @Override
    public void showMessage(int code) {
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.Message(code));
    }

    @Override
    public void showMetrics(@NotNull ChartMetrics metrics) {
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.MetricsScreen(metrics));
    }

    // Posts the retrieved snapshot, or a failure screen when there is none.
    @Override
    public void showSnapshot(@Nullable Snapshot snapshot) {
        // value records whether a screen was posted: Unit after SnapshotRetrieved, or null when
        // snapshot is null. The second check posts SnapshotFailed only in the null case, so each
        // call posts exactly one screen.
        Unit value;
        if (snapshot != null) {
            ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.SnapshotRetrieved(snapshot));
            value = Unit.INSTANCE;
        } else {
            value = null;
        }
        if (value == null) {
            ScreenDispatcher.INSTANCE.postScreen(CurrentScreen.SnapshotFailed.INSTANCE);
        }
    }

    @Override
    public void showLoadingSettings(@NotNull CameraSettingsItem item) {
        ScreenDispatcher.INSTANCE.postScreen(new CurrentScreen.LoadingSettingsScreen(item));
    }

    @Override
    @NotNull
    public Flowable<UserActionEvent> observeUserActions() {
        // The dispatcher's subject is static, so every navigator instance returns a view of the
        // same event stream.
        return UserActionDispatcher.INSTANCE.observeUserActions();
    }

    // Errors are ignored here.
    @Override
    public void showError(@NotNull VMSError error) {
    }
}
