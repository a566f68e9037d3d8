package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.SingleSelectionRowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenSingleSelectionRow extends FrameLayout {
    @NotNull
    public final SingleSelectionRowBinding binding;

    public EenSingleSelectionRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SingleSelectionRowBinding.inflate(LayoutInflater.from(context), this, true);
        // The header may be given in XML as android:text.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setHeader(a.getString(0));
        a.recycle();
    }

    public void setHeader(@Nullable String header) {
        binding.header.setText(header);
    }

    /** Shows the selected mark while selected. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (binding != null) {
            binding.selectedIcon.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public EenSingleSelectionRow(@NotNull Context context) {
        this(context, null);
    }

    public EenSingleSelectionRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
