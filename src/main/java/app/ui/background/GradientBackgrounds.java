/*
 * Builds a solid-colored rounded rectangle as a GradientDrawable and installs it either as a
 * view's background, through ViewBackground, or as a LinearLayout's divider; both apply methods
 * share createGradientDrawable, so they produce the same shape.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class GradientBackgrounds {

    public static void applyGradientBackground(View view, int gradientColor, int radiusPx, Integer widthPx) {
        Drawable drawable = createGradientDrawable(gradientColor, radiusPx, widthPx);
        ViewBackground.applyBackground(view, drawable);
    }

    public static void applyDividerDrawable(LinearLayout linearLayout, int gradientColor, int radiusPx,
                                            Integer widthPx) {
        linearLayout.setDividerDrawable(createGradientDrawable(gradientColor, radiusPx, widthPx));
    }

    public static GradientDrawable createGradientDrawable(int gradientColor, int radiusPx, Integer widthPx) {
        // Both stops share one color, so the gradient draws as a flat fill and the orientation has
        // no visible effect.
        int [] colors = { gradientColor, gradientColor};
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(radiusPx);
        // With null no intrinsic size is set; otherwise the intrinsic width is widthPx and the
        // intrinsic height is 0.
        if(widthPx != null) {
            shape.setSize(widthPx, 0);
        }
        return shape;
    }


}
