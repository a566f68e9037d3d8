package com.lornelix.core.ui.camera_settings.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockableScrollView extends ScrollView {
    public LockableScrollView(@NotNull Context context) {
        this(context, null);
    }

    public LockableScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
