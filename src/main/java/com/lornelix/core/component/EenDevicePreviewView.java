package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.DevicePreviewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenDevicePreviewView extends FrameLayout {
    @NotNull
    public final DevicePreviewBinding binding;

    public EenDevicePreviewView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DevicePreviewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenDevicePreviewView(@NotNull Context context) {
        this(context, null);
    }

    public EenDevicePreviewView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
