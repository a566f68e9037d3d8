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

/**
 * The app's top bar: back or menu button on the start side, a header, a text button, search,
 * custom and more buttons on the end side. Clicks go to the {@link Listener}.
 */
public final class EenToolbar extends FrameLayout {
    @NotNull
    public final ViewToolbarBinding binding;

    @Nullable
    private Listener listener;

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imgBack.setOnClickListener(v -> { if (listener != null) listener.onBackClick(); });
        binding.imgMenu.setOnClickListener(v -> { if (listener != null) listener.onMenuClick(); });
        binding.imgMore.setOnClickListener(v -> { if (listener != null) listener.onMoreClick(v); });
        binding.imgCustom.setOnClickListener(v -> { if (listener != null) listener.onCustomClick(); });
        binding.btnText.setOnClickListener(v -> { if (listener != null) listener.onTextButtonClick(); });
        binding.imgSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchClick(this);
                listener.onSearchClick();
            }
        });
        binding.searchClearClickArea.setOnClickListener(v -> clearSearch());
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onSearchQueryChange(s.toString());
            }
        });
    }

    public EenToolbar(@NotNull Context context) {
        this(context, null);
    }

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    public Listener getListener() {
        return listener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @NotNull
    public String getHeaderText() {
        return binding.header.getText().toString();
    }

    public void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    public void setShowBack(boolean show) {
        binding.imgBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowMenu(boolean show) {
        binding.imgMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowMore(boolean show) {
        binding.imgMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowCustom(boolean show) {
        binding.imgCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTextButtonText(@Nullable String text) {
        binding.btnText.setText(text);
        binding.btnText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }

    /** Empties the search field; the listener hears the empty query. */
    public void clearSearch() {
        binding.searchBar.setText("");
    }

    /** Toolbar clicks; every method does nothing unless the host overrides it. */
    public interface Listener {
        default void onBackClick() {
        }

        default void onMenuClick() {
        }

        default void onMoreClick(@NotNull View view) {
        }

        default void onCustomClick() {
        }

        default void onTextButtonClick() {
        }

        default void onSearchClick(@NotNull EenToolbar toolbar) {
        }

        default void onSearchClick() {
        }

        default void onSearchQueryChange(@NotNull String value) {
        }
    }
}
