/*
 * Holds the name and address of a bridge entered by the user and sends them to the repository,
 * reporting progress through one state stream. Callers set bridgeName and bridgeAddress, then call
 * addBridge, which posts Loading. The repository result arrives on the main thread. On success,
 * onBridgeAdded logs an analytics event and posts Success; on failure, onAddBridgeError posts
 * Error carrying the throwable.
 */
package app.camera.share;

import androidx.lifecycle.LiveData;

import com.lornelix.core.util.FirebaseEventsUtil;

import app.base.CameraSettingsViewModel;
import app.dashboard.addcamera.api.VmsRepository;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBridgeViewModel extends CameraSettingsViewModel {
    @NotNull
    public final VmsRepository apiClient;
    @Nullable
    public String bridgeAddress;
    @Nullable
    public String bridgeName;
    @NotNull
    public final MutableLiveData<EmptyState<Object>> state = new MutableLiveData<>();

    public AddBridgeViewModel() {
        this((VmsRepository) null, 1, (DefaultConstructorMarker) null);
    }

    public AddBridgeViewModel(@NotNull VmsRepository vmsRepository) {
        Intrinsics.checkNotNullParameter(vmsRepository, "apiClient");
        this.apiClient = vmsRepository;
    }

    /**
     * Bit 1 of mask means the repository was left out. In that case a new VmsRepository is built
     * from the ServiceLocator's api client and the passed value is ignored.
     */
    public AddBridgeViewModel(VmsRepository vmsRepository, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new VmsRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()) : vmsRepository);
    }

    /**
     * Error path of addBridge: the throwable is wrapped unchanged in an Error state.
     */
    public static final void onAddBridgeError(AddBridgeViewModel addBridgeViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(addBridgeViewModel, "this$0");
        addBridgeViewModel.state.postValue(new EmptyState.Error(error));
    }

    public static final void onBridgeAdded(AddBridgeViewModel addBridgeViewModel) {
        Intrinsics.checkNotNullParameter(addBridgeViewModel, "this$0");
        FirebaseEventsUtil firebaseEventsUtil = FirebaseEventsUtil.INSTANCE;
        firebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.DASHBOARD_SAVE_NEW_BRIDGE);
        addBridgeViewModel.state.postValue(EmptyState.Success.INSTANCE);
    }

    public final void addBridge() {
        // Loading is posted before the request is sent; because postValue delivers only the latest
        // pending value, a very fast result may replace it before observers see it.
        this.state.postValue(EmptyState.Loading.INSTANCE);
        String name = this.bridgeName;
        String address = this.bridgeAddress;
        // Unset fields are sent as empty strings rather than null, e.g. name "Lobby" with a null
        // address sends ("Lobby", "").
        Disposable disposable = this.apiClient.addBridge(name == null ? "" : name, address != null ? address : "").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onBridgeAdded(this), error -> onAddBridgeError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.addBridge(brid\u2026Error(it))\n            })");
        // The subscription is added to the container from getDisposables, so it is held together
        // with the view model's other subscriptions.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    @Nullable
    public final String getBridgeAddress() {
        return this.bridgeAddress;
    }

    @Nullable
    public final String getBridgeName() {
        return this.bridgeName;
    }

    @NotNull
    public final LiveData<EmptyState<Object>> getState() {
        return this.state;
    }

    public final void setBridgeAddress(@Nullable String bridgeAddress) {
        this.bridgeAddress = bridgeAddress;
    }

    public final void setBridgeName(@Nullable String bridgeName) {
        this.bridgeName = bridgeName;
    }
}
