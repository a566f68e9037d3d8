package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ViewButtonBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenButton extends FrameLayout {
    @NotNull
    public final ViewButtonBinding binding;

    public EenButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // The header given in the layout (android:text), if any.
        android.content.res.TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        if (texts.hasValue(0)) setHeader(texts.getString(0));
        texts.recycle();
    }

    @NotNull
    public final String getHeader() {
        return binding.header.getText().toString();
    }

    public final void setHeader(@Nullable String header) {
        binding.header.setText(header);
    }

    public final boolean getEnable() {
        return binding.button.isEnabled();
    }

    /** A disabled button is dimmed and takes no clicks. */
    public final void setEnable(boolean enable) {
        binding.button.setEnabled(enable);
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.5f);
    }

    public EenButton(@NotNull Context context) {
        this(context, null);
    }

    public EenButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
