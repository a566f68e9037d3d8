package com.lornelix.core.ui.settings.bridge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.BridgeSettingsBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\r"}, d2 = {"Lcom/lornelix/core/ui/settings/bridge/BridgeSettingsActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "binding", "Lcom/lornelix/core/databinding/BridgeSettingsBinding;", "getBinding", "()Lcom/lornelix/core/databinding/BridgeSettingsBinding;", "setBinding", "(Lcom/lornelix/core/databinding/BridgeSettingsBinding;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class BridgeSettingsActivity extends AppCompatActivity {
    public BridgeSettingsBinding binding;
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @NotNull
    public final BridgeSettingsBinding getBinding() {
        BridgeSettingsBinding bridgeSettingsBinding = this.binding;
        if (bridgeSettingsBinding != null) {
            return bridgeSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(@NotNull BridgeSettingsBinding bridgeSettingsBinding) {
        Intrinsics.checkNotNullParameter(bridgeSettingsBinding, "<set-?>");
        this.binding = bridgeSettingsBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        BridgeSettingsBinding inflate = BridgeSettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks a view up by id, caching every view that was found.
    @Nullable
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
