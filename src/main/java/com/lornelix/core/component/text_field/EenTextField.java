package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TextFieldBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenTextField extends FrameLayout {
    @NotNull
    public final TextFieldBinding binding;

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextFieldBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
