package com.lornelix.core.component.row;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.ui.binding.ViewSwitchRowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenSwitchRow extends FrameLayout {
    @NotNull
    public final ViewSwitchRowBinding binding;

    public EenSwitchRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewSwitchRowBinding.inflate(LayoutInflater.from(context), this, true);
        // The header may be given in XML as android:text.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setHeader(a.getString(0));
        a.recycle();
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

    // Every row's switch has the same id: its state is not saved, the screen sets it (restored, one
    // row's state would land in all of them and fire their listeners).
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /** A listener on the row hears a tap on its switch too; the switch then shows what the listener sets. */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        super.setOnClickListener(listener);
        binding.itemSwitch.setOnClickListener(listener == null ? null : v -> {
            binding.itemSwitch.toggle();
            listener.onClick(this);
        });
    }

    public EenSwitchRow(@NotNull Context context) {
        this(context, null);
    }

    public EenSwitchRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
