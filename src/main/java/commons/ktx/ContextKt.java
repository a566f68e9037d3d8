package commons.ktx;

import android.content.Context;
import android.util.DisplayMetrics;

import org.jetbrains.annotations.NotNull;

/**
 * Extension helpers on Context.
 */
public final class ContextKt {

    private ContextKt() {
    }

    /** The display metrics of the context's resources. */
    @NotNull
    public static final DisplayMetrics displayMetrics(@NotNull Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
