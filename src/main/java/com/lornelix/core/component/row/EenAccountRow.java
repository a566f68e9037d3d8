package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.AccountRowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenAccountRow extends FrameLayout {
    @NotNull
    public final AccountRowBinding binding;

    public EenAccountRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AccountRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenAccountRow(@NotNull Context context) {
        this(context, null);
    }

    public EenAccountRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
