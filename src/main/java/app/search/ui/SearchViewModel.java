package app.search.ui;

import androidx.lifecycle.LiveData;

import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.search.SearchItem;

import app.dashboard.addcamera.api.VmsRepository;
import app.util2.ServiceLocator;
import app.util2.State;

import app.viewmodel.j0;
import app.viewmodel.w0;

import j.c.d1.b;
import j.c.s0.a;
import j.c.v0.g_2;

import java.util.ArrayList;
import java.util.List;

import l.m2.w.f0;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends w0 {
    @NotNull
    public final j0<String> query = new j0<>();

    @NotNull
    public final j0<State<List<SearchItem.Camera>>> cameras = new j0<>();

    @NotNull
    public final a disposables = new a();

    @NotNull
    public final VmsRepository apiClient = new VmsRepository(ServiceLocator.ApiComponentProvider.getInstance().getNetworkManager());

    @Override
    public void b() {
        super.b();
        disposables.a();
    }

    public final void loadCameras() {
        // Each call sets Loading and starts a new request; two calls run two requests, and both
        // results land in cameras.
        cameras.a(State.Companion.loading());
        j.c.s0.b disposable = apiClient.getDevicesList().a(b.b()).b(b.b()).a((g_2<Device[]>) loaded -> {
            // Presized to the device count; each Device becomes one SearchItem.Camera in response
            // order. An empty array gives an empty success list, not an error.
            List<SearchItem.Camera> items = new ArrayList<>(loaded.length);
            for (Device device : loaded) {
                items.add(new SearchItem.Camera(device));
            }
            cameras.a(State.Companion.success(items));
        }, (g_2<Throwable>) error -> {
            // A null exception message falls back to fixed text, so the error state always carries
            // a string.
            cameras.a(State.Companion.error(error.getMessage() == null ? "Can't fetch cameras" : error.getMessage()));
        });
        f0.d(disposable, "apiClient.getDevicesList\u2026cameras\"))\n            })");
        // The subscription goes into this class's own disposables, on which b() calls a() after
        // the base call.
        j.c.c1.c.a(disposable, disposables);
    }

    @NotNull
    public final LiveData<State<List<SearchItem.Camera>>> getCameras() {
        return cameras;
    }

    @NotNull
    public final j0<String> getQuery() {
        return query;
    }
}
