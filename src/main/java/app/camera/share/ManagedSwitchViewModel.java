/*
 * Loads one managed switch, picked by guid from the full list the repository returns, and sends
 * reboot, port enable/disable and rename requests for it. fetchManagedSwitch feeds
 * managedSwitchData, which is the same object exposed as managedSwitch. Each action reads that
 * current value and does nothing unless it holds a Success with a switch. Action outcomes go to
 * the separate request stream, and each success handler starts a fresh fetch so the switch data
 * reflects the change. setGuid has to be called before fetching, and userChangeSomething becomes
 * true whenever an action is sent.
 */
package app.camera.share;

import androidx.lifecycle.LiveData;

import com.lornelix.core.model.managedswitch.ManagedSwitch;
import com.lornelix.core.model.managedswitch.ManagedSwitchPort;

import app.base.CameraSettingsViewModel;
import app.dashboard.addcamera.api.VmsRepository;
import app.util2.DataState;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManagedSwitchViewModel extends CameraSettingsViewModel {
    /**
     * Identifier compared with each switch's getGuid in onFetchSuccess; a null guid matches only a
     * switch whose guid is also null.
     */
    @Nullable
    public String guid;
    /**
     * Set to true by rebootManagedSwitch, togglePort and updateManagedSwitch when a request is
     * sent; within this class only setUserChangeSomething can set it back.
     */
    public boolean userChangeSomething;
    @NotNull
    public final VmsRepository apiClient;
    @NotNull
    public final LiveData<DataState<ManagedSwitch>> managedSwitch;
    @NotNull
    public final MutableLiveData<DataState<ManagedSwitch>> managedSwitchData = new MutableLiveData<>();
    /**
     * Progress of the reboot, port and rename requests, kept apart from the fetch state so a
     * failed action does not replace the loaded switch.
     */
    @NotNull
    public final MutableLiveData<EmptyState<Object>> request = new MutableLiveData<>();

    public ManagedSwitchViewModel() {
        this((VmsRepository) null, 1, (DefaultConstructorMarker) null);
    }

    public ManagedSwitchViewModel(@NotNull VmsRepository vmsRepository) {
        Intrinsics.checkNotNullParameter(vmsRepository, "apiClient");
        this.apiClient = vmsRepository;
        this.managedSwitch = this.managedSwitchData;
    }

    /**
     * Bit 1 of mask means the repository was left out. In that case a new one is built from the
     * ServiceLocator's api client.
     */
    public ManagedSwitchViewModel(VmsRepository vmsRepository, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new VmsRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()) : vmsRepository);
    }

    public static final void onFetchError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        MutableLiveData<DataState<ManagedSwitch>> mutableLiveData = managedSwitchViewModel.managedSwitchData;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        mutableLiveData.postValue(new DataState.Error(error));
    }

    /**
     * Linear scan for the first switch whose guid equals this.guid; with switches whose guids are
     * A, B, B and a guid of B, the first B is posted as Success.
     */
    public static final void onFetchSuccess(ManagedSwitchViewModel managedSwitchViewModel, ManagedSwitch[] managedSwitchArr) {
        Object obj;
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        MutableLiveData<DataState<ManagedSwitch>> mutableLiveData = managedSwitchViewModel.managedSwitchData;
        Intrinsics.checkNotNullExpressionValue(managedSwitchArr, "it");
        int length = managedSwitchArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = managedSwitchArr[i];
            // Intrinsics.areEqual is null-safe, so a null guid on either side compares without
            // throwing.
            if (Intrinsics.areEqual(((ManagedSwitch) obj).getGuid(), managedSwitchViewModel.guid)) {
                break;
            }
            i++;
        }
        if (obj != null) {
            mutableLiveData.postValue(new DataState.Success(obj));
            return;
        }
        // Reached when nothing matches, including when the array is empty. An Error state is
        // posted in that case.
        mutableLiveData.postValue(new DataState.Error(new NoSuchElementException("Array contains no element matching the predicate.")));
    }

    public static final void onPortError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.postValue(new EmptyState.Error(error));
    }

    public static final void onPortSetSuccess(ManagedSwitchViewModel managedSwitchViewModel) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        // The refetch is started before Success is posted; the new switch data arrives later on
        // managedSwitch, separately from the request state.
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.postValue(EmptyState.Success.INSTANCE);
    }

    public static final void onRebootError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.postValue(new EmptyState.Error(error));
    }

    public static final void onRebootSuccess(ManagedSwitchViewModel managedSwitchViewModel) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.postValue(EmptyState.Success.INSTANCE);
    }

    public static final void onUpdateError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.postValue(new EmptyState.Error(error));
    }

    /**
     * The new name is set on the switch object already held in the Success state, so observers
     * reading that object see it before the refetch replaces it.
     */
    public static final void onUpdateSuccess(ManagedSwitch managedSwitch, String name, ManagedSwitchViewModel managedSwitchViewModel) {
        Intrinsics.checkNotNullParameter(managedSwitch, "$switch");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(managedSwitchViewModel, "this$0");
        managedSwitch.setName(name);
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.postValue(EmptyState.Success.INSTANCE);
    }

    public final void fetchManagedSwitch() {
        // Each call starts its own subscription, so overlapping fetches post their results in the
        // order they finish.
        Disposable disposable = this.apiClient.getManagedSwitches().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<ManagedSwitch[]>) managedSwitches -> onFetchSuccess(this, managedSwitches), (Consumer<Throwable>) error -> onFetchError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.getManagedSwit\u2026Error(it))\n            })");
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    @Nullable
    public final String getGuid() {
        return this.guid;
    }

    @NotNull
    public final List<ManagedSwitchPort> getSortedPorts(@NotNull ManagedSwitch managedSwitch) {
        Intrinsics.checkNotNullParameter(managedSwitch, "managedSwitch");
        // Returns a new list ordered by the numeric part of each port index; the switch's own
        // ports array keeps its order.
        return ArraysKt.sortedWith(managedSwitch.getPorts(), new PortIndexComparator());
    }

    @NotNull
    public final LiveData<DataState<ManagedSwitch>> getManagedSwitch() {
        return this.managedSwitch;
    }

    @NotNull
    public final LiveData<EmptyState<Object>> getRequest() {
        return this.request;
    }

    public final boolean getUserChangeSomething() {
        return this.userChangeSomething;
    }

    /**
     * Bit 1 of mask means allPorts was omitted, in which case false is used.
     */
    public static void rebootManagedSwitch$default(ManagedSwitchViewModel managedSwitchViewModel, boolean allPorts, int mask, Object obj) {
        managedSwitchViewModel.rebootManagedSwitch((mask & 1) != 0 ? false : allPorts);
    }

    public final void rebootManagedSwitch(boolean allPorts) {
        ManagedSwitch switchValue;
        // getValue returns the last dispatched value; a value just posted with postValue may not
        // be visible here yet.
        DataState value = this.managedSwitch.getValue();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        // Proceeds only when the last fetch succeeded; when the value is Error or not yet set, the
        // reboot is dropped and nothing is posted.
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            this.userChangeSomething = true;
            this.request.postValue(EmptyState.Loading.INSTANCE);
            // allPorts is passed to the repository unchanged; its effect is decided there.
            Disposable disposable = this.apiClient.rebootPorts(switchValue, allPorts).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onRebootSuccess(this), error -> onRebootError(this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.rebootManagedS\u2026Error(it))\n            })");
            io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
        }
    }

    public final void setGuid(@Nullable String guid) {
        this.guid = guid;
    }

    public final void togglePort(@NotNull ManagedSwitchPort managedSwitchPort, boolean enable) {
        ManagedSwitch switchValue;
        Intrinsics.checkNotNullParameter(managedSwitchPort, "port");
        DataState value = this.managedSwitch.getValue();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            String index = managedSwitchPort.getIndex();
            // A port without an index cannot be addressed, so the toggle is skipped and nothing is
            // posted.
            if (index != null) {
                this.userChangeSomething = true;
                // Unlike reboot and rename, no Loading is posted first, so observers of request
                // see only the Success or Error.
                Disposable disposable = this.apiClient.setPortEnabled(switchValue, index, enable).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onPortSetSuccess(this), error -> onPortError(this, error));
                Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.setManagedSwit\u2026Error(it))\n            })");
                io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
            }
        }
    }

    public final void setUserChangeSomething(boolean userChangeSomething) {
        this.userChangeSomething = userChangeSomething;
    }

    public final void updateManagedSwitch(@NotNull String name) {
        ManagedSwitch switchValue;
        Intrinsics.checkNotNullParameter(name, "name");
        DataState value = this.managedSwitch.getValue();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            this.userChangeSomething = true;
            this.request.postValue(EmptyState.Loading.INSTANCE);
            // switchValue and name are captured so the success handler can apply the name to that
            // same switch object.
            Disposable disposable = this.apiClient.renameSwitch(switchValue, name).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onUpdateSuccess(switchValue, name, this), error -> onUpdateError(this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.updateManagedS\u2026Error(it))\n            })");
            io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
        }
    }
}
