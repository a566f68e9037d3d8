/*
 * Rounded text field with an error line beneath it; callers reach its other views through the
 * public binding. Text is handed out trimmed, and setError shows or hides the error text and icon
 * together.
 */
package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.RoundedConditionTextFieldBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenRoundedConditionTextField extends FrameLayout {
    @NotNull
    public final RoundedConditionTextFieldBinding binding;

    public EenRoundedConditionTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RoundedConditionTextFieldBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenRoundedConditionTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenRoundedConditionTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The typed text, trimmed. */
    @NotNull
    public String getText() {
        // Example: "  abc " returns "abc", and a field holding only spaces returns an empty
        // string.
        return binding.textField.getText().toString().trim();
    }

    /** Shows an error under the field; null hides it. */
    public void setError(@Nullable String error) {
        binding.errorDesc.setText(error);
        // Null hides with GONE, so the hidden error takes no space.
        binding.errorDesc.setVisibility(error == null ? GONE : VISIBLE);
        binding.errorIcon.setVisibility(error == null ? GONE : VISIBLE);
    }
}
