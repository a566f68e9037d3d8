package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.DownloadItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenDownloadRow extends FrameLayout {
    @NotNull
    public final DownloadItemBinding binding;

    public EenDownloadRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DownloadItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenDownloadRow(@NotNull Context context) {
        this(context, null);
    }

    public EenDownloadRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
