/*
 * Loading indicator whose show and hide both go through changeLoadingUi, which sets the progress
 * container's visibility and starts or stops the progress bar's animation in the same call, so the
 * two stay in step.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.LoadingViewBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenProgressView extends FrameLayout {
    @NotNull
    public final LoadingViewBinding binding;

    @JvmOverloads
    public EenProgressView(@NotNull Context context,
                           @Nullable AttributeSet attributes,
                           int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);
        binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @JvmOverloads
    public EenProgressView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public EenProgressView(@NotNull Context context, @Nullable AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Visible goes with a running animation and gone with a stopped one; calling show twice simply
     * starts the animation again.
     */
    private final void changeLoadingUi(boolean isLoading) {
        View container = binding.progressBarContainer;
        container.setVisibility(isLoading ? VISIBLE : GONE);

        if (isLoading) {
            binding.progressBar.startAnimation();
        } else {
            binding.progressBar.stopAnimation();
        }
    }

    public final void hide() {
        changeLoadingUi(false);
    }

    public final void show() {
        changeLoadingUi(true);
    }
}
