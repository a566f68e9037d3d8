/*
 * Loads the account's camera shares and keeps the latest copy in memory. loadCameraShares posts
 * Loading and fetches through ProfileRepository.getCameraShares on the io scheduler. On success it
 * stores the result in cameraShares and posts it as Success; on failure it posts Error with a
 * string resource id. cameraShares can also be replaced through setCameraShares. getCameraShares
 * returns whatever was last set or loaded, and null before either.
 */
package app.pelnerex.viewmodel;

import androidx.lifecycle.LiveData;

import app.base.CameraSettingsViewModel;
import app.profile.api.ProfileRepository;
import app.util2.CustomState;
import app.util2.ServiceLocator;

import com.lornelix.core.model.profile.CameraShares;
import com.lornelix.mobotix.android.R;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PelneRexViewModel extends CameraSettingsViewModel {
    @NotNull
    public final ProfileRepository client = new ProfileRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());

    /**
     * Only a successful load or setCameraShares overwrites this. A failed reload leaves the
     * previous value in place.
     */
    @Nullable
    public CameraShares cameraShares;

    @NotNull
    public final MutableLiveData<CustomState<CameraShares, Integer>> mutableShares = new MutableLiveData<>();

    @NotNull
    public final LiveData<CustomState<CameraShares, Integer>> shares = mutableShares;

    public final void setCameraShares(@Nullable CameraShares cameraShares) {
        this.cameraShares = cameraShares;
    }

    public final void loadCameraShares() {
        mutableShares.postValue(CustomState.Loading.instance);
        io.reactivex.disposables.Disposable disposable = client.getCameraShares()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<CameraShares>) loaded -> {
                    // Cached before posting, so an observer reacting to Success finds the same
                    // object through getCameraShares().
                    cameraShares = loaded;
                    mutableShares.postValue(new CustomState.Success(loaded));
                }, (Consumer<Throwable>) error -> {
                    mutableShares.postValue(new CustomState.Error(R.string.SharePermissionError));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "client.getCameraShares()\u2026ionError))\n            })");
        // The subscription is added to the inherited disposables, so its lifetime follows the view
        // model.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    @NotNull
    public final LiveData<CustomState<CameraShares, Integer>> getShares() {
        return shares;
    }

    @Nullable
    public final CameraShares getCameraShares() {
        return cameraShares;
    }
}
