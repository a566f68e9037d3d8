package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ViewToolbarBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenToolbar extends FrameLayout {
    @NotNull
    public final ViewToolbarBinding binding;

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenToolbar(@NotNull Context context) {
        this(context, null);
    }

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Receives the taps on the back arrow and on the text button. */
    public interface Listener {
        void onBackClick();

        /** Screens without a text button need not handle it. */
        default void onTextButtonClick() {
        }
    }

    /** The back arrow and the text button report to this listener. */
    public final void setListener(@Nullable Listener listener) {
        binding.imgBack.setOnClickListener(listener == null ? null : view -> listener.onBackClick());
        binding.btnText.setOnClickListener(listener == null ? null : view -> listener.onTextButtonClick());
    }

    public final void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    public final void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }
}
