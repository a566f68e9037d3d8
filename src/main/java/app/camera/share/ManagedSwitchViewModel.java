package app.camera.share;

import androidx.lifecycle.LiveData;

import com.lornelix.core.model.managedswitch.ManagedSwitch;
import com.lornelix.core.model.managedswitch.ManagedSwitchPort;

import app.client.core.ui.CompositeViewModel;
import app.dashboard.addcamera.api.VmsRepository;
import app.util2.DataState;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import app.viewmodel.j0;

import j.c.s0.b;
import j.c.v0.g_2;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt___ArraysKt;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

/**
 * Loads one managed switch, chosen by guid, and sends reboot, port and rename requests for it.
 * managedSwitch carries the loaded switch, and request carries the outcome of the latest change.
 */
public final class ManagedSwitchViewModel extends CompositeViewModel {
    @e_2
    public String guid;
    /**
     * Set to true before any change request is sent, whether or not the request later succeeds.
     * Only the setter resets it.
     */
    public boolean userChangeSomething;
    @d
    public final VmsRepository apiClient;
    @d
    public final LiveData<DataState<ManagedSwitch>> managedSwitch;
    @d
    public final j0<DataState<ManagedSwitch>> managedSwitchData = new j0<>();
    @d
    public final j0<EmptyState<Object>> request = new j0<>();

    public ManagedSwitchViewModel() {
        this((VmsRepository) null, 1, (u) null);
    }

    public ManagedSwitchViewModel(@d VmsRepository vmsRepository) {
        f0.e(vmsRepository, "apiClient");
        this.apiClient = vmsRepository;
        // This is the same object as managedSwitchData, exposed as read-only LiveData, so both
        // names see the same values.
        this.managedSwitch = this.managedSwitchData;
    }

    /**
     * Bit 1 of mask means the repository was left out. In that case a new one is built from the
     * ServiceLocator's Retrofit.
     */
    public ManagedSwitchViewModel(VmsRepository vmsRepository, int mask, u marker) {
        this((mask & 1) != 0 ? new VmsRepository(ServiceLocator.getComponent().getRetrofit()) : vmsRepository);
    }

    public static final void onFetchError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        f0.e(managedSwitchViewModel, "this$0");
        j0<DataState<ManagedSwitch>> mutableLiveData = managedSwitchViewModel.managedSwitchData;
        f0.d(error, "it");
        mutableLiveData.a(new DataState.Error(error));
    }

    /**
     * Keeps the first switch whose guid equals this.guid and ignores the rest.
     */
    public static final void onFetchSuccess(ManagedSwitchViewModel managedSwitchViewModel, ManagedSwitch[] managedSwitchArr) {
        Object obj;
        f0.e(managedSwitchViewModel, "this$0");
        j0<DataState<ManagedSwitch>> mutableLiveData = managedSwitchViewModel.managedSwitchData;
        f0.d(managedSwitchArr, "it");
        int length = managedSwitchArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = managedSwitchArr[i];
            if (f0.a(((ManagedSwitch) obj).getGuid(), managedSwitchViewModel.guid)) {
                break;
            }
            i++;
        }
        if (obj != null) {
            mutableLiveData.a(new DataState.Success(obj));
            return;
        }
        // Reached when nothing matches, including when the array is empty. The exception is thrown
        // inside the success callback, and no new state is posted.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public static final void onPortError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        f0.e(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.a(new EmptyState.Error(error));
    }

    public static final void onPortSetSuccess(ManagedSwitchViewModel managedSwitchViewModel) {
        f0.e(managedSwitchViewModel, "this$0");
        // The refetch runs asynchronously, so Success is posted on request before the fresh switch
        // data arrives.
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.a(EmptyState.Success.INSTANCE);
    }

    public static final void onRebootError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        f0.e(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.a(new EmptyState.Error(error));
    }

    public static final void onRebootSuccess(ManagedSwitchViewModel managedSwitchViewModel) {
        f0.e(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.a(EmptyState.Success.INSTANCE);
    }

    public static final void onUpdateError(ManagedSwitchViewModel managedSwitchViewModel, Throwable error) {
        f0.e(managedSwitchViewModel, "this$0");
        managedSwitchViewModel.request.a(new EmptyState.Error(error));
    }

    public static final void onUpdateSuccess(ManagedSwitch managedSwitch, String name, ManagedSwitchViewModel managedSwitchViewModel) {
        f0.e(managedSwitch, "$switch");
        f0.e(name, "$name");
        f0.e(managedSwitchViewModel, "this$0");
        // Renames the object held in the current Success state in place, so the new name is
        // visible before the refetch completes.
        managedSwitch.setName(name);
        managedSwitchViewModel.fetchManagedSwitch();
        managedSwitchViewModel.request.a(EmptyState.Success.INSTANCE);
    }

    /**
     * Set guid first, because onFetchSuccess matches results against it.
     */
    public final void fetchManagedSwitch() {
        b disposable = this.apiClient.getManagedSwitches().a(j.c.q0.d.a.a()).a((g_2<ManagedSwitch[]>) managedSwitches -> onFetchSuccess(this, managedSwitches), (g_2<Throwable>) error -> onFetchError(this, error));
        f0.d(disposable, "apiClient.getManagedSwit\u2026Error(it))\n            })");
        j.c.c1.c.a(disposable, getDisposables());
    }

    @e_2
    public final String getGuid() {
        return this.guid;
    }

    @d
    public final List<ManagedSwitchPort> getSortedPorts(@d ManagedSwitch managedSwitch) {
        f0.e(managedSwitch, "managedSwitch");
        return ArraysKt___ArraysKt.j(managedSwitch.getPorts(), new PortIndexComparator());
    }

    @d
    public final LiveData<DataState<ManagedSwitch>> getManagedSwitch() {
        return this.managedSwitch;
    }

    @d
    public final LiveData<EmptyState<Object>> getRequest() {
        return this.request;
    }

    public final boolean getUserChangeSomething() {
        return this.userChangeSomething;
    }

    /**
     * Bit 1 of mask means allPorts was left out, so it defaults to false.
     */
    public static void rebootManagedSwitch$default(ManagedSwitchViewModel managedSwitchViewModel, boolean allPorts, int mask, Object obj) {
        managedSwitchViewModel.rebootManagedSwitch((mask & 1) != 0 ? false : allPorts);
    }

    /**
     * Acts only when the current state is Success with non-null data. While loading or after an
     * error, the call does nothing and posts nothing.
     */
    public final void rebootManagedSwitch(boolean allPorts) {
        ManagedSwitch switchValue;
        DataState value = this.managedSwitch.a();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            this.userChangeSomething = true;
            this.request.a(EmptyState.Loading.INSTANCE);
            b disposable = this.apiClient.rebootManagedSwitch(switchValue, allPorts).a(j.c.q0.d.a.a()).a(() -> onRebootSuccess(this), error -> onRebootError(this, error));
            f0.d(disposable, "apiClient.rebootManagedS\u2026Error(it))\n            })");
            j.c.c1.c.a(disposable, getDisposables());
        }
    }

    public final void setGuid(@e_2 String guid) {
        this.guid = guid;
    }

    /**
     * Same precondition as rebootManagedSwitch, and ports with a null index are skipped. Unlike
     * reboot and rename, no Loading state is posted before the request.
     */
    public final void togglePort(@d ManagedSwitchPort managedSwitchPort, boolean enable) {
        ManagedSwitch switchValue;
        f0.e(managedSwitchPort, "port");
        DataState value = this.managedSwitch.a();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            String index = managedSwitchPort.getIndex();
            if (index != null) {
                this.userChangeSomething = true;
                b disposable = this.apiClient.setManagedSwitchPort(switchValue, index, enable).a(j.c.q0.d.a.a()).a(() -> onPortSetSuccess(this), error -> onPortError(this, error));
                f0.d(disposable, "apiClient.setManagedSwit\u2026Error(it))\n            })");
                j.c.c1.c.a(disposable, getDisposables());
            }
        }
    }

    public final void setUserChangeSomething(boolean userChangeSomething) {
        this.userChangeSomething = userChangeSomething;
    }

    /**
     * Same precondition as rebootManagedSwitch. name is captured for the success callback, which
     * applies it to the switch locally.
     */
    public final void updateManagedSwitch(@d String name) {
        ManagedSwitch switchValue;
        f0.e(name, "name");
        DataState value = this.managedSwitch.a();
        if (!(value instanceof DataState.Success)) {
            value = null;
        }
        if (value != null && (switchValue = (ManagedSwitch) ((DataState.Success) value).getData()) != null) {
            this.userChangeSomething = true;
            this.request.a(EmptyState.Loading.INSTANCE);
            b disposable = this.apiClient.updateManagedSwitch(switchValue, name).a(j.c.q0.d.a.a()).a(() -> onUpdateSuccess(switchValue, name, this), error -> onUpdateError(this, error));
            f0.d(disposable, "apiClient.updateManagedS\u2026Error(it))\n            })");
            j.c.c1.c.a(disposable, getDisposables());
        }
    }
}
