package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TextFieldBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenTextField extends FrameLayout {
    @NotNull
    public final TextFieldBinding binding;

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextFieldBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Told about every change of the text. */
    public interface Listener {
        void onTextChanged(@NotNull String text);
    }

    public final void setValue(@Nullable String value) {
        binding.value.setText(value);
    }

    public final void setListener(@Nullable Listener listener) {
        binding.value.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (listener != null) listener.onTextChanged(s.toString());
            }
        });
    }

    public EenTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
