/*
 * Text field with a header and a condition line beneath it; the line's description, icon and
 * divider are shown or hidden together. The constructor inflates the binding, takes the header
 * from the layout XML and adds a watcher that passes each new text to doOnTextChanged. This view
 * saves its own state as a Bundle of the base view state plus the text. getText and getValue read
 * the same field, and setText and setValue write it.
 */
package com.lornelix.core.component.text_field;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.ConditionTextFieldBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenConditionTextField extends FrameLayout {
    @NotNull
    public final ConditionTextFieldBinding binding;

    public EenConditionTextField(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ConditionTextFieldBinding.inflate(LayoutInflater.from(context), this, true);
        // The header given in the layout (android:text), if any.
        android.content.res.TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Without the attribute, the header keeps what the inflated layout gives it.
        if (texts.hasValue(0)) setHeader(texts.getString(0));
        texts.recycle();
        binding.textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback is read at each change, so one set after construction still hears
                // edits, including text set through setText, setValue or a restore.
                if (doOnTextChanged != null) {
                    doOnTextChanged.invoke(s.toString());
                }
            }
        });
    }

    // Every instance's inner field has the same id, so the text is kept under this view's own id
    // (a screen coming back from the back stack would otherwise give all its fields one text).
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this view's own state; the children, the inner field among them, store
        // nothing here.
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
        // The cast holds because thawing self only hands back what onSaveInstanceState put under
        // this view's id, and that method returns a Bundle.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("view"));
        // A missing text restores as an empty field; the restore passes through the watcher, so
        // doOnTextChanged fires if it is set.
        setText(bundle.getString("text", ""));
    }

    /** Called with the new text after every change; null for none. */
    @Nullable
    private Function1<? super String, Unit> doOnTextChanged;

    @Nullable
    public Function1<? super String, Unit> getDoOnTextChanged() {
        return doOnTextChanged;
    }

    public void setDoOnTextChanged(@Nullable Function1<? super String, Unit> doOnTextChanged) {
        this.doOnTextChanged = doOnTextChanged;
    }

    @Nullable
    public String getHeader() {
        return binding.header.getText().toString();
    }

    public void setHeader(@Nullable String header) {
        binding.header.setText(header);
    }

    public void setText(@NotNull String text) {
        binding.textField.setText(text);
    }

    @NotNull
    public String getText() {
        return binding.textField.getText().toString();
    }

    public int getImeAction() {
        // Returns the field's whole IME options value, which can hold flags besides the action.
        return binding.textField.getImeOptions();
    }

    public void setImeAction(int imeAction) {
        binding.textField.setImeOptions(imeAction);
    }

    public void setHint(@Nullable String hint) {
        binding.textField.setHint(hint);
    }

    /** Shows the condition (error) text under the field. */
    public void showConditionText(@NotNull String text) {
        // This only shows the line; setError(null) hides it again.
        binding.errorDesc.setText(text);
        binding.errorDesc.setVisibility(View.VISIBLE);
        binding.errorIcon.setVisibility(View.VISIBLE);
        binding.errorLine.setVisibility(View.VISIBLE);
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
        // Example: setError("Too short") shows all three parts with that text; setError(null)
        // makes them GONE, taking their space out of the layout.
        int visibility = error != null ? VISIBLE : GONE;
        binding.errorDesc.setText(error);
        binding.errorDesc.setVisibility(visibility);
        binding.errorIcon.setVisibility(visibility);
        binding.errorLine.setVisibility(visibility);
    }
}
