/*
 * Converts between dp and px using the system display density, and reads the raw data of a
 * resolved theme attribute; density comes from system resources, not from the passed context.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton for util functions about device display.
 */
public final class DisplayUtils {

    @NotNull
    public static final DisplayUtils instance = new DisplayUtils();

    public final int resolveThemeAttr(@NotNull Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

    /**
     * Casting truncates toward zero: at density 2.75, 10 dp gives 27 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public final int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

}
