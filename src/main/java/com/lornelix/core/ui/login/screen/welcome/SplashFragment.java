package com.lornelix.core.ui.login.screen.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment;
import com.lornelix.mobotix.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/lornelix/core/ui/login/screen/welcome/SplashFragment;", "Lcom/lornelix/core/ui/login/screen/base/BaseLoginFragment;", "()V", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class SplashFragment extends BaseLoginFragment {
	@NotNull
	public static final String TAG = "SplashFragment";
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
	
	public SplashFragment() {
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
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();
	}
	
	@Override
	@Nullable
	public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…splash, container, false)");
		setRootView(inflate);
		((AnimatedImageView) getRootView().findViewById(R.id.iv_splash_loading)).startAnimation();
		return getRootView();
	}
}
