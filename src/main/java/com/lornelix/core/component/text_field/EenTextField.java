package com.lornelix.core.component.text_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TextFieldBinding;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenTextField extends FrameLayout {
    @NotNull
    public final TextFieldBinding binding;

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextFieldBinding.inflate(LayoutInflater.from(context), this, true);
        // An edit is handed on when the field is left or the keyboard's action key is pressed.
        binding.value.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) commitValue();
        });
        binding.value.setOnEditorActionListener((v, actionId, event) -> {
            commitValue();
            return false;
        });
    }

    /** Hears the value the user entered, once it passed validation. */
    public interface Listener {
        void onValueChanged(@NotNull String text);
    }

    @Nullable
    private Listener listener;
    @Nullable
    private Function1<? super String, Boolean> validate;
    @NotNull
    private String committedValue = "";

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /** A rejected entry is replaced by the last accepted value. */
    public void setValidate(@Nullable Function1<? super String, Boolean> validate) {
        this.validate = validate;
    }

    @NotNull
    public String getValue() {
        return binding.value.getText().toString();
    }

    public void setValue(@NotNull String value) {
        committedValue = value;
        binding.value.setText(value);
    }

    private void commitValue() {
        String text = getValue();
        if (text.equals(committedValue)) return;
        if (validate != null && !validate.invoke(text)) {
            binding.value.setText(committedValue);
            return;
        }
        committedValue = text;
        if (listener != null) listener.onValueChanged(text);
    }

    public EenTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
