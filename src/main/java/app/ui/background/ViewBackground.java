/*
 * Sets a drawable as a view's background, replacing whatever background it had.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackground {
    public static void applyBackground(View view, Drawable backgroundDrawable) {
        view.setBackground(backgroundDrawable);
    }
}
