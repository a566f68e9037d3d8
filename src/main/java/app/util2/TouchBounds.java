/*
 * Tests whether a touch event lands inside a view's rectangle, using one static Rect that both
 * checks overwrite and setBounds can replace, so the Rect afterwards holds the last checked view's
 * bounds.
 */
package app.util2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchBounds {
    @NotNull
    public static Rect bounds = new Rect();
    @NotNull
    public static final TouchBounds instance = new TouchBounds();

    @NotNull
    public final Rect getBounds() {
        return bounds;
    }

    public final void setBounds(@NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        bounds = rect;
    }

    public final boolean containsTouch(@Nullable MotionEvent motionEvent, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null event counts as outside.
        if (motionEvent == null) {
            return false;
        }
        // The view's edges are relative to its parent; Rect.contains excludes the right and bottom
        // edges, and the event coordinates are truncated to int.
        bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        if (bounds.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            return true;
        }

        return false;
    }

    public final boolean containsTouchWithOffset(@Nullable MotionEvent motionEvent, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (motionEvent == null) {
            return false;
        }
        bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Treats event coordinates as local to the view: with left 100, a touch at x 20 is tested
        // as x 120.
        if (bounds.contains(((int) motionEvent.getX()) + bounds.left, ((int) motionEvent.getY()) + bounds.top)) {
            return true;
        }

        return false;
    }
}
