/*
 * Static helpers over a Context's resources, toasts and permission checks, each a single call into
 * Resources, ContextCompat or ResourcesCompat with no state kept between calls. drawableWithColor
 * builds on drawableFromRes. The set-based permission checks loop over isPermissionGranted, and
 * each has… method returns the same result as its is…/are… counterpart.
 */
package commons.ktx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extension helpers on Context.
 */
public final class ContextKt {

    /**
     * Private constructor, so the class is never instantiated and is used only through its static
     * helpers.
     */
    private ContextKt() {
    }

    /** The display metrics of the context's resources. */
    @NotNull
    public static final DisplayMetrics displayMetrics(@NotNull Context context) {
        return context.getResources().getDisplayMetrics();
    }

    @Nullable
    public static final Drawable drawableFromRes(@NotNull Context context, @androidx.annotation.DrawableRes int drawableRes) {
        // The result is nullable; drawableWithColor checks for null before tinting.
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** The drawable tinted with the colour (a mutated copy, so other users keep theirs). */
    @Nullable
    public static final Drawable drawableWithColor(@NotNull Context context, @androidx.annotation.DrawableRes int drawableRes, @ColorInt int color) {
        Drawable drawable = drawableFromRes(context, drawableRes);
        // A null drawable is passed on untinted rather than failing.
        if (drawable == null) return null;
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }

    public static final float dimensionFloat(@NotNull Context context, @androidx.annotation.DimenRes int res) {
        // The value is already scaled to pixels for the display and is not rounded, e.g. 10.6,
        // which dimensionPixels gives as 11 and getPixelRes as 10.
        return context.getResources().getDimension(res);
    }

    public static final int dimensionPixels(@NotNull Context context, @androidx.annotation.DimenRes int res) {
        // Rounds to the nearest pixel and gives at least 1 for a non-zero dimension, so a 10.6 px
        // value becomes 11; use this one for sizes.
        return context.getResources().getDimensionPixelSize(res);
    }

    public static final int getPixelRes(@NotNull Context context, @androidx.annotation.DimenRes int dimenRes) {
        // Truncates instead of rounding, so the same 10.6 px becomes 10; use this one for offsets.
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    /** A dimen resource that holds a plain float (<item type="dimen" format="float">). */
    public static final float getFloatRes(@NotNull Context context, @androidx.annotation.DimenRes int dimenRes) {
        return ResourcesCompat.getFloat(context.getResources(), dimenRes);
    }

    public static final int getIntegerRes(@NotNull Context context, @androidx.annotation.IntegerRes int res) {
        // Reads an integer resource; a missing id throws from Resources rather than giving a
        // default.
        return context.getResources().getInteger(res);
    }

    @Nullable
    public static final Typeface typefaceFromRes(@NotNull Context context, @androidx.annotation.FontRes int fontRes) {
        // Nullable, as the ResourcesCompat font lookup it wraps is.
        return ResourcesCompat.getFont(context, fontRes);
    }

    @NotNull
    public static final Toast showToast(@NotNull Context context, @NotNull CharSequence message) {
        // The shown toast is returned so that the caller can cancel it before its short duration
        // ends.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    @NotNull
    public static final Toast showToastLong(@NotNull Context context, @NotNull CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public static final boolean isPermissionGranted(@NotNull Context context, @NotNull String permission) {
        // Only PERMISSION_GRANTED counts; a denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        // Same result as isPermissionGranted under a second name.
        return isPermissionGranted(context, permission);
    }

    public static final boolean arePermissionsGranted(@NotNull Context context, @NotNull Set<String> permissions) {
        // Stops at the first permission that is not granted; an empty set skips the loop and gives
        // true.
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) return false;
        }
        return true;
    }

    public static final boolean hasPermissions(@NotNull Context context, @NotNull Set<String> permissions) {
        // Same result as arePermissionsGranted, including true for an empty set.
        return arePermissionsGranted(context, permissions);
    }
}
