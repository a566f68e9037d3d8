/*
 * Adds helper checks on Android RectF, with the receiver passed as the first argument.
 */
package app.rect;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RectUtils {
    public static final boolean intersects(@NotNull RectF rectF, @NotNull RectF rectF2) {
        Intrinsics.checkNotNullParameter(rectF, "<this>");
        Intrinsics.checkNotNullParameter(rectF2, "rect");
        // RectF.intersects compares strictly, so (0,0,10,10) and (10,0,20,10) give false because
        // they only share the edge at x=10.
        return rectF.intersects(rectF2.left, rectF2.top, rectF2.right, rectF2.bottom);
    }

    // True when one side of the first rect lies on the opposite side of the second.
    public static final boolean touchesEdge(@NotNull RectF rectF, @NotNull RectF rectF2) {
        Intrinsics.checkNotNullParameter(rectF, "<this>");
        Intrinsics.checkNotNullParameter(rectF2, "rect");
        // Compares exact floats and ignores the other axis: (0,0,10,10) against (10,50,20,60)
        // gives true.
        return rectF.right == rectF2.left || rectF.top == rectF2.bottom || rectF.left == rectF2.right || rectF.bottom == rectF2.top;
    }
}
