/*
 * Sends a user's notify-access periods to the server and publishes the outcome as a loading,
 * success or error state on a LiveData that the UI observes. A call to setNotifyAccess posts
 * Loading at once, runs the repository request on the IO scheduler and delivers the result on the
 * main thread to one of two static callbacks. On success the callbacks echo back the same period
 * array; on failure they post a fixed message. The subscription joins the base class's
 * disposables.
 */
package app.profile.notifyaccess;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.CameraSettingsViewModel;
import app.vms.api.VmsRepository;
import app.util2.CustomState;
import app.util2.ServiceLocator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class NotifyAccessViewModel
extends CameraSettingsViewModel {

  @NotNull
  public final VmsRepository client = new VmsRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());
  @NotNull
  public final MutableLiveData<CustomState<String[], String>> mutableResult = new MutableLiveData<>();
  @NotNull
  public final LiveData<CustomState<String[], String>> result = this.mutableResult;


  public final void setNotifyAccess(@NotNull String userId, @NotNull String[] notifyPeriod) {
      // setValue is synchronous and must run on the main thread, so callers must invoke this
      // method from there.
      this.mutableResult.setValue(CustomState.Loading.instance);
      Disposable disposable = this.client
          .setNotifyAccess(userId, notifyPeriod)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(() -> onNotifyAccessSet(this, notifyPeriod), error -> {
              onNotifyAccessError(this, error);
          });
      DisposableKt.addTo(disposable, this.getDisposables());
  }

  @NotNull
  public final VmsRepository getClient() {
      return this.client;
  }

  @NotNull
  public final LiveData<CustomState<String[], String>> getResult() {
      return this.result;
  }

  public static final void onNotifyAccessError(NotifyAccessViewModel notifyAccessViewModel, Throwable error) {
      // The throwable is discarded, so every failure produces the same message.
      notifyAccessViewModel.mutableResult.setValue(new CustomState.Error("Sorry, couldn't change notify access"));
  }

  public static final void onNotifyAccessSet(NotifyAccessViewModel notifyAccessViewModel, String[] notifyPeriod) {
      notifyAccessViewModel.mutableResult.setValue(new CustomState.Success(notifyPeriod));
  }
}
