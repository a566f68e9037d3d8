/*
 * Small static helpers for packed ARGB color ints, plain ints and longs, and float dimensions. The
 * color checks read the alpha byte with Color.alpha and compare it with 0, with 255, or with the
 * range held in validAlphaRange. withAlpha rebuilds a color with a new alpha and keeps its red,
 * green and blue. The dp and sp conversions multiply or divide by the density or scaledDensity
 * from ContextKt.displayMetrics, and each rounded variant goes through its float version and then
 * rounds.
 */
package commons.ktx;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class ColorKt {
  /**
   * Holds alpha values 1 to 254 inclusive. The static initializer builds it from minAlpha and
   * maxAlpha, so both fully transparent and fully opaque fall outside it.
   */
  @NotNull
  public static final IntRange validAlphaRange;
  public static final int minAlpha = 0;
  public static final int maxAlpha = 255;

  @NotNull
  public static final ColorStateList toColorStateList(@ColorInt int $this$toColorStateList) {
    // The list maps every view state to this one color.
    ColorStateList list = ColorStateList.valueOf($this$toColorStateList);
    Intrinsics.checkNotNullExpressionValue(list, "valueOf(this)");
    return list;
  }

  public static void noOp() {
  }

  public static final boolean isEven(int $this$isEven) {
    // This also works for negatives: -4 % 2 is 0, while -3 % 2 is -1, which is still not 0.
    return $this$isEven % 2 == 0;
  }

  public static final boolean isEven(long $this$isEven) {
    return $this$isEven % 2 == 0;
  }

  public static final boolean isOdd(int $this$isOdd) {
    return !isEven($this$isOdd);
  }

  public static final boolean isOdd(long $this$isOdd) {
    return !isEven($this$isOdd);
  }

  public static final boolean hasFlags(int $this$hasFlags, int flags) {
    // True only when every bit of flags is set. For 0b0110, flags 0b0100 gives true and flags
    // 0b0101 gives false; flags of 0 always gives true.
    return ($this$hasFlags & flags) == flags;
  }

  public static final boolean isOpaque(int $this$isOpaque) {
    return Color.alpha($this$isOpaque) == 255;
  }

  public static final boolean isAlphaInRange(int $this$isAlphaInRange) {
    IntProgression range = validAlphaRange;
    int first = range.getFirst();
    int last = range.getLast();
    int alpha = Color.alpha($this$isAlphaInRange);
    // Alpha 128 is in range, while 0 and 255 are not, so this is false for both opaque and fully
    // transparent colors.
    return first <= alpha && alpha <= last;
  }

  public static final boolean isTransparent(int $this$isTransparent) {
    return Color.alpha($this$isTransparent) == 0;
  }

  public static final int withAlpha(@ColorInt int $this$withAlpha, @FloatRange(
      from = 0.0D,
      to = 1.0D
  ) float opacity) {
    // The alpha is truncated, not rounded: opacity 0.5 gives (int)127.5 = 127 and 1.0 gives 255.
    // The annotation expects opacity between 0 and 1.
    return Color.argb((int)(255 * opacity), Color.red($this$withAlpha), Color.green($this$withAlpha), Color.blue($this$withAlpha));
  }

  public static final int withHalfAlpha(@ColorInt int $this$withHalfAlpha) {
    return withAlpha($this$withHalfAlpha, 0.5F);
  }

  public static final int dpToPxRounded(int $this$dpToPxRounded, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Rounds only after the float conversion: with density 1.5, 3 dp becomes 4.5 px and roundToInt
    // gives 5.
    return MathKt.roundToInt(dpToPx((float)$this$dpToPxRounded, context));
  }

  public static final int pxToDpRounded(int $this$pxToDpRounded, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return MathKt.roundToInt(pxToDp((float)$this$pxToDpRounded, context));
  }

  public static final int spToPxRounded(int $this$spToPxRounded, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return MathKt.roundToInt(spToPx((float)$this$spToPxRounded, context));
  }

  public static final int pxToSpRounded(int $this$pxToSpRounded, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return MathKt.roundToInt(pxToSp((float)$this$pxToSpRounded, context));
  }

  public static final float dpToPx(float $this$dpToPx, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return $this$dpToPx * ContextKt.displayMetrics(context).density;
  }

  public static final float pxToDp(float $this$pxToDp, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return $this$pxToDp / ContextKt.displayMetrics(context).density;
  }

  public static final float spToPx(float $this$spToPx, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // scaledDensity includes the user's font scale, so sp results follow that setting while dp
    // results do not.
    return $this$spToPx * ContextKt.displayMetrics(context).scaledDensity;
  }

  public static final float pxToSp(float $this$pxToSp, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return $this$pxToSp / ContextKt.displayMetrics(context).scaledDensity;
  }

  static {
    validAlphaRange = new IntRange(minAlpha + 1, maxAlpha - 1);
  }
}
