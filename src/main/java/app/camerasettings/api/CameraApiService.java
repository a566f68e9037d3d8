/*
 * Declares the Retrofit endpoints for one camera: fetching a preview image as a raw response body,
 * reading, posting and deleting the device record, and listing users. Each call returns an RxJava
 * Single or Completable, which sends its request only when subscribed. The nested helper fills in
 * default snapshot arguments chosen by a bit mask and then delegates to the interface method.
 */
package app.camerasettings.api;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.request.CameraRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CameraApiService {

    @GET("/asset/prev/image.jpeg")
    @NotNull
    Single<ResponseBody> getSnapshot(@Query("id") @NotNull String cameraId, @Query("timestamp") @NotNull String timestamp, @Query("asset_class") @NotNull String asset_class);

    final class DefaultImpls {
        // Applies the default timestamp and asset class to the arguments flagged in the mask.
        public static Single getSnapshot$default(CameraApiService service, String cameraId, String timestamp, String assetClass, int mask, Object superCall) {
            // A non-null superCall ends in an exception, so the defaults apply only to plain
            // calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSnapshot");
            } else if ((mask & 2) != 0) {
                timestamp = "now";
            }
            // Example: mask 6 turns getSnapshot(id, x, y) into getSnapshot(id, "now", "thumb"),
            // and mask 0 passes both arguments through unchanged; cameraId is never replaced.
            return service.getSnapshot(cameraId, timestamp, (mask & 4) != 0 ? "thumb" : assetClass);
        }
    }

    @GET("/g/device")
    @NotNull
    Single<Camera> getCamera(@Query("id") @NotNull String cameraId);

    @POST("/g/device")
    @NotNull
    Completable updateCameraSettings(@retrofit2.http.Body @NotNull CameraRequest requestBody);

    @retrofit2.http.DELETE("/g/device")
    @NotNull
    Completable deleteCamera(@Query("id") @NotNull String cameraId);

    /**
     * The body is parsed as a list of untyped lists, so callers must cast each entry themselves.
     */
    @GET("/g/list/users")
    @NotNull
    Single<ArrayList<ArrayList<Object>>> getAllUsers();
}
