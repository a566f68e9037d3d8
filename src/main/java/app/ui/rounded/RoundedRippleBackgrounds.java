/*
 * Rounded-corner touch-feedback backgrounds: the theme's selectable drawable, a state list of
 * rounded flat colors, and a RippleDrawable whose mask is a rounded rectangle, so the ripple stays
 * inside the corners. createRoundDrawable and createRoundRectDrawable each take one radius and
 * apply it to every corner.
 */
package app.ui.rounded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import java.util.Arrays;

public class RoundedRippleBackgrounds {

    public static void applySelectableBackground(Context context, View view) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawableFromTheme = ta.getDrawable(0);
        ta.recycle();
        ViewBackground.applyBackground(view, drawableFromTheme);
    }

    /**
     * Only the pressed state gets its own entry; when an activated color is given, the empty state
     * set is added last and matches every other state, otherwise unpressed states draw nothing.
     */
    public static StateListDrawable createStateListDrawable(int pressedColor, Integer activatedBackgroundColor, int radius) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] {android.R.attr.state_pressed},
            createRoundDrawable(pressedColor, radius));
        if (activatedBackgroundColor != null) {
            sld.addState(new int[] {},
                createRoundDrawable(activatedBackgroundColor, radius));
        }
        return sld;
    }

    public static void applyRippleBackground(View view, int rippleColor, int radius) {
        applyRippleBackground(view, rippleColor, null, radius);
    }

    public static void applyRippleBackground(View view, int rippleColor, Integer activatedBackgroundColor, int radius) {
        Drawable rippleDrawable = createRippleDrawable(rippleColor, activatedBackgroundColor, radius);
        view.setBackground(rippleDrawable);
    }

    @android.annotation.TargetApi(21)
    public static Drawable createRippleDrawable(int rippleColor, Integer activatedBackgroundColor, int radius) {
        ColorStateList colorStateList = createColorStateList(rippleColor);

        // The content is a plain ColorDrawable; only the mask carries the radius.
        final Drawable content;
        if (activatedBackgroundColor == null) {
            content = null;
        } else {
            content = new ColorDrawable(activatedBackgroundColor);
        }
        Drawable mask = createRoundRectDrawable(Color.WHITE, radius);
        return new RippleDrawable(colorStateList, content, mask);
    }

    /**
     * The single empty state set matches every state, so the color applies whatever state the view
     * is in.
     */
    public static ColorStateList createColorStateList(int color) {
        return new ColorStateList(
            new int[][]{ new int[]{} },
            new int[]{ color });
    }

    public static Drawable createRoundRectDrawable(int color, int radius) {
        // RoundRectShape reads eight values, an x and a y radius per corner, so radius 12 fills
        // all eight with 12f; null inset and inner radii give a solid shape.
        final float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, radius);
        final RoundRectShape outerRoundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable rectShapeDrawable = new ShapeDrawable(outerRoundRectShape);
        rectShapeDrawable.getPaint().setColor(color);
        return rectShapeDrawable;
    }

    public static Drawable createRoundDrawable(Integer pressedColor, int radius) {
        // Returns null for a null color; radius 0 gives a plain ColorDrawable, and any other
        // radius gives a GradientDrawable rectangle with that radius on all corners.
        if (pressedColor == null) {
            return null;
        }
        if (radius == 0) {
            return new ColorDrawable(pressedColor);
        }
        final float[] cornerRadii = new float[8];
        Arrays.fill(cornerRadii, radius);
        final GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadii(cornerRadii);
        shapeDrawable.setColor(pressedColor);
        return shapeDrawable;
    }

}
