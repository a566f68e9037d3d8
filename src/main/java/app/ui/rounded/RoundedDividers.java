/*
 * Builds solid rounded-rectangle GradientDrawables and applies them as a view background or a
 * LinearLayout divider. applyDividerDrawable prefers a supplied drawable over the color and sizes
 * it only when it is a GradientDrawable.
 */
package app.ui.rounded;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class RoundedDividers {

    public static void applyGradientBackground(View view, int gradientColor, int radiusPx, int widthPx) {
        ViewBackground.applyBackground(view, createGradientDrawable(gradientColor, radiusPx, widthPx));
    }

    /**
     * A supplied GradientDrawable is resized and rounded in place and keeps its own color, so
     * dividerColor is used only when dividerDrawable is null; any other drawable type is installed
     * unchanged.
     */
    public static void applyDividerDrawable(LinearLayout linearLayout, int dividerColor, int dividerRadiusPx,
                                            int dividerWidthPx, Drawable dividerDrawable) {
        GradientDrawable gradientDrawable;
        if (dividerDrawable != null) {
            if (dividerDrawable instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) dividerDrawable;
                gradientDrawable.setSize(dividerWidthPx, 0);
                gradientDrawable.setCornerRadius(dividerRadiusPx);
            } else {
                linearLayout.setDividerDrawable(dividerDrawable);
                // We will not scale other drawable
                return;
            }
        } else {
            gradientDrawable = createGradientDrawable(dividerColor, dividerRadiusPx, dividerWidthPx);
        }
        linearLayout.setDividerDrawable(gradientDrawable);
    }

    public static GradientDrawable createGradientDrawable(int gradientColor, int radiusPx, int widthPx) {
        int [] colors = { gradientColor, gradientColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radiusPx);
        // Intrinsic width is widthPx and height 0; for a horizontal LinearLayout the divider's
        // width comes from this intrinsic width.
        drawable.setSize(widthPx, 0);
        return drawable;
    }

}
