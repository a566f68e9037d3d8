package commons.ktx;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

/**
 * Extension helpers on Activity: its theme's colours, its window's bar colours, flag and
 * orientation.
 */
public final class ActivityKt {

    private ActivityKt() {
    }

    @ColorInt
    private static int themeColor(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The theme's primary colour. */
    @ColorInt
    public static final int activityThemeColor(@NotNull Activity activity) {
        return themeColor(activity, android.R.attr.colorPrimary);
    }

    /** The theme's accent colour. */
    @ColorInt
    public static final int activityAccentColor(@NotNull Activity activity) {
        return themeColor(activity, android.R.attr.colorAccent);
    }

    /** The status bar takes the colour. */
    public static final void setActivityColor(@NotNull Activity activity, @ColorInt int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Both system bars take the colour. */
    public static final void setActivityStyle(@NotNull Activity activity, @ColorInt int color) {
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }

    public static final void setActivityTheme(@NotNull Activity activity, int themeStyle) {
        activity.setTheme(themeStyle);
    }

    /** Keeps the screen on while the flag is set. */
    public static final void setActivityFlag(@NotNull Activity activity, boolean enabled) {
        if (enabled) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Holds the orientation the screen has now. */
    public static final void lockOrientation(@NotNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static final void unlockOrientation(@NotNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
