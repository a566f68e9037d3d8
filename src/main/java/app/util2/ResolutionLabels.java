/*
 * Maps a fixed set of resolution codes to localized resource strings and returns any other code
 * unchanged, so the result is always a displayable string. INSTANCE is the single shared object,
 * and it holds no state.
 */
package app.util2;

import android.content.Context;

import com.lornelix.mobotix.android.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResolutionLabels {
    @NotNull
    public static final ResolutionLabels INSTANCE = new ResolutionLabels();

    @NotNull
    public final String getResolutionLabel(@NotNull String resolution, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(context, "context");
        // The hash only narrows the input to one case; equals then confirms the exact text, and a
        // mismatch returns the input. Matching is case-sensitive: "4MP" yields the R.string.r4MP
        // text, while "4mp" or any unlisted code comes back as given.
        switch (resolution.hashCode()) {
            case 51478:
                return !resolution.equals("3MP")?resolution:context.getString(R.string.r3MP);
            case 52439:
                return !resolution.equals("4MP")?resolution:context.getString(R.string.r4MP);
            case 53400:
                return !resolution.equals("5MP")?resolution:context.getString(R.string.r5MP);
            case 98496:
                return !resolution.equals("cif")?resolution:context.getString(R.string.rCif);
            case 114211:
                return !resolution.equals("std")?resolution:context.getString(R.string.rStd);
            case 1508354:
                return !resolution.equals("10MP")?resolution:context.getString(R.string.r10MP);
            case 3202466:
                return !resolution.equals("high")?resolution:context.getString(R.string.rHigh);
            case 46737881:
                return !resolution.equals("1080P")?resolution:context.getString(R.string.r1080P);
            default:
                return resolution;
        }
    }
}
