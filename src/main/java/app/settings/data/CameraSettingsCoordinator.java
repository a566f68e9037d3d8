/*
 * Drives the camera settings screen. start loads the camera (paired with the serial of its first
 * bridge), a snapshot and the user list, then routes each user action from the view to an update,
 * delete, snapshot, metrics or output-test request. Every subscription goes into one
 * CompositeDisposable that end clears, so end must run when the screen goes away. currentCamera is
 * set only when the camera load succeeds, and update, delete and reload read it. Results reach the
 * view or the EventBus; failures are logged, and VMSError failures are also shown.
 */
package app.settings.data;

import android.content.Context;
import android.util.Log;

import app.camerasettings.dispatcher.UserActionEvent;
import app.camerasettings.view.CameraSettingsView;
import h.d.a.d0.j0.metrics.MetricsApi;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.camera.Camera;
import com.lornelix.core.model.camera.Snapshot;
import com.lornelix.core.model.camera.request.CameraSettingValue;
import com.lornelix.core.model.metric.CameraMetricsResponse;
import com.lornelix.core.model.metric.ChartMetrics;
import com.lornelix.mobotix.android.R;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraSettingsCoordinator {
    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final String LOG_TAG = "CamSettingsCoordinator";

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    public final Context context;

    @NotNull
    public final CameraDataCoordinator cameraDataCoordinator;

    /**
     * Used only by getCameraMetrics.
     */
    @NotNull
    public final MetricsApi metricsDataCoordinator;

    /**
     * Used only to look up a camera's first bridge during the camera load.
     */
    @NotNull
    public final BridgeDataCoordinator bridgeDataCoordinator;

    /**
     * Holds every subscription this coordinator creates; end disposes them all at once.
     */
    @NotNull
    public final CompositeDisposable compositeDisposable;

    /**
     * Null until the first camera load succeeds. deleteCamera, updateCameraSettings,
     * reloadCurrentCamera and the CameraDeleted log read it without a check, so those paths need a
     * finished load.
     */
    public Camera currentCamera;
    /**
     * Filled only by onUsersLoaded. It stays null until getUsers succeeds and keeps its last value
     * when a later load fails.
     */
    @Nullable
    public ArrayList<ArrayList<Object>> allUsers;

    @NotNull
    public final CameraSettingsView cameraSettingsUI;

    public CameraSettingsCoordinator(@NotNull Context context, @NotNull CameraDataCoordinator cameraDataCoordinator, @NotNull MetricsApi metricsDataCoordinator, @NotNull CameraSettingsView cameraSettingsUI, @NotNull BridgeDataCoordinator bridgeDataCoordinator) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cameraDataCoordinator, "cameraDataCoordinator");
        Intrinsics.checkNotNullParameter(metricsDataCoordinator, "metricsDataCoordinator");
        Intrinsics.checkNotNullParameter(cameraSettingsUI, "cameraSettingsUI");
        Intrinsics.checkNotNullParameter(bridgeDataCoordinator, "bridgeDataCoordinator");
        this.context = context;
        this.cameraDataCoordinator = cameraDataCoordinator;
        this.metricsDataCoordinator = metricsDataCoordinator;
        this.cameraSettingsUI = cameraSettingsUI;
        this.bridgeDataCoordinator = bridgeDataCoordinator;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Calls showCameraSettings with the camera name (the same call updateCameraSettings makes when
     * showLoading is set), then deletes. Success posts Exit on the EventBus; failure is only
     * logged and the view gets no message.
     */
    private final void deleteCamera() {
        this.cameraSettingsUI.showCameraSettings(this.currentCamera.getName());
        this.compositeDisposable.add(cameraDataCoordinator.deleteCamera(this.currentCamera.getId()).subscribe(CameraSettingsCoordinator::notifyClose, CameraSettingsCoordinator::logDeleteError));
    }

    /**
     * Static so it needs no instance and fits as the delete success callback; it posts Exit to the
     * default EventBus.
     */
    public static final void notifyClose() {
        EventBus.getDefault().post(CameraSettingsCoordinatorEvent.Exit.INSTANCE);
    }

    public final void setAllUsers(@Nullable ArrayList<ArrayList<Object>> arrayList) {
        this.allUsers = arrayList;
    }

    @Nullable
    public final ArrayList<ArrayList<Object>> getAllUsers() {
        return this.allUsers;
    }

    @NotNull
    public final Flowable<CameraSettingsCoordinatorEvent> getCoordinatorEventObservable() {
        // Comes from the shared CameraSettingsEventPublisher singleton, not from this instance, so
        // every coordinator sees the same stream.
        return CameraSettingsEventPublisher.INSTANCE.asFlowable();
    }

    // A set state switches the output to idle, otherwise to active
    private final void switchOutputState(String cameraID, String outputName, boolean state) {
        String outputValue = state ? "idle" : "active";
        // The request is the output name plus "idle" or "active". For example, an
        // OutputTestRequested whose isDryRun is true sends "idle". Success does nothing, and any
        // failure posts OutputTestFail on the EventBus rather than showing a view message.
        this.compositeDisposable.add(cameraDataCoordinator.updateCameraSettings(cameraID, new CameraSettingValue.CameraIOOutputTest(outputName, outputValue)).subscribe(CameraSettingsCoordinator::onEnd, e -> notifyCameraSettingsError(e)));
    }

    // Nothing to do once the output test went through
    public static final void onEnd() {

    }

    /**
     * Ignores the throwable entirely, so listeners learn only that the output test failed, not
     * why.
     */
    public static final void notifyCameraSettingsError(Throwable e) {
        EventBus.getDefault().post(CameraSettingsCoordinatorEvent.OutputTestFail.INSTANCE);
    }

    /**
     * Logs only the message and shows the generic InternalError text for every error type, whereas
     * the other handlers show only VMSError. currentCamera keeps its earlier value.
     */
    public static final void onUpdateCameraSettingsError(CameraSettingsCoordinator this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.e(LOG_TAG, "updateCameraSettings()::Failed: " + it.getMessage());
        this$0.cameraSettingsUI.showMessage(R.string.InternalError);
    }

    /**
     * Serves the initial load. It passes null to showSnapshot so the view drops any old snapshot,
     * then shows the error only when it is a VMSError.
     */
    public static final void onGetSnapshotError(CameraSettingsCoordinator this$0, String cameraId, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cameraId, "$cameraId");
        Log.e(LOG_TAG, "getSnapshot()::Failed to get snapshot for camera with id " + cameraId, it);
        this$0.cameraSettingsUI.showSnapshot(null);
        if (it instanceof VMSError) {
            this$0.cameraSettingsUI.showError((VMSError) it);
        }
    }

    /**
     * Starts the loads and the action subscription in one call. The permission strings are
     * captured by the action handler and reused for every later reload, so they stay the ones
     * given here for as long as that subscription lives.
     */
    public final void start(@NotNull String cameraId, @NotNull String cameraName, @NotNull String accountPermissions, @NotNull String userPermissions) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(cameraName, "cameraName");
        Intrinsics.checkNotNullParameter(accountPermissions, "accountPermissions");
        Intrinsics.checkNotNullParameter(userPermissions, "userPermissions");
        refreshCameraSettings(cameraId, cameraName, accountPermissions, userPermissions);
        this.compositeDisposable.add(this.cameraSettingsUI.observeUserActions().subscribe((event) -> onCameraEvent(CameraSettingsCoordinator.this, accountPermissions, userPermissions, event)));
    }

    /**
     * Dispatches by event type and ignores any type other than these five. The isEnabled flag of
     * CameraUpdated becomes showLoading, and isDryRun of OutputTestRequested becomes the output
     * state.
     */
    public static final void onCameraEvent(CameraSettingsCoordinator this$0, String accountPermissions, String userPermissions, UserActionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(accountPermissions, "$accountPermissions");
        Intrinsics.checkNotNullParameter(userPermissions, "$userPermissions");
        if (event instanceof UserActionEvent.CameraUpdated) {
            Log.w(LOG_TAG, "CameraUpdated::" + ((UserActionEvent.CameraUpdated) event).getSettingValue());
            this$0.updateCameraSettings(((UserActionEvent.CameraUpdated) event).getSettingValue(), accountPermissions, userPermissions, ((UserActionEvent.CameraUpdated) event).isEnabled());
        } else if (event instanceof UserActionEvent.CameraDeleted) {
            Log.w(LOG_TAG, "CameraDeleted::" + this$0.currentCamera.getName());
            this$0.deleteCamera();
        } else if (event instanceof UserActionEvent.SnapshotRequested) {
            this$0.getCameraSnapshot(((UserActionEvent.SnapshotRequested) event).getCameraId());
        } else if (event instanceof UserActionEvent.MetricsRequested) {
            this$0.getCameraMetrics(((UserActionEvent.MetricsRequested) event).getCameraId());
        } else if (event instanceof UserActionEvent.OutputTestRequested) {
            this$0.switchOutputState(((UserActionEvent.OutputTestRequested) event).getCameraId(), ((UserActionEvent.OutputTestRequested) event).getOutputName(), ((UserActionEvent.OutputTestRequested) event).isDryRun());
        }
    }

    /**
     * Starts three independent loads with no ordering between them: camera plus bridge serial,
     * snapshot, and users. Only the camera chain sets schedulers (work on io, results on the main
     * thread). The snapshot and users callbacks run on whatever thread the client's Singles emit
     * on.
     */
    private final void refreshCameraSettings(String cameraId, String cameraName, String accountPermissions, String userPermissions) {
        // Shows the settings view with the name already known, before any data arrives.
        this.cameraSettingsUI.showCameraSettings(cameraName);

        // flatMap keeps the camera and adds a bridge serial, so onCameraLoaded receives a Pair
        // whose second value may be null.
        this.compositeDisposable.add(cameraDataCoordinator.getCamera(cameraId).subscribeOn(Schedulers.io())
                .flatMap((camera) -> loadCameraWithBridge(CameraSettingsCoordinator.this, camera))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pair) -> onCameraLoaded(CameraSettingsCoordinator.this, accountPermissions, userPermissions, (Pair) pair), (error) -> onStartLoadError(cameraName, cameraId, CameraSettingsCoordinator.this, (Throwable) error)));
        this.compositeDisposable.add(cameraDataCoordinator.getCameraSnapshot(cameraId).subscribe((snapshot) -> onSnapshotLoaded(CameraSettingsCoordinator.this, snapshot), (error) -> onGetSnapshotError(CameraSettingsCoordinator.this, cameraId, error)));
        // A users failure leaves allUsers as it was.
        this.compositeDisposable.add(cameraDataCoordinator.getUsers().subscribe((users) -> onUsersLoaded(CameraSettingsCoordinator.this, users), (error) -> onUsersLoadError(CameraSettingsCoordinator.this, error)));
    }

    public static final void onSnapshotLoaded(CameraSettingsCoordinator this$0, Snapshot snapshot) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cameraSettingsUI.showSnapshot(snapshot);
    }

    /**
     * Handles a SnapshotRequested action for whatever camera id the event carries, which need not
     * be currentCamera. Success and failure behave as in the initial load.
     */
    private final void getCameraSnapshot(String cameraId) {
        this.compositeDisposable.add(cameraDataCoordinator.getCameraSnapshot(cameraId).subscribe((snapshot) -> onSnapshotReceived(CameraSettingsCoordinator.this, snapshot),
                (error) -> onLoadSnapshotError(CameraSettingsCoordinator.this, cameraId, error)));
    }

    /**
     * Same steps as onGetSnapshotError: log, clear the view's snapshot with null, and show the
     * error only for VMSError.
     */
    public static final void onLoadSnapshotError(CameraSettingsCoordinator this$0, String cameraId, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cameraId, "$cameraId");
        Log.e(LOG_TAG, "getSnapshot()::Failed to get snapshot for camera with id " + cameraId, it);
        this$0.cameraSettingsUI.showSnapshot(null);
        if (it instanceof VMSError) {
            this$0.cameraSettingsUI.showError((VMSError) it);
        }
    }

    /**
     * clear disposes everything added so far but leaves the container usable, so a later start can
     * add new subscriptions.
     */
    public final void end() {
        this.compositeDisposable.clear();
    }

    /**
     * Sends one setting change for currentCamera. On success it reruns the full refresh with the
     * current id and name, so the view is rebuilt from fresh server data; on failure it shows
     * InternalError.
     */
    private final void updateCameraSettings(CameraSettingValue settingValue, String accountPermissions, String userPermissions, boolean showLoading) {
        if (showLoading) {
            this.cameraSettingsUI.showCameraSettings(this.currentCamera.getName());
        }
        this.compositeDisposable.add(cameraDataCoordinator.updateCameraSettings(this.currentCamera.getId(), settingValue).subscribe(() -> reloadCurrentCamera(CameraSettingsCoordinator.this, accountPermissions, userPermissions),
                (error) -> onUpdateCameraSettingsError(CameraSettingsCoordinator.this, error)));
    }

    /**
     * Default-argument bridge: when mask contains 8, showLoading counts as not supplied and
     * becomes false. For example, mask 8 gives false, and mask 0 keeps the passed value. Other
     * mask bits and marker are ignored.
     */
    public static void updateCameraSettings$default(CameraSettingsCoordinator coordinator, CameraSettingValue settingValue, String accountPermissions, String userPermissions, boolean showLoading, int mask, Object marker) {
        if ((mask & 8) != 0) {
            showLoading = false;
        }

        coordinator.updateCameraSettings(settingValue, accountPermissions, userPermissions, showLoading);
    }

    /**
     * Reads id and name from currentCamera at call time, so the reload targets the camera as it
     * was last loaded.
     */
    public static final void reloadCurrentCamera(CameraSettingsCoordinator this$0, String accountPermissions, String userPermissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(accountPermissions, "$accountPermissions");
        Intrinsics.checkNotNullParameter(userPermissions, "$userPermissions");
        this$0.refreshCameraSettings(this$0.currentCamera.getId(), this$0.currentCamera.getName(), accountPermissions, userPermissions);
    }

    // Pairs the camera with the serial number of its first bridge, or with null when there is none
    public static final SingleSource loadCameraWithBridge(CameraSettingsCoordinator this$0, Camera camera) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(camera, "camera");
        SingleSource result;
        // Uses only the first key in the map's iteration order; for example, keys A then B fetch
        // bridge A only. A failed bridge fetch becomes a null serial, so the camera still loads
        // and shows.
        Map bridgeInfo = camera.getBridges();
        if (!(bridgeInfo == null)) {
            if (!bridgeInfo.keySet().isEmpty()) {
                Single bridge = this$0.bridgeDataCoordinator.getBridge((String) CollectionsKt.first(bridgeInfo.keySet())).subscribeOn(Schedulers.io()).map((it) -> pairCameraWithSerial(camera, it)).onErrorReturn((it) -> pairCameraOnError(camera, it));
                Intrinsics.checkNotNullExpressionValue(bridge, "{\n                      \u2026) }\n                    }");
                return bridge;
            }

            // A map with no keys gives the same null serial as a missing map.
            result = Single.just(new Pair(camera, null));
            Intrinsics.checkNotNullExpressionValue(result, "{\n                      \u2026l))\n                    }");
        } else {
            result = Single.just(new Pair(camera, null));
        }

        return result;
    }

    /**
     * The view receives the bridge's serial number, not the map key that was used to fetch the
     * bridge.
     */
    public static final Pair pairCameraWithSerial(Camera camera, Bridge bridge) {
        Intrinsics.checkNotNullParameter(camera, "$camera");
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        return new Pair(camera, bridge.getSerialNumber());
    }

    public static final Pair pairCameraOnError(Camera camera, Throwable it) {
        Intrinsics.checkNotNullParameter(camera, "$camera");
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(camera, null);
    }

    /**
     * Stores the camera before updating the view; later update, delete and reload actions depend
     * on that field. The serial is passed through and may be null.
     */
    public static final void onCameraLoaded(CameraSettingsCoordinator this$0, String accountPermissions, String userPermissions, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(accountPermissions, "$accountPermissions");
        Intrinsics.checkNotNullParameter(userPermissions, "$userPermissions");
        Object object = pair.getFirst();
        Intrinsics.checkNotNullExpressionValue(object, "result.first");
        this$0.currentCamera = (Camera) object;
        CameraSettingsView cameraSettingsView = this$0.cameraSettingsUI;
        Object object1 = pair.getFirst();
        Intrinsics.checkNotNullExpressionValue(object1, "result.first");
        cameraSettingsView.showSuccessSettings((Camera) object1, accountPermissions, userPermissions, (String) pair.getSecond());
    }

    /**
     * Non-VMSError failures are only logged, and currentCamera stays as it was, so a failed first
     * load leaves it null.
     */
    public static final void onStartLoadError(String cameraName, String cameraId, CameraSettingsCoordinator this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(cameraName, "$cameraName");
        Intrinsics.checkNotNullParameter(cameraId, "$cameraId");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.e(LOG_TAG, "start()::Failed to load settings for " + cameraName + " camera(" +
                cameraId + ')', error);
        if (error instanceof VMSError) {
            this$0.cameraSettingsUI.showError((VMSError) error);
        }
    }

    public static final void onUsersLoaded(CameraSettingsCoordinator this$0, ArrayList users) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.allUsers = users;
    }

    public static final void onUsersLoadError(CameraSettingsCoordinator this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.e(LOG_TAG, "start()::Failed to load users", error);
        if (error instanceof VMSError) {
            this$0.cameraSettingsUI.showError((VMSError) error);
        }
    }

    /**
     * Converts the raw response to chart data inside the chain, before the view sees it. No
     * scheduler is set here.
     */
    private final void getCameraMetrics(String cameraId) {
        this.compositeDisposable.add(metricsDataCoordinator.getCameraMetrics(cameraId).map(CameraSettingsCoordinator::toChartMetrics)
                .subscribe((metrics) -> onMetricsLoaded(CameraSettingsCoordinator.this, metrics),
                        (error) -> onMetricsError(CameraSettingsCoordinator.this, cameraId, error)));
    }

    /**
     * Uses a new ChartMetrics for every response.
     */
    public static final ChartMetrics toChartMetrics(CameraMetricsResponse metricsResponse) {
        Intrinsics.checkNotNullParameter(metricsResponse, "metricsResponse");
        return new ChartMetrics().calculateChart(metricsResponse);
    }

    public static final void onMetricsLoaded(CameraSettingsCoordinator this$0, ChartMetrics metrics) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CameraSettingsView cameraSettingsView = this$0.cameraSettingsUI;
        Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
        cameraSettingsView.showMetrics(metrics);
    }

    /**
     * Unlike snapshot errors, a metrics failure leaves the view's current metrics untouched and
     * shows only VMSError.
     */
    public static final void onMetricsError(CameraSettingsCoordinator this$0, String cameraId, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cameraId, "$cameraId");
        Log.e(LOG_TAG, "getCameraMetrics()::Failed to get metrics for camera with id " + cameraId, error);
        if (error instanceof VMSError) {
            this$0.cameraSettingsUI.showError((VMSError) error);
        }
    }

    /**
     * Same effect as onSnapshotLoaded; this one serves SnapshotRequested actions.
     */
    public static final void onSnapshotReceived(CameraSettingsCoordinator this$0, Snapshot snapshot) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cameraSettingsUI.showSnapshot(snapshot);
    }

    /**
     * Logs only the message, without the stack trace, and shows nothing to the user.
     */
    public static final void logDeleteError(Throwable error) {
        Log.e(LOG_TAG, "deleteCamera()::Failed: " + error.getMessage());
    }
}
