package com.lornelix.core.ui.login.screen.reset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornelix.core.component.LoadingButtonView;
import com.lornelix.core.component.RoundedEditField;
import com.lornelix.core.model.VMSError;
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment;
import app.login.dispatcher.UserActionEvent;
import com.lornelix.core.ui.login.viewmodel.UserActionViewModel;
import app.imagecache.OnceValue;
import com.lornelix.mobotix.android.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H\u0002J&\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u000f\u001a\u00020\u0010H\u0016\u00a8\u0006\u0012", d2 = {"Lcom/lornelix/core/ui/login/screen/reset/ResetPasswordFragment;", "Lcom/lornelix/core/ui/login/screen/base/BaseLoginFragment;", "()V", "getBodyMessage", "", "body", "error", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "", "Companion", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ResetPasswordFragment extends BaseLoginFragment {
	@NotNull
	public static final String TAG = "ResetPasswordFragment";
	@NotNull
	public static final CompanionObject Companion = new CompanionObject(null);
	@NotNull
	public Map<Integer, View> views = new LinkedHashMap();
	
	public static final class CompanionObject {
		public CompanionObject() {
		}
		
		public CompanionObject(DefaultConstructorMarker marker) {
			this();
		}
	}
	
	public ResetPasswordFragment() {
		super();
	}
	
	@Override
	public void clearViews() {
		this.views.clear();
	}
	
	@Override
	@Nullable
	public View findViewById(int id) {
		Map<Integer, View> map = this.views;
		View view = map.get(Integer.valueOf(id));
		if (view == null) {
			View rootView = getView();
			if (rootView != null) {
				View findViewById = rootView.findViewById(id);
				if (findViewById != null) {
					map.put(Integer.valueOf(id), findViewById);
					return findViewById;
				}
			}
			view = null;
		}
		return view;
	}
	
	private final String getBodyMessage(String body, String error) {
		try {
			JSONObject data = new JSONObject(body).getJSONObject("data");
			JSONObject failedRequirements = data.getJSONObject("failed_requirements");
			Iterator<String> keys = failedRequirements.keys();
			Intrinsics.checkNotNullExpressionValue(keys, "failedRequirements.keys()");
			while (keys.hasNext()) {
				String description = failedRequirements.getJSONObject(keys.next()).getString("description");
				Intrinsics.checkNotNullExpressionValue(description, "failedRequirements.getJS….getString(\"description\")");
				error = description;
			}
		} catch (Exception e) {
			// Falls back to the given error message.
		}
		return error;
	}
	
	public static final void onSubmitClicked(ResetPasswordFragment resetPasswordFragment, View view) {
		Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
		if (((RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_confirm_password)).isValid()) {
			if (Intrinsics.areEqual((Object) ((RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_new_password)).getText(), (Object) ((RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_confirm_password)).getText())) {
				resetPasswordFragment.hideKeyboard();
				((LoadingButtonView) resetPasswordFragment.getRootView().findViewById(R.id.btn_submit_new_password)).startAnimation();
				String text = ((RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_confirm_password)).getText();
				UserActionViewModel loginViewModel = resetPasswordFragment.getLoginViewModel();
				String token = resetPasswordFragment.getLoginViewModel().getResetToken();
				Intrinsics.checkNotNull((Object) token);
				loginViewModel.sendEvent(new UserActionEvent.NewPasswordSubmitted(token, text));
				return;
			}
			RoundedEditField roundedEditField = (RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_confirm_password);
			String message = resetPasswordFragment.getString(R.string.PasswordsDoNotMatch);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.PasswordsDoNotMatch)");
			roundedEditField.setErrorAndShow(message);
		}
	}
	
	public static final void onCancelClicked(ResetPasswordFragment resetPasswordFragment, View view) {
		Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
		resetPasswordFragment.getLoginViewModel().sendEvent(UserActionEvent.NewPasswordCancelled.INSTANCE);
	}
	
	public static final void onErrorEvent(ResetPasswordFragment resetPasswordFragment, OnceValue<VMSError> event) {
		try {
			Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
			VMSError error = (VMSError) event.take();
			if (error != null) {
				((RoundedEditField) resetPasswordFragment.getRootView().findViewById(R.id.edit_confirm_password)).setErrorAndShow(resetPasswordFragment.getBodyMessage(error.getBody(), error.getGeneralMessage()));
				((LoadingButtonView) resetPasswordFragment.getRootView().findViewById(R.id.btn_submit_new_password)).restore(true);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	// Rethrows checked exceptions unchanged, without wrapping them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getLoginViewModel().getErrorEvent().removeObservers(this);
		getLoginViewModel().getErrorEvent().observe(this, event -> onErrorEvent(this, event));
	}
	
	@Override
	@Nullable
	public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_reset_password, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…ssword, container, false)");
		setRootView(inflate);
		LoadingButtonView loadingButtonView = (LoadingButtonView) getRootView().findViewById(R.id.btn_submit_new_password);
		loadingButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ResetPasswordFragment.onSubmitClicked(ResetPasswordFragment.this, view);
			}
		});
		LoadingButtonView loadingButtonView2 = (LoadingButtonView) getRootView().findViewById(R.id.btn_cancel_reset_password);
		loadingButtonView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ResetPasswordFragment.onCancelClicked(ResetPasswordFragment.this, view);
			}
		});
		return getRootView();
	}
}
