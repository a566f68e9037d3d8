/*
 * Image view that tints itself with the theme's colorPrimary while selected and clears its colour
 * filter when deselected.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.DisplayUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectableImageView extends AppCompatImageView {
    @JvmOverloads
    public SelectableImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @JvmOverloads
    public SelectableImageView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public SelectableImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setSelected(boolean selected) {
        // The base selected state is set before the tint changes, so the view's state and its tint
        // switch in the same call.
        super.setSelected(selected);
        if (selected) {
            DisplayUtils displayUtils = DisplayUtils.instance;
            Context context = getContext();
            // The int that resolveThemeAttr returns is used as the filter colour.
            setColorFilter(displayUtils.resolveThemeAttr(context, android.R.attr.colorPrimary));
        } else {
            // Removes any colour filter, including one set by other code while the view was
            // selected.
            clearColorFilter();
        }
    }
}
