package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ConditionTextFieldBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenConditionTextField extends FrameLayout {
    @NotNull
    public final ConditionTextFieldBinding binding;

    public EenConditionTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ConditionTextFieldBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenConditionTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenConditionTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
