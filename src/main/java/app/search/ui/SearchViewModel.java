/*
 * Holds the search query text and the camera list for search screens. loadCameras posts a loading
 * State and fetches devices through VmsRepository.getDevices on the io scheduler. It wraps each
 * Device in a SearchItem.Camera, keeping the order, and posts a success State; on failure it posts
 * an error State with the throwable's message. Subscriptions are collected in disposables, which
 * onCleared disposes.
 */
package app.search.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.search.SearchItem;

import app.dashboard.addcamera.api.VmsRepository;
import app.util2.ServiceLocator;
import app.util2.State;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<String> query = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<State<List<SearchItem.Camera>>> cameras = new MutableLiveData<>();

    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    @NotNull
    public final VmsRepository apiClient = new VmsRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public final void loadCameras() {
        // postValue is used because the results below also arrive on an io thread.
        cameras.postValue(State.loading());
        Disposable disposable = apiClient.getDevices().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((Consumer<Device[]>) loaded -> {
            // Sized to the array length. An empty device array produces an empty success list, not
            // an error.
            List<SearchItem.Camera> items = new ArrayList<>(loaded.length);
            for (Device device : loaded) {
                items.add(new SearchItem.Camera(device));
            }
            cameras.postValue(State.success(items));
        }, (Consumer<Throwable>) error -> {
            // Falls back to a fixed text when the throwable has no message, so the error State
            // always carries a string.
            cameras.postValue(State.error(error.getMessage() == null ? "Can't fetch cameras" : error.getMessage()));
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "apiClient.getDevicesList\u2026cameras\"))\n            })");
        // The subscription goes into this class's own disposables, on which onCleared() calls dispose() after
        // the base call.
        DisposableKt.addTo(disposable, disposables);
    }

    @NotNull
    public final LiveData<State<List<SearchItem.Camera>>> getCameras() {
        return cameras;
    }

    /**
     * Exposed as mutable so views can write the query. Nothing in this class reads it.
     */
    @NotNull
    public final MutableLiveData<String> getQuery() {
        return query;
    }
}
