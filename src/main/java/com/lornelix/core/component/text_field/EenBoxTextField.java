package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TextFieldBoxBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenBoxTextField extends FrameLayout {
    @NotNull
    public final TextFieldBoxBinding binding;

    public EenBoxTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextFieldBoxBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The typed text. */
    @NotNull
    public final String getText() {
        return binding.textField.getText().toString();
    }

    public final void setText(@Nullable String text) {
        binding.textField.setText(text);
    }

    public EenBoxTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenBoxTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
