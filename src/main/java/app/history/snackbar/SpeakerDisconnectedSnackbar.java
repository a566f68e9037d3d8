/*
 * Shows a snackbar built from the speaker-disconnected layout that the user can close. The
 * constructor gives that layout to CustomSnackbar, then attaches a listener to the layout's close
 * icon that routes to onCloseClick, which dismisses the snackbar.
 */
package app.history.snackbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lornelix.mobotix.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeakerDisconnectedSnackbar extends CustomSnackbar {
    public SpeakerDisconnectedSnackbar(@NotNull Activity activity, @NotNull View rootView, @Nullable View anchor) {
        super(activity, rootView, anchor, R.layout.snackbar_speaker_disconnected);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // After these checks closeIcon is found in the layout and cast to ImageView, so the layout
        // needs a view of that id and type or construction fails.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        ((ImageView)getLayoutView()
                .findViewById(R.id.closeIcon))
                .setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Called from the close icon's lambda with the snackbar as this$0; the only effect is dismiss.
     */
    public static final void onCloseClick(SpeakerDisconnectedSnackbar this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    // Default-argument constructor: the anchor is left null when bit 4 of the mask is set.
    public SpeakerDisconnectedSnackbar(Activity activity, View rootView, View anchor, int mask, DefaultConstructorMarker marker) {
        this(activity, rootView, (mask & 4) != 0 ? null : anchor);
    }
}
