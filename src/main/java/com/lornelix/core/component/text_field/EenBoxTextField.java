package com.lornelix.core.component.text_field;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
        binding.textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChanged(s.toString());
            }
        });
    }

    @Nullable
    private Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @NotNull
    public String getText() {
        return binding.textField.getText().toString();
    }

    public void setText(@Nullable String text) {
        binding.textField.setText(text);
    }

    /** Hears every change of the text. */
    public interface Listener {
        void onTextChanged(@Nullable String text);
    }

    public EenBoxTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenBoxTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
