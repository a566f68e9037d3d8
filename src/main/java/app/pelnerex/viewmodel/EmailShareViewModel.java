package app.pelnerex.viewmodel;

import androidx.lifecycle.LiveData;

import app.base.CameraSettingsViewModel;
import app.profile.api.ProfileRepository;
import app.util2.CustomState;
import app.util2.ServiceLocator;

import com.lornelix.core.model.profile.CameraShares;
import com.lornelix.mobotix.android.R;

import app.viewmodel.j0;

import j.c.d1.b;

import l.m2.w.f0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmailShareViewModel extends CameraSettingsViewModel {
    @NotNull
    public final ProfileRepository client = new ProfileRepository(ServiceLocator.ApiComponentProvider.getInstance().getNetworkManager());

    @NotNull
    public final j0<CustomState<String, Integer>> mutableResult = new j0<>();

    @NotNull
    public final LiveData<CustomState<String, Integer>> result = mutableResult;

    public final void shareWithEmail(@NotNull String cameraId, @NotNull CameraShares cameraShares, @Nullable String ownEmail, @NotNull String email) {
        f0.e(cameraId, "cameraId");
        f0.e(cameraShares, "cameraShares");
        f0.e(email, "email");
        // A share to the account's own email is refused before any state change, local edit or
        // request.
        if (f0.a(ownEmail, email)) {
            mutableResult.a(new CustomState.Error(R.string.CameraCannotSharedSameAccount));
            return;
        }
        // Loading is set only after that check, so a refused email never shows a loading state.
        mutableResult.a(CustomState.Loading.INSTANCE);
        // The caller's cameraShares object is changed in place and then posted whole, so the new
        // email must be in it before the request.
        cameraShares.addEmailByCameraId(cameraId, email);
        j.c.s0.b disposable = client.postCameraShares(cameraShares)
                .a(j.c.q0.d.a.a())
                .b(b.b())
                .a(() -> {
                    // removeModifierChar runs on both success and failure, so the object ends
                    // without the marker either way.
                    cameraShares.removeModifierChar();
                    // Success carries the shared email, not the updated shares.
                    mutableResult.a(new CustomState.Success(email));
                }, error -> {
                    // Undo the locally added share when the request fails
                    cameraShares.removeModifierChar();
                    cameraShares.removeEmailByCameraId(cameraId, email);
                    mutableResult.a(new CustomState.Error(R.string.SharePermissionError));
                });
        f0.d(disposable, "client.postCameraShares(\u2026ionError))\n            })");
        j.c.c1.c.a(disposable, getDisposables());
    }

    @NotNull
    public final LiveData<CustomState<String, Integer>> getResult() {
        return result;
    }
}
