/*
 * Submits a password change and reports progress through a DataState LiveData. The state goes to
 * Loading at once, then to Success carrying a string resource id, or to Error carrying the
 * throwable. The repository call runs on the IO scheduler and its callbacks run on the main
 * thread, where setValue is allowed. The subscription is kept in the base class's disposables.
 */
package app.profile.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.CameraSettingsViewModel;
import app.profile.api.ProfileRepository;
import app.util2.DataState;
import app.util2.ServiceLocator;

import com.lornelix.core.model.profile.ChangePassword;
import com.lornelix.mobotix.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class ChangePasswordViewModel
extends CameraSettingsViewModel {

  @NotNull
  public final ProfileRepository client = new ProfileRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());
  @NotNull
  public final MutableLiveData<DataState<Integer>> mutableResult = new MutableLiveData<>();
  @NotNull
  public final LiveData<DataState<Integer>> result = this.mutableResult;

  public final void changePassword(@NotNull ChangePassword changePassword) {
    this.mutableResult.setValue(DataState.Loading.instance);
    Disposable disposable = this.client.changePassword(changePassword).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> onChangePasswordSuccess(this), throwable -> {
      onChangePasswordError(this, throwable);
    });
    DisposableKt.addTo(disposable, this.getDisposables());
  }

  @NotNull
  public final LiveData<DataState<Integer>> getResult() {
    return this.result;
  }

  public static final void onChangePasswordError(ChangePasswordViewModel changePasswordViewModel, Throwable throwable) {
    MutableLiveData<DataState<Integer>> mutableLiveData = changePasswordViewModel.mutableResult;
    // The throwable is passed on unchanged, so observers can tell kinds of failure apart.
    mutableLiveData.setValue(new DataState.Error(throwable));
  }

  public static final void onChangePasswordSuccess(ChangePasswordViewModel changePasswordViewModel) {
    // The success payload is a resource id, not text, so the observer must resolve it to a string
    // before showing it.
    changePasswordViewModel.mutableResult.setValue(new DataState.Success(Integer.valueOf(R.string.PasswordChangedSuccessfully)));
  }
}
