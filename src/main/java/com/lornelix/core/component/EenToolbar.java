package com.lornelix.core.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
        binding.imgBack.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
        });
        binding.imgMenu.setOnClickListener(v -> {
            if (listener != null) listener.onNavigationIconClick();
        });
        binding.btnText.setOnClickListener(v -> {
            if (listener != null) listener.onTextButtonClick();
        });
        binding.imgCustom.setOnClickListener(v -> {
            if (listener != null) listener.onShareClick();
        });
        // The search button opens the search bar; clearing empties it, which reports "".
        binding.imgSearch.setOnClickListener(v -> binding.searchContainer.setVisibility(View.VISIBLE));
        binding.searchClearClickArea.setOnClickListener(v -> binding.searchBar.setText(""));
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onSearchValueChange(s.toString());
            }
        });
    }

    /** What a screen hears from its toolbar; every method does nothing unless overridden. */
    public interface Listener {
        default void onBackClick() {
        }

        /** The navigation (menu) icon: screens with a side drawer open it. */
        default void onNavigationIconClick() {
        }

        default void onTextButtonClick() {
        }

        default void onShareClick() {
        }

        default void onSearchValueChange(@NotNull String value) {
        }
    }

    @Nullable
    private Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    public boolean getShowSearchButton() {
        return binding.imgSearch.getVisibility() == View.VISIBLE;
    }

    public void setShowSearchButton(boolean show) {
        binding.imgSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean getShowTextButton() {
        return binding.btnText.getVisibility() == View.VISIBLE;
    }

    public void setShowTextButton(boolean show) {
        binding.btnText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isTextBtnEnabled() {
        return binding.btnText.isEnabled();
    }

    public void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }

    /** The text typed in the search bar ("" when empty). */
    @NotNull
    public String getSearchBarValue() {
        return binding.searchBar.getText().toString();
    }

    public EenToolbar(@NotNull Context context) {
        this(context, null);
    }

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
