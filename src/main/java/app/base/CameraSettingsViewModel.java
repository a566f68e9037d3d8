package app.base;

import app.viewmodel.w0;

import org.jetbrains.annotations.NotNull;

/**
 * One shared holder per view model, exposed through getDisposables.
 */
public class CameraSettingsViewModel extends w0 {
    @NotNull
    public final j.c.s0.a disposables = new j.c.s0.a();

    // Also releases the collected subscriptions.
    @Override
    public void b() {
        super.b();
        // This runs after the parent's b() has finished.
        this.disposables.a();
    }

    @NotNull
    public final j.c.s0.a getDisposables() {
        return this.disposables;
    }
}
