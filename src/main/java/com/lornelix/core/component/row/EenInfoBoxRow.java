/*
 * A FrameLayout row that inflates an info-box layout into itself and, through bind, shows one text
 * taken from a string resource. Child views found by id can be cached with findCachedViewById, and
 * clearViewCache empties that cache.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import app.ui.binding.ViewInfoBoxRowBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenInfoBoxRow extends FrameLayout {
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    @NotNull
    public final ViewInfoBoxRowBinding binding;

    @JvmOverloads
    public EenInfoBoxRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors end here, with null attributes and 0 as defStyleAttr.
        super(context, attrs, defStyleAttr);

        binding = ViewInfoBoxRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenInfoBoxRow(@NotNull Context context) {
        this(context, null);
    }

    public EenInfoBoxRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void bind(@StringRes int infoResId) {
        // The string is resolved with the view's context each time bind runs, and it replaces any
        // earlier text.
        binding.infoText.setText(getContext().getString(infoResId));
    }

    // Looks up a child view by id and caches it.
    @Nullable
    public View findCachedViewById(int resId) {
        // Only views that were found are cached, so an unknown id returns null and is searched
        // again next time.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    // Empties the cache of looked up child views.
    public void clearViewCache() {
        viewCache.clear();
    }
}
