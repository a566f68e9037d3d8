package app.camera.share;

import androidx.lifecycle.LiveData;

import com.lornelix.core.util.FirebaseEventsUtil;

import app.client.core.ui.CompositeViewModel;
import app.dashboard.addcamera.api.VmsRepository;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import app.viewmodel.j0;

import j.c.s0.b;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

/**
 * Sends a new bridge built from the entered name and address. Progress is reported through state
 * as Loading, then Success or Error.
 */
public final class AddBridgeViewModel extends CompositeViewModel {
    @d
    public final VmsRepository apiClient;
    @e_2
    public String bridgeAddress;
    @e_2
    public String bridgeName;
    @d
    public final j0<EmptyState<Object>> state = new j0<>();

    public AddBridgeViewModel() {
        this((VmsRepository) null, 1, (u) null);
    }

    public AddBridgeViewModel(@d VmsRepository vmsRepository) {
        f0.e(vmsRepository, "apiClient");
        this.apiClient = vmsRepository;
    }

    /**
     * Bit 1 of mask means the repository was left out. In that case a new VmsRepository is built
     * from the ServiceLocator's Retrofit and the passed value is ignored.
     */
    public AddBridgeViewModel(VmsRepository vmsRepository, int mask, u marker) {
        this((mask & 1) != 0 ? new VmsRepository(ServiceLocator.getComponent().getRetrofit()) : vmsRepository);
    }

    public static final void onAddBridgeError(AddBridgeViewModel addBridgeViewModel, Throwable error) {
        f0.e(addBridgeViewModel, "this$0");
        addBridgeViewModel.state.a(new EmptyState.Error(error));
    }

    public static final void onBridgeAdded(AddBridgeViewModel addBridgeViewModel) {
        f0.e(addBridgeViewModel, "this$0");
        FirebaseEventsUtil firebaseEventsUtil = FirebaseEventsUtil.INSTANCE;
        // The analytics event is logged before Success is posted.
        FirebaseEventsUtil.logEvent$default(firebaseEventsUtil, FirebaseEventsUtil.EventType.DASHBOARD_SAVE_NEW_BRIDGE, null, 2, null);
        addBridgeViewModel.state.a(EmptyState.Success.INSTANCE);
    }

    public final void addBridge() {
        // Loading is posted first so observers see it before either result. Each call starts a new
        // request, and nothing prevents overlapping calls.
        this.state.a(EmptyState.Loading.INSTANCE);
        String name = this.bridgeName;
        String address = this.bridgeAddress;
        // An unset name or address is sent as an empty string; the request is still made.
        b disposable = this.apiClient.addBridge(name == null ? "" : name, address != null ? address : "").a(j.c.q0.d.a.a()).a(() -> onBridgeAdded(this), error -> onAddBridgeError(this, error));
        f0.d(disposable, "apiClient.addBridge(brid\u2026Error(it))\n            })");
        // The subscription is tracked with this view model's other ones through getDisposables().
        j.c.c1.c.a(disposable, getDisposables());
    }

    @e_2
    public final String getBridgeAddress() {
        return this.bridgeAddress;
    }

    @e_2
    public final String getBridgeName() {
        return this.bridgeName;
    }

    @d
    public final LiveData<EmptyState<Object>> getState() {
        return this.state;
    }

    public final void setBridgeAddress(@e_2 String bridgeAddress) {
        this.bridgeAddress = bridgeAddress;
    }

    public final void setBridgeName(@e_2 String bridgeName) {
        this.bridgeName = bridgeName;
    }
}
