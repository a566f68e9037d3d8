/*
 * Declares the camera operations the settings screen uses: load a camera and its snapshot, change
 * one setting, delete the camera, and fetch the user list as nested lists of untyped values.
 */
package app.settings.data;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.camera.request.CameraSettingValue;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface CameraDataCoordinator {

    @NotNull
    Completable updateCameraSettings(@NotNull String cameraId, @NotNull CameraSettingValue settingValue);

    @NotNull
    Single<ArrayList<ArrayList<Object>>> getUsers();

    @NotNull
    Single<Camera> getCamera(@NotNull String cameraId);

    @NotNull Completable deleteCamera(@NotNull String cameraID);

    @NotNull
    Single<Snapshot> getCameraSnapshot(@NotNull String cameraId);
}
