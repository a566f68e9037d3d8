/*
 * Holds editable two-factor settings in LiveData, starting from a default TwoFactorAuthentication,
 * and runs two server calls against them. UI edits go through updateAuthentication, which replaces
 * the stored value with the function's result. enableTwoFactor builds a request from the current
 * value and reports on status. verifySecurityCode submits a code and reports on verifyResult,
 * passing the current settings back on success. Both calls post Loading first, run on the IO
 * scheduler, deliver on the main thread and add their subscription to the base class's
 * disposables.
 */
package app.profile.twofactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.CameraSettingsViewModel;
import app.profile.api.ProfileRepository;
import app.util2.CustomState;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import com.lornelix.core.model.profile.TwoFactorAuthentication;
import com.lornelix.core.model.profile.UpdateJson;
import com.lornelix.mobotix.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TwoFactorViewModel
extends CameraSettingsViewModel {

	@NotNull
  public final ProfileRepository client = new ProfileRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());

	@NotNull
  public final MutableLiveData<TwoFactorAuthentication> mutableAuthentication = new MutableLiveData<>(new TwoFactorAuthentication());

	@NotNull
  public final LiveData<TwoFactorAuthentication> authentication = this.mutableAuthentication;

	@NotNull
  public final MutableLiveData<EmptyState<Integer>> mutableStatus = new MutableLiveData<>();

	@NotNull
  public final LiveData<EmptyState<Integer>> status = this.mutableStatus;

	@NotNull
  public final MutableLiveData<CustomState<TwoFactorAuthentication, Integer>> mutableVerifyResult = new MutableLiveData<>();

	@NotNull
  public final LiveData<CustomState<TwoFactorAuthentication, Integer>> verifyResult = this.mutableVerifyResult;

  public static final void onEnableError(TwoFactorViewModel twoFactorViewModel, Throwable error) {
      // Every failure is shown as a wrong password; the throwable itself is ignored.
      twoFactorViewModel.mutableStatus.setValue(new EmptyState.Error(Integer.valueOf(R.string.WrongPassword)));
  }

  public static final void onEnableSuccess(TwoFactorViewModel twoFactorViewModel) {
      twoFactorViewModel.mutableStatus.setValue(EmptyState.Success.INSTANCE);
  }

  public static final void onVerifyError(TwoFactorViewModel twoFactorViewModel, Throwable error) {
      // Every failure is mapped to a wrong security code, whatever the cause.
      twoFactorViewModel.mutableVerifyResult.setValue(new CustomState.Error(Integer.valueOf(R.string.WrongSecurityCode)));
  }

  public static final void onVerifySuccess(TwoFactorViewModel twoFactorViewModel) {
      MutableLiveData<CustomState<TwoFactorAuthentication, Integer>> mutableLiveData = twoFactorViewModel.mutableVerifyResult;
      // The success state carries the stored settings; when none are stored, nothing is posted.
      TwoFactorAuthentication authentication = twoFactorViewModel.authentication.getValue();
      if (authentication == null) {
          return;
      }
      mutableLiveData.setValue(new CustomState.Success(authentication));
  }

  @NotNull
  public final LiveData<TwoFactorAuthentication> getAuthentication() {
      return this.authentication;
  }

  @Nullable
  public final Disposable enableTwoFactor() {
      // With no stored settings, the method posts nothing and returns null.
      TwoFactorAuthentication authentication = this.authentication.getValue();
      Disposable disposable;
      if (authentication != null) {
          this.mutableStatus.setValue(EmptyState.Loading.INSTANCE);
          // A fresh UpdateJson means only the fields set below are sent, while the type and
          // password are copied from the stored value.
          TwoFactorAuthentication update = new TwoFactorAuthentication(authentication.getTwoFactorAuthenticationType(), new UpdateJson(), authentication.getPassword());
          Integer enabled = authentication.getUpdateJson().getTwoFactorAuthenticationEnabled();
          // If the enabled flag is null or 0, the type is forced to "email" and the flag stays
          // unset. If it is 1 with type "sms", the request carries the flag plus the phone and
          // country. If it is 1 with any other type, only the flag is sent.
          if (enabled == null || enabled.intValue() != 1) {
              update.setTwoFactorAuthenticationType("email");
          } else {
              update.getUpdateJson().setTwoFactorAuthenticationEnabled(Integer.valueOf(1));
              if (Intrinsics.areEqual(authentication.getTwoFactorAuthenticationType(), "sms")) {
                  update.getUpdateJson().setSmsPhone(authentication.getUpdateJson().getSmsPhone());
                  update.getUpdateJson().setCountry(authentication.getUpdateJson().getCountry());
              }
          }
          Disposable subscription = this.client.updateTwoFactorAuthentication(update).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> onEnableSuccess(this), error -> {
              onEnableError(this, error);
          });
          // addTo returns the same disposable, so the caller can cancel this request early.
          disposable = DisposableKt.addTo(subscription, this.getDisposables());
      } else {
          disposable = null;
      }
      return disposable;
  }

  @NotNull
  public final LiveData<EmptyState<Integer>> getStatus() {
      return this.status;
  }

  @NotNull
  public final LiveData<CustomState<TwoFactorAuthentication, Integer>> getVerifyResult() {
      return this.verifyResult;
  }

  public final void updateAuthentication(@NotNull Function1<? super TwoFactorAuthentication, TwoFactorAuthentication> function) {
      TwoFactorAuthentication twoFactorAuthentication = this.authentication.getValue();
      // With no stored value, the function is never invoked.
      if (twoFactorAuthentication == null) {
          return;
      }
      twoFactorAuthentication = function.invoke(twoFactorAuthentication);
      // setValue requires the main thread, so this method must be called from there.
      this.mutableAuthentication.setValue(twoFactorAuthentication);
  }

  public final void verifySecurityCode(@NotNull String securityCode) {
      // Loading is posted before subscribing, so observers see it before any result arrives.
      this.mutableVerifyResult.setValue(CustomState.Loading.instance);
      Disposable disposable = this.client.submitSecurityCode(securityCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> onVerifySuccess(this), error -> {
          onVerifyError(this, error);
      });
      DisposableKt.addTo(disposable, this.getDisposables());
  }
}
