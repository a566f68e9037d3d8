/*
 * Drawable helpers that recolor, resize and rasterize a drawable. tint and withGradientColors pick
 * the coloring call by the drawable's concrete type, and setColorStates applies a state-based tint
 * through DrawableCompat. toBitmap draws the drawable into a new bitmap of its intrinsic size,
 * after withBounds fits the drawable to that bitmap. Most helpers return a drawable so calls can
 * be chained.
 */
package commons.ktx;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawableKt {
  @NotNull
  public static final Drawable tint(@NotNull Drawable $this$tint, @ColorInt int color) {
    Intrinsics.checkNotNullParameter($this$tint, "<this>");
    // Mutating first keeps the color change away from other drawables that share this one's
    // constant state, such as ones loaded from the same resource. The mutated drawable is the one
    // returned.
    Drawable mutate = $this$tint.mutate();
    Intrinsics.checkNotNullExpressionValue(mutate, "mutate()");
    if (mutate instanceof RippleDrawable) {
      ((RippleDrawable)mutate).setColor(ColorKt.toColorStateList(color));
    } else if (mutate instanceof GradientDrawable) {
      ((GradientDrawable)mutate).setColor(color);
    } else {
      // SRC_IN keeps the drawable's own alpha shape and replaces its colors with the given one.
      mutate.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    return mutate;
  }

  public static final void setSquareBounds(@NotNull Drawable $this$setSquareBounds, int size) {
    Intrinsics.checkNotNullParameter($this$setSquareBounds, "<this>");
    withBounds($this$setSquareBounds, 0, 0, size, size);
  }

  @NotNull
  public static final Drawable withGradientColors(@NotNull Drawable $this$withGradientColors, @ColorInt int start, @ColorInt int end) {
    Intrinsics.checkNotNullParameter($this$withGradientColors, "<this>");
    // A drawable of any other type is returned unchanged.
    if ($this$withGradientColors instanceof GradientDrawable) {
      Drawable mutated = $this$withGradientColors.mutate();
      ((GradientDrawable)$this$withGradientColors).setColors(new int[]{start, end});
      Intrinsics.checkNotNullExpressionValue(mutated, "{\n        mutate().apply…tColor, endColor) }\n    }");
      $this$withGradientColors = mutated;
    }

    return $this$withGradientColors;
  }

  @NotNull
  public static final Drawable withBounds(@NotNull Drawable $this$withBounds, int left, int top, int right, int bottom) {
    Intrinsics.checkNotNullParameter($this$withBounds, "<this>");
    $this$withBounds.setBounds(left, top, right, bottom);
    return $this$withBounds;
  }

  public static final void setColorStates(@NotNull Drawable $this$setColorStates, @NotNull int[][] states, @NotNull int[] colors) {
    Intrinsics.checkNotNullParameter($this$setColorStates, "<this>");
    Intrinsics.checkNotNullParameter(states, "states");
    Intrinsics.checkNotNullParameter(colors, "colors");
    // ColorStateList pairs states[i] with colors[i], so both arrays need the same length. The
    // first state set that matches the drawable's current state decides the tint.
    DrawableCompat.setTintList(DrawableCompat.wrap($this$setColorStates), new ColorStateList(states, colors));
  }

  public static Bitmap toBitmap$default(Drawable $this$toBitmap, Bitmap.Config config, int mask, Object marker) {
    // Bit 0 of the mask selects the default config.
    if ((mask & 1) != 0) {
      config = Bitmap.Config.ARGB_8888;
    }

    return toBitmap($this$toBitmap, config);
  }

  @NotNull
  public static final Bitmap toBitmap(@NotNull Drawable $this$toBitmap, @NotNull Bitmap.Config config) {
    Intrinsics.checkNotNullParameter($this$toBitmap, "<this>");
    Intrinsics.checkNotNullParameter(config, "config");
    // A drawable with no intrinsic size reports -1, and createBitmap throws
    // IllegalArgumentException for a width or height that is not positive.
    Bitmap bitmap = Bitmap.createBitmap($this$toBitmap.getIntrinsicWidth(), $this$toBitmap.getIntrinsicHeight(), config);
    Canvas canvas = new Canvas(bitmap);
    // This overwrites the drawable's bounds, and they stay set to the bitmap size after the call.
    withBounds($this$toBitmap, 0, 0, canvas.getWidth(), canvas.getHeight());
    $this$toBitmap.draw(canvas);
    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(intrinsicWi…   draw(canvas)\n        }");
    return bitmap;
  }
}
