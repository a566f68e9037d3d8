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

    @NotNull
    public String getValue() {
        return binding.textField.getText().toString();
    }

    public void setValue(@Nullable String value) {
        binding.textField.setText(value);
    }

    /** Shows the message under the field, or hides it for null. */
    public void setError(@Nullable String error) {
        int visibility = error != null ? VISIBLE : GONE;
        binding.errorDesc.setText(error);
        binding.errorDesc.setVisibility(visibility);
        binding.errorIcon.setVisibility(visibility);
        binding.errorLine.setVisibility(visibility);
    }
}
