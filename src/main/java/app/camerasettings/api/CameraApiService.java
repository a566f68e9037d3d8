package app.camerasettings.api;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.request.CameraRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import r.z.f_2;
import r.z.o_2;
import r.z.t;

public interface CameraApiService {

    @f_2("/asset/prev/image.jpeg")
    @NotNull
    Single<ResponseBody> getSnapshot(@t("id") @NotNull String cameraId, @t("timestamp") @NotNull String timestamp, @t("asset_class") @NotNull String asset_class);

    /**
     * Mask bit 1 stands for cameraId, which has no default, so that bit is never checked.
     */
    final class DefaultImpls {
        // Applies the default timestamp and asset class to the arguments flagged in the mask.
        public static Single getSnapshot$default(CameraApiService service, String cameraId, String timestamp, String assetClass, int mask, Object superCall) {
            // A non-null superCall is refused before the mask is read.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSnapshot");
            } else if ((mask & 2) != 0) {
                timestamp = "now";
            }
            // For example, mask 6 turns the call into getSnapshot(cameraId, "now", "thumb"), while
            // mask 0 passes every argument through unchanged.
            return service.getSnapshot(cameraId, timestamp, (mask & 4) != 0 ? "thumb" : assetClass);
        }
    }

    @f_2("/g/device")
    @NotNull
    Single<Camera> getCamera(@t("id") @NotNull String cameraId);

    @o_2("/g/device")
    @NotNull
    Completable updateCameraSettings(@r.z.a @NotNull CameraRequest requestBody);

    @r.z.b("/g/device")
    @NotNull
    Completable deleteCamera(@t("id") @NotNull String cameraId);

    @f_2("/g/list/users")
    @NotNull
    Single<ArrayList<ArrayList<Object>>> getAllUsers();
}
