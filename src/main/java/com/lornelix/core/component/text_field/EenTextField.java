/*
 * Header plus text input that reports a value only when an edit is finished. On the keyboard's
 * Done action or on loss of focus, commit validates the text and passes it to the listener if it
 * is both new and valid. committedText holds the last reported or programmatically set value, so
 * unchanged text is not reported twice. The text is saved in a Bundle under this view's own id and
 * restored without being reported.
 */
package com.lornelix.core.component.text_field;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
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
        // The header given in the layout (android:text), if any.
        android.content.res.TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        if (texts.hasValue(0)) setHeader(texts.getString(0));
        texts.recycle();
        binding.value.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.value.setOnEditorActionListener((v, actionId, event) -> {
            commit();
            // Returning false leaves the action unconsumed, so the field's default handling of it
            // still runs after the commit.
            return false;
        });
        // Leaving the field, for example by moving to another input, commits too; gaining focus
        // does nothing.
        binding.value.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commit();
            }
        });
    }

    // Every instance's input has the same id, so the text is kept under this view's own id
    // (a screen coming back from the back stack would otherwise give all its fields one text).
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        state.putString("text", getText());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("view"));
        // The text goes straight into the input and committedText is left alone; in a recreated
        // view it is null, so the first commit reports the restored text.
        binding.value.setText(bundle.getString("text", ""));
    }

    /** Receives the text when an edit is finished (IME action or focus lost) and is valid. */
    public interface Listener {
        default void onTextChanged(@NotNull String text) {
        }

        default void onValueChanged(@NotNull String text) {
        }
    }

    /** Tells whether a text may be committed; an invalid one is marked as an error instead. */
    public interface Validation {
        boolean isValid(@NotNull String text);
    }

    @Nullable
    private Listener listener;
    @Nullable
    private Validation validation;
    @Nullable
    private String committedText;

    private void commit() {
        String text = getText();
        // Unchanged text only clears a shown error. Example: with "10" committed, the user types
        // "12" and validation rejects it, so the error shows and "10" stays committed; typing "10"
        // again clears the error without a report.
        if (text.equals(committedText)) {
            binding.value.setError(null);
            return;
        }
        if (validation != null && !validation.isValid(text)) {
            // committedText stays as it was, so the same invalid text is checked again at the next
            // commit.
            binding.value.setError(getContext().getString(com.lornelix.mobotix.android.R.string.InvalidValue));
            return;
        }
        binding.value.setError(null);
        committedText = text;
        if (listener != null) {
            // Both callbacks get the same text, in this order; each has an empty default, so a
            // listener can implement either one.
            listener.onTextChanged(text);
            listener.onValueChanged(text);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setValidate(@Nullable Validation validation) {
        this.validation = validation;
    }

    /** Shows a value without reporting it as an edit. */
    public void setValue(@Nullable String value) {
        // Recording the value first means a later commit of unchanged text reports nothing; null
        // is taken as the empty text the input then holds.
        committedText = value != null ? value : "";
        binding.value.setText(value);
    }

    @NotNull
    public String getValue() {
        return getText();
    }

    @NotNull
    public String getText() {
        return binding.value.getText().toString();
    }

    @Nullable
    public String getHeader() {
        return binding.header.getText().toString();
    }

    public void setHeader(@Nullable String header) {
        binding.header.setText(header);
    }

    public void setHint(@Nullable String hint) {
        binding.value.setHint(hint);
    }

    public int getInputType() {
        return binding.value.getInputType();
    }

    public void setInputType(int inputType) {
        binding.value.setInputType(inputType);
    }

    public EenTextField(@NotNull Context context) {
        this(context, null);
    }

    public EenTextField(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
