package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.ui.binding.SwitchRowBinding2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenSwitchRow extends FrameLayout {
    @NotNull
    public final SwitchRowBinding2 binding;

    public EenSwitchRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SwitchRowBinding2.inflate(LayoutInflater.from(context), this, true);
        // The header given in the layout (android:text), if any.
        android.content.res.TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        if (texts.hasValue(0)) setHeader(texts.getString(0));
        texts.recycle();
    }

    @Nullable
    public String getHeader() {
        return binding.header.getText().toString();
    }

    public void setHeader(@Nullable String header) {
        binding.header.setText(header);
    }

    public final void setSecondaryText(@Nullable String text) {
        binding.secondaryText.setText(text);
    }

    public boolean isChecked() {
        return binding.itemSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        binding.itemSwitch.setChecked(checked);
    }

    public final void setIcon(@androidx.annotation.DrawableRes int iconRes) {
        binding.icon.setImageResource(iconRes);
    }

    /** Tints the icon with a colour resource. */
    public final void setIconColorFilter(@androidx.annotation.ColorRes int colorRes) {
        binding.icon.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }

    /** Reports the switch's changes, by the user or by setChecked; null removes the listener. */
    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener listener) {
        binding.itemSwitch.setOnCheckedChangeListener(listener);
    }

    public EenSwitchRow(@NotNull Context context) {
        this(context, null);
    }

    public EenSwitchRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
