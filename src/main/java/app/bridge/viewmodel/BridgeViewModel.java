/*
 * Backs a bridge screen: each public action posts Loading to one of four LiveData streams, runs a
 * BridgeApiClient or LayoutRepository call, and posts Success or Error from the main thread when
 * it ends. Camera on/off and every bridge update share the camera-state stream, and a finished
 * update then reloads the bridge after a timer, so the bridge stream refreshes as well. Layout
 * lookup has two stages: the summary list is fetched, then each full layout is fetched in
 * parallel, and those with a pane showing any requested camera are gathered into one list. Every
 * subscription goes into getDisposables(), and since LiveData.setValue needs the main thread, the
 * public methods must be called on it.
 */
package app.bridge.viewmodel;

import androidx.lifecycle.LiveData;

import app.bridge.api.BridgeApiClient;
import app.layout.api.LayoutRepository;
import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.bridge.request.BridgeCamerasRequest;
import com.lornelix.core.model.bridge.request.BridgeRequest;
import com.lornelix.core.model.bridge.request.BridgeSettingsChange;
import com.lornelix.core.model.bridge.request.BridgeSettingsRequest;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;
import com.lornelix.core.model.layout.LayoutConfiguration;
import com.lornelix.core.model.layout.LayoutPane;
import app.base.CameraSettingsViewModel;
import app.util2.CustomState;
import app.util2.EmptyState;
import app.util2.ServiceLocator;
import com.lornelix.mobotix.android.R;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BridgeViewModel extends CameraSettingsViewModel {

    @NotNull
    public final BridgeApiClient bridgeClient;

    @NotNull
    public final LayoutRepository layoutClient;

    /**
     * A Gson instance, used only by applySettingsChange and applySettingsChangeNow to turn a
     * BridgeSettingsChange into the JSON string carried inside a BridgeRequest.
     */
    @NotNull
    public final Gson disposables2;

    /**
     * Each mutable field and the LiveData field after it point at one object, set in the
     * constructor: only this class writes through the mutable one, and observers read the other.
     */
    @NotNull
    public final MutableLiveData<CustomState<Bridge, Throwable>> mutableBridge;

    @NotNull
    public final LiveData<CustomState<Bridge, Throwable>> bridge;

    /**
     * Success holds a string resource id after cameras are turned on or off, and null after a
     * bridge update finishes; Error comes from any of these three calls. They share this stream,
     * so overlapping calls overwrite each other and the last to finish wins.
     */
    @NotNull
    public final MutableLiveData<CustomState<Integer, Throwable>> mutableCameraState;

    @NotNull
    public final LiveData<CustomState<Integer, Throwable>> cameraState;

    /**
     * Moves to Loading, then to the Success singleton or Error; it carries no value because the
     * delete call completes without a result.
     */
    @NotNull
    public final MutableLiveData<EmptyState<Throwable>> mutableBridgeDeleted;

    @NotNull
    public final LiveData<EmptyState<Throwable>> bridgeDeleted;

    /**
     * Loading, then either the list of layouts that show a requested camera or the first Error
     * from either fetch stage.
     */
    @NotNull
    public final MutableLiveData<CustomState<List<Layout>, Throwable>> mutableLayouts;

    @NotNull
    public final LiveData<CustomState<List<Layout>, Throwable>> layouts;

    /**
     * Mask 3 sets both low bits, so the constructor below builds both the client and the
     * repository itself.
     */
    public BridgeViewModel() {
        this(null, null, 3, null);
    }

    /**
     * Bit 1 of mask replaces bridgeApiClient and bit 2 replaces layoutRepository with one built
     * from the ServiceLocator api client; for example, mask 2 keeps the given client and builds
     * only the repository. A clear bit passes the argument through, and the next constructor then
     * rejects it if it is null.
     */
    public BridgeViewModel(BridgeApiClient bridgeApiClient, LayoutRepository layoutRepository, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new BridgeApiClient(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()) : bridgeApiClient, (mask & 2) != 0 ? new LayoutRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()) : layoutRepository);
    }

    /**
     * Each stream is created once here with no value, so observers get nothing until the first
     * action posts Loading.
     */
    public BridgeViewModel(@NotNull BridgeApiClient bridgeClient, @NotNull LayoutRepository layoutClient) {
        Intrinsics.checkNotNullParameter(bridgeClient, "bridgeClient");
        Intrinsics.checkNotNullParameter(layoutClient, "layoutClient");
        this.bridgeClient = bridgeClient;
        this.layoutClient = layoutClient;
        this.disposables2 = new Gson();
        MutableLiveData<CustomState<Bridge, Throwable>> singleLiveData = new MutableLiveData<>();
        this.mutableBridge = singleLiveData;
        this.bridge = singleLiveData;
        MutableLiveData<CustomState<Integer, Throwable>> singleLiveData2 = new MutableLiveData<>();
        this.mutableCameraState = singleLiveData2;
        this.cameraState = singleLiveData2;
        MutableLiveData<EmptyState<Throwable>> singleLiveData3 = new MutableLiveData<>();
        this.mutableBridgeDeleted = singleLiveData3;
        this.bridgeDeleted = singleLiveData3;
        MutableLiveData<CustomState<List<Layout>, Throwable>> singleLiveData4 = new MutableLiveData<>();
        this.mutableLayouts = singleLiveData4;
        this.layouts = singleLiveData4;
    }

    /**
     * Appends a Layout built from fullLayout unless list already holds one with the same id, found
     * by a linear scan with null-safe equality. A null id is skipped, a null name becomes an empty
     * string, the types value is turned into text with String.valueOf and the last field is left
     * empty. Example: with a list holding id a, a layout with id a adds nothing, while id b with
     * no name adds Layout(b, empty name, its types text, empty).
     */
    private final void addLayoutIfAbsent(FullLayout fullLayout, List<Layout> list) {
        boolean found = false;
        List<Layout> $this$any$iv = list;
        if (!$this$any$iv.isEmpty()) {
            Iterator it = $this$any$iv.iterator();
            while (it.hasNext()) {
                Layout element$iv = (Layout) it.next();
                if (Intrinsics.areEqual((Object) element$iv.getId(), (Object) fullLayout.getId())) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            String id = fullLayout.getId();
            if (id == null) {
                return;
            }
            String name = fullLayout.getName();
            if (name == null) {
                name = "";
            }
            String valueOf = String.valueOf(fullLayout.getTypes());
            list.add(new Layout(id, name, valueOf, ""));
        }
    }

    /**
     * Runs once per fetched full layout and adds it to layoutList when any camera id in any of its
     * panes equals an entry of camerasIds; a null configuration, panes array or camera array just
     * means no match. The scan does not stop at the first hit, so one layout can match several
     * times, and addLayoutIfAbsent keeps it to one entry. Example: camerasIds {c1, c2} and a pane
     * with {c2, c3} match on c2 only, so the layout is added once.
     */
    public static final void collectMatchingLayouts$lambda$9(String[] camerasIds, BridgeViewModel this$0, List layoutList, FullLayout layout) {
        String match;
        Intrinsics.checkNotNullParameter(camerasIds, "$camerasIds");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(layoutList, "$layoutList");
        LayoutConfiguration configuration = layout.getConfiguration();
        if (configuration != null) {
            LayoutPane[] panes = configuration.getPanes();
            if (panes != null) {
                for (LayoutPane layoutPane : panes) {
                    String[] cameras = layoutPane.getCameras();
                    if (cameras != null) {
                        for (String camera : cameras) {
                            // first requested camera id equal to this pane camera, or null
                            int length = camerasIds.length;
                            // match stays null when no entry fits, so a null entry in camerasIds
                            // never counts as a match, even against a null camera.
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    match = null;
                                    break;
                                }
                                match = camerasIds[index];
                                if (Intrinsics.areEqual((Object) camera, (Object) match)) {
                                    break;
                                }
                                index++;
                            }
                            if (match != null) {
                                Intrinsics.checkNotNullExpressionValue(layout, "layout");
                                this$0.addLayoutIfAbsent(layout, layoutList);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the failure, replacing the Loading value set by deleteBridge.
     */
    public static final void deleteBridge$lambda$6(BridgeViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableBridgeDeleted.setValue(new EmptyState.Error(it));
    }

    /**
     * Second stage of loadLayoutsForCameras: layoutList is created fresh for each call and filled
     * by the doOnNext callback, so two overlapping loads build separate lists and each posts its
     * own result. One getLayout request is built per summary, by id, in the order of layouts2.
     */
    private final void fetchFullLayouts(String[] camerasIds, Layout[] layouts2) {
        Layout[] layoutArr = layouts2;
        List layoutList = new ArrayList();
        Collection $this$map$iv = new ArrayList(layoutArr.length);
        for (Layout layout : layoutArr) {
            $this$map$iv.add(this.layoutClient.getLayout(layout.getId()));
        }
        // observeOn(main) runs the doOnNext and doOnComplete callbacks on the main thread while
        // the requests run on io, so layoutList is only touched from one thread. Results arrive in
        // completion order, not in list order. An empty layouts array completes at once and posts
        // Success with an empty list. If any request fails, doOnComplete never runs, so no Success
        // is posted; Error is posted instead.
        Disposable disposable = Single.merge($this$map$iv).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext((Consumer<FullLayout>) layout -> collectMatchingLayouts$lambda$9(camerasIds, this, layoutList, layout)).doOnComplete(() -> fetchFullLayouts$lambda$11(this, layoutList)).subscribe((Consumer<FullLayout>) it -> { }, (Consumer<Throwable>) throwable -> loadLayoutsForCameras$lambda$8(this, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "merge(layouts.map { layo\u2026            }.subscribe()");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Runs only after every merged request has succeeded, and posts layoutList itself, the same
     * list the callbacks filled.
     */
    public static final void fetchFullLayouts$lambda$11(BridgeViewModel this$0, List layoutList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(layoutList, "$layoutList");
        this$0.mutableLayouts.setValue(new CustomState.Success(layoutList));
    }

    /**
     * Result of loadBridge, which is also reached after every successful update through the
     * reload.
     */
    public static final void loadBridge$lambda$0(BridgeViewModel this$0, Bridge it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableBridge.setValue(new CustomState.Success(it));
    }

    public static final void loadBridge$lambda$1(BridgeViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableBridge.setValue(new CustomState.Error(it));
    }

    /**
     * Called on the main thread with the summary array; because the second stage starts here,
     * layouts keeps its Loading value until the full fetches end.
     */
    public static final void loadLayoutsForCameras$lambda$7(BridgeViewModel this$0, String[] camerasIds, Layout[] layouts2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(camerasIds, "$camerasIds");
        Intrinsics.checkNotNullExpressionValue(layouts2, "layouts");
        this$0.fetchFullLayouts(camerasIds, layouts2);
    }

    /**
     * Shared by both stages, so a failed summary list and a failed full-layout fetch look the same
     * to observers.
     */
    public static final void loadLayoutsForCameras$lambda$8(BridgeViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableLayouts.setValue(new CustomState.Error(throwable));
    }

    /**
     * The Success value is the resource id of a string, not the text.
     */
    public static final void turnOffAllCameras$lambda$2(BridgeViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableCameraState.setValue(new CustomState.Success(Integer.valueOf((int) R.string.CameraTurnedOff)));
    }

    public static final void turnOnAllCameras$lambda$3(BridgeViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableCameraState.setValue(new CustomState.Success(Integer.valueOf((int) R.string.CamerasTurnedOn)));
    }

    /**
     * Only bit 2 of mask is read; when it is set, the reload after the update starts at once.
     * request is always passed through.
     */
    public static void updateBridge$default(BridgeViewModel bridgeViewModel, BridgeRequest bridgeRequest, boolean wait, int mask, Object obj) {
        if ((mask & 2) != 0) {
            wait = false;
        }
        bridgeViewModel.updateBridge(bridgeRequest, wait);
    }

    @NotNull
    public final LiveData<CustomState<Bridge, Throwable>> getBridge() {
        return this.bridge;
    }

    @NotNull
    public final LiveData<EmptyState<Throwable>> getBridgeDeleted() {
        return this.bridgeDeleted;
    }

    @NotNull
    public final LiveData<CustomState<List<Layout>, Throwable>> getLayouts() {
        return this.layouts;
    }

    @NotNull
    public final LiveData<CustomState<Integer, Throwable>> getCameraState() {
        return this.cameraState;
    }

    /**
     * The delete finished; the Success singleton carries no data.
     */
    public static final void deleteBridge$lambda$5(BridgeViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableBridgeDeleted.setValue(EmptyState.Success.INSTANCE);
    }

    /**
     * A failed update posts Error here and, unlike a success, starts no bridge reload.
     */
    public static final void updateBridge$lambda$2(BridgeViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableCameraState.setValue(new CustomState.Error(throwable));
    }

    public static final void turnOffAllCameras$lambda$4(BridgeViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableCameraState.setValue(new CustomState.Error(throwable));
    }

    public static final void turnOnAllCameras$lambda$5(BridgeViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mutableCameraState.setValue(new CustomState.Error(throwable));
    }

    /**
     * Serializes setting with Gson and sends it through updateBridge, so wait and the camera-state
     * results work exactly as for any update.
     */
    public final void applySettingsChange(@NotNull String id, @NotNull BridgeSettingsRequest setting, boolean wait) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(setting, "setting");
        // Only id and the sixth parameter, the settings change, are taken from here.
        updateBridge(new BridgeRequest(id, null, null, null, null, this.disposables2.toJson(new BridgeSettingsChange(setting)), null), wait);
    }

    public final void applySettingsChangeNow(@NotNull String id, @NotNull BridgeSettingsRequest setting, boolean wait) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(setting, "setting");
        // Here the settings change goes in the fifth parameter instead.
        updateBridge(new BridgeRequest(id, null, null, null, this.disposables2.toJson(new BridgeSettingsChange(setting)), null, null), wait);
    }

    /**
     * Posts Loading on the calling thread first, which must be the main thread, then runs the
     * delete on io and posts the outcome from the main thread.
     */
    public final void deleteBridge(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.mutableBridgeDeleted.setValue(EmptyState.Loading.INSTANCE);
        Disposable disposable = this.bridgeClient.deleteBridge(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> deleteBridge$lambda$5(this), it -> deleteBridge$lambda$6(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "bridgeClient.deleteBridg\u2026          }\n            )");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Any earlier bridge value is replaced by Loading at once, so observers do not see the old
     * bridge while the request runs.
     */
    public final void loadBridge(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.mutableBridge.setValue(CustomState.Loading.instance);
        Disposable disposable = this.bridgeClient.getBridge(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Bridge>) it -> loadBridge$lambda$0(this, it), (Consumer<Throwable>) it -> loadBridge$lambda$1(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "bridgeClient.getBridge(i\u2026          }\n            )");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Unlike the other calls, no subscribeOn is applied here, so the request runs on whatever
     * thread getLayouts uses; the result is observed on the main thread.
     */
    public final void loadLayoutsForCameras(@NotNull String[] camerasIds) {
        Intrinsics.checkNotNullParameter(camerasIds, "camerasIds");
        this.mutableLayouts.setValue(CustomState.Loading.instance);
        Disposable disposable = this.layoutClient.getLayouts().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Layout[]>) it -> loadLayoutsForCameras$lambda$7(this, camerasIds, it), (Consumer<Throwable>) it -> loadLayoutsForCameras$lambda$8(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "layoutClient.getLayoutsL\u2026or(throwable))\n        })");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Goes through setBridgeSettings, so wait is false and the bridge reloads as soon as the
     * update completes.
     */
    public final void setBridgeLocation(@NotNull String id, double latitude, double longitude, @Nullable String limitedUseTitle) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only title, latitude and longitude are set. Narrowing to float keeps about
        // 7 digits: near 180 degrees one step is 2^-16 ≈ 0.000015 degrees, about 1.7 m.
        setBridgeSettings(id, new BridgeSettingsRequest(null, null, null, null, limitedUseTitle, Float.valueOf((float) latitude), Float.valueOf((float) longitude), null));
    }

    /**
     * Unlike applySettingsChange, the request carries the settings object directly rather than as
     * a JSON string.
     */
    public final void setBridgeSettings(@NotNull String id, @NotNull BridgeSettingsRequest settings) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(settings, "settings");
        // settings fills the seventh parameter.
        // updateBridge$default mask 2 forces wait = false.
        updateBridge$default(this, new BridgeRequest(id, null, null, null, null, null, settings), false, 2, (Object) null);
    }

    /**
     * Reports through the camera-state stream, the one updateBridge also uses; success posts the
     * CameraTurnedOff string id, and the bridge is not reloaded afterwards.
     */
    public final void turnOffAllCameras(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        this.mutableCameraState.setValue(CustomState.Loading.instance);
        Disposable disposable = this.bridgeClient.turnOffAllCameras(new BridgeCamerasRequest(bridgeId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> turnOffAllCameras$lambda$2(this), it -> turnOffAllCameras$lambda$4(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "bridgeClient.turnOffAllC\u2026          }\n            )");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Same flow as turnOffAllCameras, posting the CamerasTurnedOn string id on success.
     */
    public final void turnOnAllCameras(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        this.mutableCameraState.setValue(CustomState.Loading.instance);
        Disposable disposable = this.bridgeClient.turnOnAllCameras(new BridgeCamerasRequest(bridgeId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> turnOnAllCameras$lambda$3(this), it -> turnOnAllCameras$lambda$5(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "bridgeClient.turnOnAllCa\u2026          }\n            )");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Flow: Loading on the camera-state stream, then the update on io, then on completion the
     * timer chosen by wait, after which Success(null) is posted and loadBridge reloads
     * request.getId(). Any error posts Error and skips the reload.
     */
    public final void updateBridge(@NotNull BridgeRequest request, boolean wait) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.mutableCameraState.setValue(CustomState.Loading.instance);
        Disposable disposable = this.bridgeClient.updateBridge(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> updateBridge$lambda$1(wait, this, request), it -> updateBridge$lambda$2(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "bridgeClient.updateBridg\u2026Error(it))\n            })");
        DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * wait gives a 2 second delay before the reload, otherwise 0. The timer runs on the main
     * thread, so the reload and its LiveData writes start from the main thread.
     */
    public static final void updateBridge$lambda$1(boolean wait, BridgeViewModel this$0, BridgeRequest $request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($request, "$request");
        // reload the bridge after the update, optionally after a short delay
        Disposable disposable = Completable.timer(wait ? 2L : 0L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(() -> updateBridge$lambda$1$lambda$0(this$0, $request));
        Intrinsics.checkNotNullExpressionValue(disposable, "timer(if (wait) 2 else 0\u2026id)\n                    }");
        // The timer is tracked with the other subscriptions, so disposing them also cancels a
        // pending reload.
        DisposableKt.addTo(disposable, this$0.getDisposables());
    }

    /**
     * Success(null) is posted before loadBridge, so observers see the update finish before the
     * bridge stream turns to Loading.
     */
    public static final void updateBridge$lambda$1$lambda$0(BridgeViewModel this$0, BridgeRequest $request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($request, "$request");
        this$0.mutableCameraState.setValue(new CustomState.Success((Integer) null));
        this$0.loadBridge($request.getId());
    }
}
