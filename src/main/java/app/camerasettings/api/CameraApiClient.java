/*
 * Wraps the camera service of the app's Retrofit client and builds the request bodies of the
 * camera settings screens. Reads and deletes pass straight through; getCameraSnapshot adds a
 * decode step, so a body that is not an image fails the Single. createSettingsRequest picks the
 * request shape from the setting's type, trying the types in a fixed order: name, time zone and
 * tags get their own request fields, IO settings fill alerts, parameters and schedules, plain
 * settings go into a settings map, and the rest go through activeSetting into camera parameters.
 * Every branch that reads a setting prefers the new value and falls back to the current one.
 */
package app.camerasettings.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.camera.request.CameraRequest;
import com.lornelix.core.model.camera.request.CameraSettingValue;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * The camera calls of the settings screens, over {@link CameraApiService}: read, update and
 * delete a camera, its snapshot and the account's users.
 */
public final class CameraApiClient {
    @NotNull
    public final CameraApiService service;

    public CameraApiClient(@NotNull ApiClient networkManager) {
        // The service is created once, from the Retrofit that getRetrofitOrCreate returns for this
        // OkHttp client, and is then reused by every call of this instance.
        this.service = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60 * 1000L).getBuilder().build())
                .create(CameraApiService.class);
    }

    @NotNull
    public Single<Camera> getCamera(@NotNull String cameraId) {
        // Retrofit's Rx calls are lazy: the request is made on subscribe, and once per
        // subscription.
        return service.getCamera(cameraId);
    }

    @NotNull
    public Completable deleteCamera(@NotNull String cameraId) {
        // Completes empty on success; an HTTP error arrives as onError.
        return service.deleteCamera(cameraId);
    }

    /**
     * The latest thumbnail of the camera, decoded. An image that does not decode fails the
     * Single.
     */
    @NotNull
    public Single<Snapshot> getCameraSnapshot(@NotNull String cameraId) {
        // The mask 6 (binary 110) tells getSnapshot$default to use the declared defaults for the
        // second and third parameters, so the two nulls passed there are not used; the final null
        // is the unused trailing argument. Each body is then decoded by toSnapshot inside map.
        return CameraApiService.DefaultImpls.getSnapshot$default(service, cameraId, null, null, 6, null)
                .map(body -> toSnapshot((ResponseBody) body));
    }

    /**
     * Runs inside map, so the IOException it throws becomes the Single's error instead of escaping
     * to the caller.
     */
    private static Snapshot toSnapshot(ResponseBody body) throws IOException {
        // try-with-resources closes the body stream on both the success and the failure path.
        try (InputStream stream = body.byteStream()) {
            Bitmap image = BitmapFactory.decodeStream(stream);
            // BitmapFactory.decodeStream returns null rather than throwing when the bytes are not
            // a decodable image.
            if (image == null) {
                throw new IOException("Snapshot is not an image");
            }
            return new Snapshot(image);
        }
    }

    @NotNull
    public Completable updateSettings(@NotNull CameraRequest request) {
        // Sends a request built by createSettingsRequest, whichever of its shapes that is.
        return service.updateCameraSettings(request);
    }

    @NotNull
    public Single<ArrayList<ArrayList<Object>>> getUsers() {
        // The users come back as untyped nested lists; the caller reads each row's values by
        // position.
        return service.getAllUsers();
    }

    /**
     * Builds the update request for one setting: the chosen value (the current one when nothing
     * was chosen) under the key the camera has for it in GET /g/device. Settings that are not
     * camera settings (Status, DisableUser, ViewportType) throw IllegalArgumentException.
     */
    @NotNull
    public CameraRequest createSettingsRequest(@NotNull CameraSettingValue value, @NotNull String cameraId) {
        // Name, time zone and tags are checked first and each fill one dedicated constructor
        // argument, so they never reach the settings or parameters maps.
        if (value instanceof CameraSettingValue.Name) {
            CameraSettingValue.Name v = (CameraSettingValue.Name) value;
            // Example: a Name with no new value and current value "Lobby" sends "Lobby" again,
            // leaving the camera's name as it was.
            return new CameraRequest(cameraId, or(v.getNewValue(), v.getCurrentValue()), null, null, null, null);
        } else if (value instanceof CameraSettingValue.TimeZone) {
            CameraSettingValue.TimeZone v = (CameraSettingValue.TimeZone) value;
            return new CameraRequest(cameraId, null, or(v.getNewValue(), v.getCurrentValue()), null, null, null);
        } else if (value instanceof CameraSettingValue.Tags) {
            CameraSettingValue.Tags v = (CameraSettingValue.Tags) value;
            return new CameraRequest(cameraId, null, null, or(v.getNewValue(), v.getCurrentValue()), null, null);
        }

        // The only case using the seven-argument constructor, and the only one that fills alerts,
        // parameters and schedules in one request.
        if (value instanceof CameraSettingValue.CameraIOSettings) {
            // The alert maps go to the camera's settings, the port configs to its parameters, the
            // alert schedules to its user settings.
            CameraSettingValue.CameraIOSettings v = (CameraSettingValue.CameraIOSettings) value;
            // All six alert keys are always sent, so each alert setting is written even when only
            // one of them changed.
            Map<String, Object> alerts = new HashMap<>();
            alerts.put("alert_throttle_types", v.getAlertThrottleTypes());
            alerts.put("alert_throttle_seconds", v.getAlertThrottleSeconds());
            alerts.put("alert_throttle_hour_limits", v.getAlertThrottleHourLimits());
            alerts.put("alert_modes", v.getAlertModes());
            alerts.put("alert_levels", v.getAlertLevels());
            alerts.put("alert_notifications", v.getAlertNotifications());
            // The same port config list goes under the input or the output key; for an output it
            // becomes {"camera_io_output_config": {"v": configs}}.
            String configKey = v.isInput() ? "camera_io_input_config" : "camera_io_output_config";
            Map<String, Object> parameters = new HashMap<>();
            // The "v" wrapper is the same one activeSetting puts around each camera parameter.
            parameters.put(configKey, Collections.singletonMap("v", v.getConfigs()));
            return new CameraRequest(cameraId, null, null, null, alerts, parameters, v.getScheduledAlerts());
        }

        // Holds at most one setting, except for Password, which can add the username next to it.
        Map<String, Object> settings = new HashMap<>();
        if (value instanceof CameraSettingValue.Username) {
            CameraSettingValue.Username v = (CameraSettingValue.Username) value;
            settings.put("username", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Password) {
            CameraSettingValue.Password v = (CameraSettingValue.Password) value;
            settings.put("password", or(v.getNewValue(), v.getCurrentValue()));
            // The username is only added when the Password value carries one; otherwise only the
            // password key is sent.
            if (v.getUsername() != null) {
                settings.put("username", v.getUsername());
            }
        } else if (value instanceof CameraSettingValue.Notes) {
            CameraSettingValue.Notes v = (CameraSettingValue.Notes) value;
            settings.put("notes", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.CloudRetention) {
            CameraSettingValue.CloudRetention v = (CameraSettingValue.CloudRetention) value;
            settings.put("cloud_setting", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.CloudPreviewOnlyEnabled) {
            CameraSettingValue.CloudPreviewOnlyEnabled v = (CameraSettingValue.CloudPreviewOnlyEnabled) value;
            settings.put("preview_only_cloud_retention", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.PreviewAspectRatio) {
            CameraSettingValue.PreviewAspectRatio v = (CameraSettingValue.PreviewAspectRatio) value;
            settings.put("preview_aspect_ratio", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.SiteName) {
            CameraSettingValue.SiteName v = (CameraSettingValue.SiteName) value;
            settings.put("site_name", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Scene) {
            CameraSettingValue.Scene v = (CameraSettingValue.Scene) value;
            settings.put("scene", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.StreetAddress) {
            CameraSettingValue.StreetAddress v = (CameraSettingValue.StreetAddress) value;
            settings.put("street_address", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Floor) {
            CameraSettingValue.Floor v = (CameraSettingValue.Floor) value;
            settings.put("floor", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Latitude) {
            CameraSettingValue.Latitude v = (CameraSettingValue.Latitude) value;
            settings.put("latitude", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Longitude) {
            CameraSettingValue.Longitude v = (CameraSettingValue.Longitude) value;
            settings.put("longitude", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Azimuth) {
            CameraSettingValue.Azimuth v = (CameraSettingValue.Azimuth) value;
            settings.put("azimuth", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Range) {
            CameraSettingValue.Range v = (CameraSettingValue.Range) value;
            settings.put("range", or(v.getNewValue(), v.getCurrentValue()));
        }
        // A non-empty map means one branch above matched. HashMap keeps null values, so a matched
        // setting whose new and current values are both null still takes this path, with a null
        // value.
        if (!settings.isEmpty()) {
            return new CameraRequest(cameraId, null, null, null, settings, null);
        }

        // Any type matched by none of the branches above ends here; activeSetting throws for the
        // types it does not know either.
        return new CameraRequest(cameraId, null, null, null, null, activeSetting(value));
    }

    /** The camera_parameters.active_settings change of a camera parameter. */
    private static Map<String, Object> activeSetting(CameraSettingValue value) {
        // Each branch sets both key and newValue and the last one throws, so both are assigned
        // when the map is built.
        String key;
        Object newValue;
        if (value instanceof CameraSettingValue.PreviewResolution) {
            CameraSettingValue.PreviewResolution v = (CameraSettingValue.PreviewResolution) value;
            key = "preview_resolution";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.PreviewTransmitMode) {
            CameraSettingValue.PreviewTransmitMode v = (CameraSettingValue.PreviewTransmitMode) value;
            key = "preview_transmit_mode";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.PreviewQuality) {
            CameraSettingValue.PreviewQuality v = (CameraSettingValue.PreviewQuality) value;
            key = "preview_quality";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.PreviewUpdateRate) {
            CameraSettingValue.PreviewUpdateRate v = (CameraSettingValue.PreviewUpdateRate) value;
            key = "preview_update_rate";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.VideoResolution) {
            CameraSettingValue.VideoResolution v = (CameraSettingValue.VideoResolution) value;
            key = "video_resolution";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.VideoTransmitMode) {
            CameraSettingValue.VideoTransmitMode v = (CameraSettingValue.VideoTransmitMode) value;
            key = "video_transmit_mode";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.VideoQuality) {
            CameraSettingValue.VideoQuality v = (CameraSettingValue.VideoQuality) value;
            key = "video_quality";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.VideoCaptureMode) {
            CameraSettingValue.VideoCaptureMode v = (CameraSettingValue.VideoCaptureMode) value;
            key = "video_capture_mode";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.VideoBitrate) {
            CameraSettingValue.VideoBitrate v = (CameraSettingValue.VideoBitrate) value;
            key = "video_bit_rate";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.Enabled) {
            CameraSettingValue.Enabled v = (CameraSettingValue.Enabled) value;
            key = "enabled";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.AudioEnabled) {
            CameraSettingValue.AudioEnabled v = (CameraSettingValue.AudioEnabled) value;
            key = "audio_enabled";
            newValue = or(v.getNewValue(), v.getCurrentValue());
        } else if (value instanceof CameraSettingValue.Orientation) {
            CameraSettingValue.Orientation v = (CameraSettingValue.Orientation) value;
            // Orientation is nested one level deeper: {"briderio_config": {"v": {"orientation":
            // value}}}.
            key = "briderio_config";
            newValue = Collections.singletonMap("orientation", or(v.getNewValue(), v.getCurrentValue()));
        } else if (value instanceof CameraSettingValue.Viewports) {
            CameraSettingValue.Viewports v = (CameraSettingValue.Viewports) value;
            // The composites map is keyed, but only its values are sent, as a list in the map's
            // iteration order.
            Map<String, Composite> composites = or(v.getNewValue(), v.getCurrentValue());
            key = "briderio_composites";
            newValue = Collections.singletonMap("composites", new ArrayList<>(composites.values()));
        } else if (value instanceof CameraSettingValue.CameraIOOutputTest) {
            CameraSettingValue.CameraIOOutputTest v = (CameraSettingValue.CameraIOOutputTest) value;
            key = "camera_io_output_state";
            // An output test ignores new and current values: it sends the output's name mapped to
            // the state to set.
            newValue = Collections.singletonMap(v.getOutput(), v.getValue());
        } else {
            // The message carries the value's toString, naming the unsupported setting.
            throw new IllegalArgumentException("createSettingsRequest()::Not a camera setting: " + value);
        }
        // Example: VideoQuality with new value "high" yields {"video_quality": {"v": "high"}}.
        Map<String, Object> change = new HashMap<>();
        change.put(key, Collections.singletonMap("v", newValue));
        return change;
    }

    private static <T> T or(T newValue, T currentValue) {
        // Only null counts as "not chosen"; an empty string, 0 or false chosen by the user is sent
        // as is.
        return newValue != null ? newValue : currentValue;
    }
}
