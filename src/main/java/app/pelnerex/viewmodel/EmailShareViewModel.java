/*
 * Shares a camera with another account by email and reports the outcome through LiveData.
 * shareWithEmail rejects the caller's own address. Otherwise it adds the address to the given
 * CameraShares in place and sends the whole object through ProfileRepository.updateCameraShares on
 * the io scheduler. Progress is posted as Loading, then as Success carrying the email or as Error
 * carrying a string resource id. Observers read the read-only result view of mutableResult, and
 * the subscription is owned by the inherited getDisposables() container.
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

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmailShareViewModel extends CameraSettingsViewModel {
    @NotNull
    public final ProfileRepository client = new ProfileRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());

    @NotNull
    public final MutableLiveData<CustomState<String, Integer>> mutableResult = new MutableLiveData<>();

    @NotNull
    public final LiveData<CustomState<String, Integer>> result = mutableResult;

    public final void shareWithEmail(@NotNull String cameraId, @NotNull CameraShares cameraShares, @Nullable String ownEmail, @NotNull String email) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(cameraShares, "cameraShares");
        Intrinsics.checkNotNullParameter(email, "email");
        // areEqual also accepts null, so a null ownEmail never matches the non-null email. On a
        // match the method posts Error and returns before Loading, without touching cameraShares
        // or the network.
        if (Intrinsics.areEqual(ownEmail, email)) {
            mutableResult.postValue(new CustomState.Error(R.string.CameraCannotSharedSameAccount));
            return;
        }
        mutableResult.postValue(CustomState.Loading.instance);
        // The address is added before the request so that the update carries the new share. The
        // caller's object is mutated, so anyone else holding it sees the added email at once.
        cameraShares.addEmailByCameraId(cameraId, email);
        io.reactivex.disposables.Disposable disposable = client.updateCameraShares(cameraShares)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    // removeModifierChar runs in both outcomes, so the object's state after this
                    // call does not depend on success.
                    cameraShares.removeModifierChar();
                    mutableResult.postValue(new CustomState.Success(email));
                }, error -> {
                    // Undo the locally added share when the request fails
                    cameraShares.removeModifierChar();
                    cameraShares.removeEmailByCameraId(cameraId, email);
                    mutableResult.postValue(new CustomState.Error(R.string.SharePermissionError));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "client.postCameraShares(\u2026ionError))\n            })");
        // Ties the request's lifetime to the view model, so a pending update is cancelled along
        // with it.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    @NotNull
    public final LiveData<CustomState<String, Integer>> getResult() {
        return result;
    }
}
