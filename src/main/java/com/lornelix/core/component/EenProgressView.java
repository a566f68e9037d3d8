package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lornelix.core.databinding.ViewLoadingBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A loading indicator whose container visibility and progress bar state are always switched
 * together.
 */
public final class EenProgressView extends FrameLayout {
    @NotNull
    public final ViewLoadingBinding binding;

    @JvmOverloads
    public EenProgressView(@NotNull Context context,
                           @Nullable AttributeSet attributes,
                           int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);
        binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true);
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
     * true shows the container and starts the bar; false hides the container and the bar.
     */
    private final void changeLoadingUi(boolean isLoading) {
        View container = binding.progressBarContainer;
        container.setVisibility(isLoading ? VISIBLE : GONE);

        if (isLoading) {
            binding.progressBar.show();
        } else {
            binding.progressBar.hide();
        }
    }

    public final void hide() {
        changeLoadingUi(false);
    }

    public final void show() {
        changeLoadingUi(true);
    }
}
