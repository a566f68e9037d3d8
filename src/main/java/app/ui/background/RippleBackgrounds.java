/*
 * Creates touch-feedback backgrounds for views: the theme's selectable-item drawable, a
 * StateListDrawable of flat colors, or a rectangular RippleDrawable with an optional resting color
 * beneath it. The state-list and ripple builders take the same pair of arguments, a feedback color
 * and an optional resting color.
 */
package app.ui.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

public class RippleBackgrounds {

    public static void applySelectableBackground(Context context, View view) {
        // The drawable is read before recycle because a TypedArray can't be used once recycled; if
        // the theme lacks the attribute the drawable is null and the view's background is removed.
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawableFromTheme = ta.getDrawable(0);
        ta.recycle();
        ViewBackground.applyBackground(view, drawableFromTheme);
    }

    /**
     * StateListDrawable picks the first added entry whose states match, so pressed wins over
     * focused and focused over activated; the empty state set matches anything and is added last
     * as the fallback, and without it a view in none of those states draws nothing.
     */
    public static StateListDrawable createStateListDrawable(int pressedColor, Integer activatedBackgroundColor) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed},
            new ColorDrawable(pressedColor));
        sld.addState(new int[] {android.R.attr.state_focused},
            new ColorDrawable(pressedColor));
        sld.addState(new int[] {android.R.attr.state_activated},
            new ColorDrawable(pressedColor));
        if (activatedBackgroundColor != null) {
            sld.addState(new int[] {},
                new ColorDrawable(activatedBackgroundColor));
        }
        return sld;
    }

    public static void applyRippleBackground(View view, int rippleColor) {
        applyRippleBackground(view, rippleColor, null);
    }

    public static void applyRippleBackground(View view, int rippleColor, Integer activatedBackgroundColor) {
        final Drawable rippleDrawable = createRippleDrawable(rippleColor, activatedBackgroundColor);
        view.setBackground(rippleDrawable);
    }

    public static Drawable createRectDrawable(int color) {
        ShapeDrawable rectShapeDrawable = new ShapeDrawable(new RectShape());
        rectShapeDrawable.getPaint().setColor(color);
        return rectShapeDrawable;
    }

    @android.annotation.TargetApi(21)
    public static Drawable createRippleDrawable(int rippleColor, Integer activatedBackgroundColor) {
        ColorStateList colorStateList = createColorStateList(rippleColor);

        final Drawable content;
        final Drawable mask;
        // Without a resting color the ripple has no content and a shape-less ShapeDrawable as its
        // mask, which keeps the ripple within the drawable's bounds.
        if (activatedBackgroundColor == null) {
            content = null;
            mask = new ShapeDrawable();
        } else {
            content = new ColorDrawable(activatedBackgroundColor);
            mask = createRectDrawable(Color.WHITE);
        }

        return new RippleDrawable(colorStateList, content, mask);
    }

    /**
     * The single empty state set matches every state, so the one color applies whatever state the
     * view is in.
     */
    public static ColorStateList createColorStateList(int color) {
        return new ColorStateList(
            new int[][]{ new int[]{} },
            new int[]{ color });
    }
}
