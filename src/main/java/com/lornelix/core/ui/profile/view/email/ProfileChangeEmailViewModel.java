package com.lornelix.core.ui.profile.view.email;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.profile.TwoFactorAuthentication;
import com.lornelix.core.model.profile.UpdateJson;
import app.base.CameraSettingsViewModel;
import app.profile.api.ProfileRepository;
import app.util2.ServiceLocator;
import app.util2.CustomState;
import com.lornelix.mobotix.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001:\u0001\u0019B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00062\u0006\u0010\u0015\u001a\u00020\u0006J\u0016\u0010\u0016\u001a\u00020\u00132\u0006\u0010\u0017\u001a\u00020\u00062\u0006\u0010\u0018\u001a\u00020\u0006R\"\u0010\u0003\u001a\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0006\u0012\u0004\u0018\u00010\u00070\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\b\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\t0\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R%\u0010\f\u001a\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0006\u0012\u0004\u0018\u00010\u00070\u00050\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR#\u0010\u0010\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\t0\u00050\r\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u000f\u00a8\u0006\u001a", d2 = {"Lcom/lornelix/core/ui/profile/view/email/ProfileChangeEmailViewModel;", "Lcom/lornelix/core/ui/CompositeViewModel;", "()V", "_updateUserEmailResponse", "Landroidx/lifecycle/MutableLiveData;", "Lcom/lornelix/core/util/CustomState;", "", "Lcom/lornelix/core/ui/profile/view/email/ProfileChangeEmailViewModel$ErrorField;", "_verifyUserSecurityCodeResponse", "", "client", "Lcom/lornelix/core/ui/profile/api/ProfileClient;", "updateUserEmailResponse", "Landroidx/lifecycle/LiveData;", "getUpdateUserEmailResponse", "()Landroidx/lifecycle/LiveData;", "verifyUserSecurityCodeResponse", "getVerifyUserSecurityCodeResponse", "updateUserEmail", "", "email", "password", "verifyUserSecurityCode", "newEmail", "securityCode", "ErrorField", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ProfileChangeEmailViewModel extends CameraSettingsViewModel {
	@NotNull
	public final ProfileRepository client;
	@NotNull
	public final MutableLiveData<CustomState<String, Integer>> _verifyUserSecurityCodeResponse;
	@NotNull
	public final LiveData<CustomState<String, Integer>> verifyUserSecurityCodeResponse;
	@NotNull
	public final MutableLiveData<CustomState<String, ErrorField>> _updateUserEmailResponse;
	@NotNull
	public final LiveData<CustomState<String, ErrorField>> updateUserEmailResponse;
	
	@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"Lcom/lornelix/core/ui/profile/view/email/ProfileChangeEmailViewModel$ErrorField;", "", "(Ljava/lang/String;I)V", "PASSWORD", "EMAIL", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
	public enum ErrorField {
		PASSWORD,
		EMAIL
	}
	
	public ProfileChangeEmailViewModel() {
		ProfileRepository profileClient = new ProfileRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());
		this.client = profileClient;
		MutableLiveData<CustomState<String, Integer>> verifyResponse = new MutableLiveData<>();
		this._verifyUserSecurityCodeResponse = verifyResponse;
		this.verifyUserSecurityCodeResponse = verifyResponse;
		MutableLiveData<CustomState<String, ErrorField>> updateResponse = new MutableLiveData<>();
		this._updateUserEmailResponse = updateResponse;
		this.updateUserEmailResponse = updateResponse;
	}
	
	public static final void onSecurityCodeVerified(ProfileChangeEmailViewModel profileChangeEmailViewModel, String newEmail) {
		Intrinsics.checkNotNullParameter(profileChangeEmailViewModel, "this$0");
		Intrinsics.checkNotNullParameter(newEmail, "$newEmail");
		profileChangeEmailViewModel._verifyUserSecurityCodeResponse.postValue(new CustomState.Success(newEmail));
	}
	
	public static final void onSecurityCodeError(ProfileChangeEmailViewModel profileChangeEmailViewModel, Throwable throwable) {
		Intrinsics.checkNotNullParameter(profileChangeEmailViewModel, "this$0");
		profileChangeEmailViewModel._verifyUserSecurityCodeResponse.postValue(new CustomState.Error(Integer.valueOf(R.string.WrongSecurityCode)));
	}
	
	public static final void onEmailUpdated(ProfileChangeEmailViewModel profileChangeEmailViewModel, String email) {
		Intrinsics.checkNotNullParameter(profileChangeEmailViewModel, "this$0");
		Intrinsics.checkNotNullParameter(email, "$email");
		profileChangeEmailViewModel._updateUserEmailResponse.postValue(new CustomState.Success(email));
	}
	
	public static final void onEmailUpdateError(ProfileChangeEmailViewModel profileChangeEmailViewModel, Throwable throwable) {
		Intrinsics.checkNotNullParameter(profileChangeEmailViewModel, "this$0");
		if (throwable instanceof VMSError) {
			if (((VMSError) throwable).getCode().getCode() == 409) {
				profileChangeEmailViewModel._updateUserEmailResponse.postValue(new CustomState.Error(ErrorField.EMAIL));
				return;
			} else {
				profileChangeEmailViewModel._updateUserEmailResponse.postValue(new CustomState.Error(ErrorField.PASSWORD));
				return;
			}
		}
		profileChangeEmailViewModel._updateUserEmailResponse.postValue(new CustomState.Error(null));
	}
	
	@NotNull
	public final LiveData<CustomState<String, ErrorField>> getUpdateUserEmailResponse() {
		return this.updateUserEmailResponse;
	}
	
	@NotNull
	public final LiveData<CustomState<String, Integer>> getVerifyUserSecurityCodeResponse() {
		return this.verifyUserSecurityCodeResponse;
	}
	
	public final void updateUserEmail(@NotNull String email, @NotNull String password) {
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(password, "password");
		this._updateUserEmailResponse.postValue(CustomState.Loading.instance);
		Disposable disposable = this.client.updateTwoFactorAuthentication(new TwoFactorAuthentication("email", new UpdateJson(null, null, null, email), password)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> onEmailUpdated(this, email), throwable -> {
			onEmailUpdateError(this, throwable);
		});
		Intrinsics.checkNotNullExpressionValue(disposable, "client.postTwoFactorAuth\u2026         }\n            })");
		DisposableKt.addTo(disposable, getDisposables());
	}
	
	public final void verifyUserSecurityCode(@NotNull final String newEmail, @NotNull String securityCode) {
		Intrinsics.checkNotNullParameter(newEmail, "newEmail");
		Intrinsics.checkNotNullParameter(securityCode, "securityCode");
		this._verifyUserSecurityCodeResponse.postValue(CustomState.Loading.instance);
		Disposable disposable = this.client.submitSecurityCode(securityCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> onSecurityCodeVerified(this, newEmail), throwable -> {
			onSecurityCodeError(this, throwable);
		});
		Intrinsics.checkNotNullExpressionValue(disposable, "client.verifyTwoFactorAu\u2026rityCode))\n            })");
		DisposableKt.addTo(disposable, getDisposables());
	}
}
