package com.lornelix.core.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
        binding.imgBack.setOnClickListener(v -> { if (listener != null) listener.onBackClick(); });
        binding.btnText.setOnClickListener(v -> { if (listener != null) listener.onTextButtonClick(); });
        binding.imgCustom.setOnClickListener(v -> { if (listener != null) listener.onCustomClick(); });
        binding.imgMenu.setOnClickListener(v -> { if (listener != null) listener.onFilterClick(); });
        binding.imgMore.setOnClickListener(v -> { if (listener != null) listener.onMoreClick(v); });
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onSearchQueryChanged(s.toString());
            }
        });
    }

    /** What the toolbar's buttons report; a screen overrides the ones it shows. */
    public interface Listener {
        default void onBackClick() {
        }

        default void onTextButtonClick() {
        }

        default void onFilterClick() {
        }

        default void onCustomClick() {
        }

        default void onMoreClick(@NotNull View view) {
        }

        default void onSearchQueryChanged(@NotNull String value) {
        }
    }

    @Nullable
    private Listener listener;

    @Nullable
    public final Listener getListener() {
        return listener;
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public final void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    /** Enables or disables the text button (e.g. Save). */
    public final void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }

    public final void setShowCustom(boolean show) {
        binding.imgCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The custom action's image (e.g. a filter or restart icon). */
    @NotNull
    public final ImageView getCustomImageView() {
        return binding.imgCustom;
    }

    public final void setCustomSrc(int drawableRes) {
        binding.imgCustom.setImageResource(drawableRes);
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
