package com.lornelix.core.component;

import android.content.Context;
import android.graphics.Bitmap;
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
        binding.snapshotContainer.setOnClickListener(v -> {
            if (listener != null) listener.onPreviewClick();
        });
        binding.btnText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSaveClick();
                listener.onDoneClick();
            }
        });
        binding.imgMore.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(v);
        });
    }

    /**
     * What the toolbar's buttons do; every method does nothing unless overridden.
     */
    public interface Listener {
        default void onBackClick() {
        }

        /** The snapshot was tapped. */
        default void onPreviewClick() {
        }

        /** The text button was tapped (it reads Save or Done). */
        default void onSaveClick() {
        }

        default void onDoneClick() {
        }

        default void onToolbarAttached(@NotNull EenToolbar toolbar) {
        }

        default void onFilterClick() {
        }

        default void onSettingsClick() {
        }

        default void onCloseClick() {
        }

        default void onMoreClick(@NotNull View view) {
        }

        default void onRefreshClick() {
        }

        default void onHelpClick() {
        }

        default void onTitleChanged(@NotNull String title) {
        }
    }

    @Nullable
    private Listener listener;

    @Nullable
    public Listener getListener() {
        return listener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onToolbarAttached(this);
        }
    }

    public void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    public void setSnapshotBitmap(@Nullable Bitmap bitmap) {
        binding.snapshot.setImageBitmap(bitmap);
    }

    public boolean getShowSnapshot() {
        return binding.snapshotContainer.getVisibility() == View.VISIBLE;
    }

    public void setShowSnapshot(boolean show) {
        binding.snapshotContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the text button (Save, Done) can be tapped. */
    public boolean isTextBtnEnabled() {
        return binding.btnText.isEnabled();
    }

    public void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }

    public EenToolbar(@NotNull Context context) {
        this(context, null);
    }

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
