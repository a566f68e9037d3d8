/*
 * Row view that inflates its layout binding into itself and exposes that binding publicly; callers
 * fill the row through the binding's views, as the class has no setters of its own.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TextImageRowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenTextImageRow extends FrameLayout {
    @NotNull
    public final TextImageRowBinding binding;

    public EenTextImageRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextImageRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Code-created rows pass null attributes and style 0 to the three-argument constructor, which
     * does the inflation.
     */
    public EenTextImageRow(@NotNull Context context) {
        this(context, null);
    }

    public EenTextImageRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
