/*
 * Shows a snackbar built from the speaker-connected layout with a hide action. The constructor
 * hands that layout to CustomSnackbar, then wires the layout's hide text to onHideClick, which
 * dismisses the snackbar.
 */
package app.history.snackbar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lornelix.mobotix.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeakerConnectedSnackbar extends CustomSnackbar {
    public SpeakerConnectedSnackbar(@NotNull Activity activity, @NotNull View rootView, @Nullable View anchor) {
        super(activity, rootView, anchor, R.layout.snackbar_speaker_connected);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The hideTextView lookup that follows casts to TextView, so the layout must contain a
        // view with that id and type or construction fails.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        ((TextView)getLayoutView()
                .findViewById(R.id.hideTextView))
                .setOnClickListener(view -> onHideClick(this, view));
    }

    /**
     * Target of the hide text's click lambda, which passes the snackbar explicitly as this$0;
     * hiding only dismisses it.
     */
    public static final void onHideClick(SpeakerConnectedSnackbar this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    // Default-argument constructor: the anchor is left null when bit 4 of the mask is set.
    public SpeakerConnectedSnackbar(Activity activity, View rootView, View anchor, int mask, DefaultConstructorMarker marker) {
        this(activity, rootView, (mask & 4) != 0 ? null : anchor);
    }
}
