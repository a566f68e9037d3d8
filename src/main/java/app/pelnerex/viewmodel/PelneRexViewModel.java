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
import j.c.v0.g_2;

import l.m2.w.f0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the camera share settings and reports them through shares as Loading, then Success or
 * Error.
 */
public final class PelneRexViewModel extends CameraSettingsViewModel {
    @NotNull
    public final ProfileRepository client = new ProfileRepository(ServiceLocator.ApiComponentProvider.getInstance().getNetworkManager());

    @Nullable
    public CameraShares cameraShares;

    @NotNull
    public final j0<CustomState<CameraShares, Integer>> mutableShares = new j0<>();

    @NotNull
    public final LiveData<CustomState<CameraShares, Integer>> shares = mutableShares;

    public final void setCameraShares(@Nullable CameraShares cameraShares) {
        this.cameraShares = cameraShares;
    }

    public final void loadCameraShares() {
        // Loading is set before the request is built, so observers see it before either result
        // handler can run.
        mutableShares.a(CustomState.Loading.INSTANCE);
        j.c.s0.b disposable = client.getCameraShares()
                .a(j.c.q0.d.a.a())
                .b(b.b())
                .a((g_2<CameraShares>) loaded -> {
                    // The loaded value is also stored so getCameraShares returns the last
                    // successful load; a failure keeps the previous value.
                    cameraShares = loaded;
                    mutableShares.a(new CustomState.Success(loaded));
                }, (g_2<Throwable>) error -> {
                    // The Throwable is dropped; observers only get the string resource id.
                    mutableShares.a(new CustomState.Error(R.string.SharePermissionError));
                });
        f0.d(disposable, "client.getCameraShares()\u2026ionError))\n            })");
        j.c.c1.c.a(disposable, getDisposables());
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
