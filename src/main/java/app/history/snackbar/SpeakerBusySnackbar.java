/*
 * Shows a snackbar built from the speaker-busy layout that the user can close by hand. The
 * constructor passes that layout to CustomSnackbar, then hooks the layout's close icon to
 * onCloseClick, which dismisses the snackbar.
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

public final class SpeakerBusySnackbar extends CustomSnackbar {
    public SpeakerBusySnackbar(@NotNull Activity activity, @NotNull View rootView, @Nullable View anchor) {
        super(activity, rootView, anchor, R.layout.snackbar_speaker_busy);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Next, closeIcon is looked up in the layout and cast to ImageView, so the layout must
        // hold a view of that id and type or construction fails.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        ((ImageView)getLayoutView()
                .findViewById(R.id.closeIcon))
                .setOnClickListener(view -> onCloseClick(this, view));
    }


    /**
     * The click lambda passes the snackbar in as this$0; closing does nothing but dismiss.
     */
    public static final void onCloseClick(SpeakerBusySnackbar this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    // Default-argument constructor: the anchor is left null when bit 4 of the mask is set.
    public SpeakerBusySnackbar(Activity activity, View rootView, View anchor, int mask, DefaultConstructorMarker marker) {
        this(activity, rootView, (mask & 4) != 0 ? null : anchor);
    }
}
