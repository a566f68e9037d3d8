/*
 * A selectable row with a title, a checkbox and an optional camera preview. The caller sets each
 * part through setters backed by the inflated binding.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.briderio.renderer.BriderioRenderer;
import app.ui.binding.MultipleSelectionRowBinding;

import com.lornelix.core.model.device.Viewport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenMultipleSelectionRow extends FrameLayout {
    @NotNull
    public final MultipleSelectionRowBinding binding;

    public EenMultipleSelectionRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MultipleSelectionRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenMultipleSelectionRow(@NotNull Context context) {
        this(context, null);
    }

    public EenMultipleSelectionRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(@Nullable String title) {
        binding.title.setText(title);
    }

    /** Shows the latest preview of the camera (through the dewarper for a viewport). */
    public void setImageForDeviceId(@NotNull String deviceId, @Nullable BriderioRenderer dewarper, @Nullable Viewport viewport) {
        // This is the only place that changes the preview container's visibility. Nothing in this
        // class hides it again.
        binding.devicePreviewContainer.setVisibility(VISIBLE);
        // The viewport and dewarper are handed to the preview view as given, and either may be
        // null.
        binding.previewView.loadForDeviceId(deviceId, null, viewport, dewarper);
    }

    public void setChecked(boolean checked) {
        // Sets only the checkbox. The row keeps no checked state of its own.
        binding.checkBox.setChecked(checked);
    }
}
