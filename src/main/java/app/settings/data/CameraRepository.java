/*
 * Implements the camera operations by handing each call to a CameraApiClient, with null checks on
 * the arguments first. Results come back as the client's Single or Completable with no scheduling
 * or mapping, so the subscriber decides threading. A settings change takes two client calls: one
 * builds the request and the other sends it.
 */
package app.settings.data;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.camera.request.CameraSettingValue;

import app.camerasettings.api.CameraApiClient;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CameraRepository implements CameraDataCoordinator {
    @NotNull
    public final CameraApiClient cameraApiClient;

    public CameraRepository(@NotNull CameraApiClient cameraApiClient) {
        super();
        Intrinsics.checkNotNullParameter(cameraApiClient, "cameraApiClient");
        this.cameraApiClient = cameraApiClient;
    }

    @NotNull
    @Override
    public Single<Camera> getCamera(@NotNull String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        return this.cameraApiClient.getCamera(cameraId);
    }


    @NotNull
    @Override
    public Completable deleteCamera(@NotNull String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        return this.cameraApiClient.deleteCamera(cameraId);
    }

    @NotNull
    @Override
    public Single<Snapshot> getCameraSnapshot(@NotNull String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        return cameraApiClient.getCameraSnapshot(cameraId);
    }

    @NotNull
    @Override
    public Completable updateCameraSettings(@NotNull String cameraId, @NotNull CameraSettingValue settingValue) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(settingValue, "settingValue");
        // createSettingsRequest takes the setting first and the camera id second, the reverse of
        // this method's parameters.
        return this.cameraApiClient.updateSettings(this.cameraApiClient.createSettingsRequest(settingValue, cameraId));
    }

    @Override
    @NotNull
    public Single<ArrayList<ArrayList<Object>>> getUsers() {
        // Takes no arguments and does no checks, so the user list is not tied to any camera here.
        return cameraApiClient.getUsers();
    }
}
