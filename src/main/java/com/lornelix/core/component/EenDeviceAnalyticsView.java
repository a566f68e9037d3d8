/*
 * Inflates the device analytics layout into itself and exposes it only through binding; it keeps
 * no state, so callers fill the counters through the binding's views.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.DeviceAnalyticsBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenDeviceAnalyticsView extends FrameLayout {
    @NotNull
    public final DeviceAnalyticsBinding binding;

    public EenDeviceAnalyticsView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout to this frame, so no addView call follows.
        binding = DeviceAnalyticsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenDeviceAnalyticsView(@NotNull Context context) {
        this(context, null);
    }

    public EenDeviceAnalyticsView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
