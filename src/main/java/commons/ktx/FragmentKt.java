/*
 * Fragment extensions that get the fragment's host activity or context and pass the call on to
 * matching helpers in ActivityKt and ContextKt. Theme, color, orientation, window and flag calls
 * go through requireActivity, while resource, toast and permission lookups go through
 * requireContext. Both throw IllegalStateException when the fragment is not attached, so every
 * helper here may be called only while it is attached. drawableWithStroke restyles a
 * GradientDrawable itself, and addOnBackPressedCallback ties a back handler to the fragment's view
 * lifecycle.
 */
package commons.ktx;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentKt {
  @ColorInt
  public static final int activityThemeColor(@NotNull Fragment $this$activityThemeColor) {
    Intrinsics.checkNotNullParameter($this$activityThemeColor, "<this>");
    // Passes the host activity, not the fragment's context, like every activity-level helper in
    // this file.
    FragmentActivity activity = $this$activityThemeColor.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    return ActivityKt.activityThemeColor(activity);
  }

  @ColorInt
  public static final int activityAccentColor(@NotNull Fragment $this$activityAccentColor) {
    Intrinsics.checkNotNullParameter($this$activityAccentColor, "<this>");
    FragmentActivity activity = $this$activityAccentColor.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    return ActivityKt.activityAccentColor(activity);
  }

  @NotNull
  public static final Window activityWindow(@NotNull Fragment $this$activityWindow) {
    Intrinsics.checkNotNullParameter($this$activityWindow, "<this>");
    // The window belongs to the host activity, so every other fragment in that activity shares any
    // change made to it.
    Window window = $this$activityWindow.requireActivity().getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
    return window;
  }

  @Nullable
  public static final Drawable drawableFromRes(@NotNull Fragment $this$drawableFromRes, @androidx.annotation.DrawableRes int drawableRes) {
    Intrinsics.checkNotNullParameter($this$drawableFromRes, "<this>");
    Context context = $this$drawableFromRes.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // The result is nullable, so callers must check it before use.
    return ContextKt.drawableFromRes(context, drawableRes);
  }

  public static final float dimensionFloat(@NotNull Fragment $this$dimensionFloat, @androidx.annotation.DimenRes int res) {
    Intrinsics.checkNotNullParameter($this$dimensionFloat, "<this>");
    Context context = $this$dimensionFloat.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.dimensionFloat(context, res);
  }

  @Nullable
  public static final Typeface typefaceFromRes(@NotNull Fragment $this$typefaceFromRes, @androidx.annotation.FontRes int fontRes) {
    Intrinsics.checkNotNullParameter($this$typefaceFromRes, "<this>");
    Context context = $this$typefaceFromRes.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Nullable as well, so a missing font has to be handled by the caller.
    return ContextKt.typefaceFromRes(context, fontRes);
  }

  public static final int dimensionPixels(@NotNull Fragment $this$dimensionPixels, @androidx.annotation.DimenRes int res) {
    Intrinsics.checkNotNullParameter($this$dimensionPixels, "<this>");
    Context context = $this$dimensionPixels.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Unlike dimensionFloat, this returns an int, as produced by ContextKt.dimensionPixels.
    return ContextKt.dimensionPixels(context, res);
  }

  public static final void setActivityColor(@NotNull Fragment $this$setActivityColor, @ColorInt int color) {
    Intrinsics.checkNotNullParameter($this$setActivityColor, "<this>");
    FragmentActivity activity = $this$setActivityColor.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.setActivityColor(activity, color);
  }

  public static final void setActivityTheme(@NotNull Fragment $this$setActivityTheme, int themeStyle) {
    Intrinsics.checkNotNullParameter($this$setActivityTheme, "<this>");
    FragmentActivity activity = $this$setActivityTheme.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.setActivityTheme(activity, themeStyle);
  }

  public static final void setActivityStyle(@NotNull Fragment $this$setActivityStyle, @ColorInt int color) {
    Intrinsics.checkNotNullParameter($this$setActivityStyle, "<this>");
    FragmentActivity activity = $this$setActivityStyle.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.setActivityStyle(activity, color);
  }

  public static final int getIntegerRes(@NotNull Fragment $this$getIntegerRes, @androidx.annotation.IntegerRes int res) {
    Intrinsics.checkNotNullParameter($this$getIntegerRes, "<this>");
    Context context = $this$getIntegerRes.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.getIntegerRes(context, res);
  }

  public static final float getFloatRes(@NotNull Fragment $this$getFloatRes, @androidx.annotation.DimenRes int dimenRes) {
    Intrinsics.checkNotNullParameter($this$getFloatRes, "<this>");
    Context context = $this$getFloatRes.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.getFloatRes(context, dimenRes);
  }

  public static final int getPixelRes(@NotNull Fragment $this$getPixelRes, @androidx.annotation.DimenRes int dimenRes) {
    Intrinsics.checkNotNullParameter($this$getPixelRes, "<this>");
    Context context = $this$getPixelRes.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.getPixelRes(context, dimenRes);
  }

  public static final void lockOrientation(@NotNull Fragment $this$lockOrientation) {
    Intrinsics.checkNotNullParameter($this$lockOrientation, "<this>");
    FragmentActivity activity = $this$lockOrientation.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.lockOrientation(activity);
  }

  public static final void unlockOrientation(@NotNull Fragment $this$unlockOrientation) {
    Intrinsics.checkNotNullParameter($this$unlockOrientation, "<this>");
    FragmentActivity activity = $this$unlockOrientation.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.unlockOrientation(activity);
  }

  @Nullable
  public static final Drawable drawableWithColor(@NotNull Fragment $this$drawableWithColor, @androidx.annotation.DrawableRes int drawableRes, @ColorInt int color) {
    Intrinsics.checkNotNullParameter($this$drawableWithColor, "<this>");
    Context context = $this$drawableWithColor.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Nullable like drawableFromRes; how the color is applied is decided in ContextKt.
    return ContextKt.drawableWithColor(context, drawableRes, color);
  }

  @NotNull
  public static final Toast showToastLong(@NotNull Fragment $this$showToastLong, @NotNull CharSequence message) {
    Intrinsics.checkNotNullParameter($this$showToastLong, "<this>");
    Intrinsics.checkNotNullParameter(message, "message");
    Context context = $this$showToastLong.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Returns the Toast built by ContextKt, so the caller can keep it and cancel it early.
    return ContextKt.showToastLong(context, message);
  }

  @Nullable
  public static final Drawable drawableWithStroke(@NotNull Fragment $this$drawableWithStroke, @androidx.annotation.DrawableRes int drawableRes, @ColorInt int color, int strokeWidth) {
    Intrinsics.checkNotNullParameter($this$drawableWithStroke, "<this>");
    Context context = $this$drawableWithStroke.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // A null drawable skips straight to returning null.
    Drawable drawable = ContextKt.drawableFromRes(context, drawableRes);
    GradientDrawable result = null;
    if (drawable != null) {
      // mutate gives this drawable its own state, so the stroke does not reach other drawables
      // loaded from the same resource.
      Drawable mutated = drawable.mutate();
      GradientDrawable gd;
      // Only GradientDrawable has setStroke. A drawable of any other type, such as a bitmap or
      // vector, makes the method return null instead of the unstroked drawable.
      if (mutated instanceof GradientDrawable) {
        gd = (GradientDrawable)mutated;
      } else {
        gd = null;
      }

      if (gd != null) {
        // strokeWidth is in pixels, so a dp value must be converted first, for example with
        // ColorKt.dpToPxRounded.
        gd.setStroke(strokeWidth, color);
        result = gd;
      }
    }

    return result;
  }

  public static final boolean hasPermission(@NotNull Fragment $this$hasPermission, @NotNull String permission) {
    Intrinsics.checkNotNullParameter($this$hasPermission, "<this>");
    Intrinsics.checkNotNullParameter(permission, "permission");
    Context context = $this$hasPermission.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.hasPermission(context, permission);
  }

  public static final boolean hasPermissions(@NotNull Fragment $this$hasPermissions, @NotNull Set<String> permissions) {
    Intrinsics.checkNotNullParameter($this$hasPermissions, "<this>");
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Context context = $this$hasPermissions.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.hasPermissions(context, permissions);
  }

  @NotNull
  public static final Toast showToast(@NotNull Fragment $this$showToast, @NotNull CharSequence message) {
    Intrinsics.checkNotNullParameter($this$showToast, "<this>");
    Intrinsics.checkNotNullParameter(message, "message");
    Context context = $this$showToast.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Also returns the Toast, so the caller can cancel it.
    return ContextKt.showToast(context, message);
  }

  public static final boolean isPermissionGranted(@NotNull Fragment $this$isPermissionGranted, @NotNull String permission) {
    Intrinsics.checkNotNullParameter($this$isPermissionGranted, "<this>");
    Intrinsics.checkNotNullParameter(permission, "permission");
    Context context = $this$isPermissionGranted.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.isPermissionGranted(context, permission);
  }

  public static final boolean arePermissionsGranted(@NotNull Fragment $this$arePermissionsGranted, @NotNull Set<String> permissions) {
    Intrinsics.checkNotNullParameter($this$arePermissionsGranted, "<this>");
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Context context = $this$arePermissionsGranted.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    return ContextKt.arePermissionsGranted(context, permissions);
  }

  public static final void setActivityFlag(@NotNull Fragment $this$setActivityFlag, boolean enabled) {
    Intrinsics.checkNotNullParameter($this$setActivityFlag, "<this>");
    FragmentActivity activity = $this$setActivityFlag.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ActivityKt.setActivityFlag(activity, enabled);
  }

  @NotNull
  public static final OnBackPressedCallback addOnBackPressedCallback(@NotNull Fragment $this$addOnBackPressedCallback, @NotNull Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
    Intrinsics.checkNotNullParameter($this$addOnBackPressedCallback, "<this>");
    Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
    // The dispatcher belongs to the host activity, so this callback competes with callbacks from
    // the activity and its other fragments. The most recently added enabled callback handles back
    // first.
    OnBackPressedDispatcher dispatcher = $this$addOnBackPressedCallback.requireActivity().getOnBackPressedDispatcher();
    Intrinsics.checkNotNullExpressionValue(dispatcher, "requireActivity()\n        .onBackPressedDispatcher");
    // getViewLifecycleOwner throws until the fragment's view exists, so call this from
    // onViewCreated or later. The callback starts enabled and is removed when the view is
    // destroyed, so view recreations do not pile up copies. onBackPressed receives the callback,
    // so it can disable it to let back fall through.
    return OnBackPressedDispatcherKt.addCallback(dispatcher, $this$addOnBackPressedCallback.getViewLifecycleOwner(), true, onBackPressed);
  }
}
