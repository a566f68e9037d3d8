/*
 * Builds alert dialogs whose window background is a rounded drawable inset 60 pixels on the left
 * and right. Only create is changed; every other builder step works as in AlertDialog.Builder.
 */
package h.d.a.c0.b.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.lornelix.mobotix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A custom alert dialog that has rounding and has a padding on the left and the right
 */
public final class RoundedDialogBuilder extends AlertDialog.Builder {
    public RoundedDialogBuilder(@Nullable Context context) {
        super(context);
    }

    @NotNull
    @Override public AlertDialog create() {
        final AlertDialog dialog = super.create();
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.dialog_rounded_bg);
        // InsetDrawable takes left, top, right, bottom in pixels, not density-independent units,
        // so the side margin looks narrower on denser screens.
        InsetDrawable inset = new InsetDrawable(background, 60, 0, 60, 0);
        Window window = dialog.getWindow();
        // If the dialog has no window, it keeps its default background.
        if (window != null) {
            window.setBackgroundDrawable(inset);
        }
        return dialog;
    }
}
