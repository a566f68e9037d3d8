package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * One shared holder per view model, exposed through getDisposables.
 */
public class CameraSettingsViewModel extends ViewModel {
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    // Also releases the collected subscriptions.
    @Override
    protected void onCleared() {
        super.onCleared();
        // This runs after the parent's onCleared() has finished.
        this.disposables.clear();
    }

    @NotNull
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }
}
