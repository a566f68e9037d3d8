/*
 * Static entry points that take the NavigationEvent as their first argument and, after null
 * checks, forward to Navigator.INSTANCE. navigateFrom goes to startEvent, navigateForResult to
 * startForResult, and navigateWithLauncher to launchWithLauncher; only the argument order changes
 * on the way.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.navigation.event.NavigationEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigatorKt {
    /**
     * When bit 0 of mask is set, the activity is dropped, so startEvent falls back to the stored
     * application context. marker is ignored.
     */
    public static /* synthetic */ Unit navigateFrom$default(NavigationEvent navigationEvent, Activity activity, int mask, Object marker) {

        return navigateFrom(navigationEvent, (mask & 1) != 0 ? null : activity);
    }

    @Nullable
    public static final Unit navigateFrom(@NotNull NavigationEvent navigationEvent, @Nullable Activity activity) {

        Intrinsics.checkNotNullParameter(navigationEvent, "<this>");
        // Returns startEvent's result; null means no application context was set and nothing
        // started.
        return Navigator.INSTANCE.startEvent(activity, navigationEvent);
    }

    public static final void navigateForResult( @NotNull NavigationEvent navigationEvent, @NotNull Activity activity, int requestCode) {

        Intrinsics.checkNotNullParameter(navigationEvent, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Navigator.INSTANCE.startForResult(activity, requestCode, navigationEvent);
    }

    public static final void navigateWithLauncher( @NotNull NavigationEvent navigationEvent, @NotNull Context context, @NotNull ActivityResultLauncher<Intent> launcher) {

        Intrinsics.checkNotNullParameter(navigationEvent, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Navigator.INSTANCE.launchWithLauncher(context, launcher, navigationEvent);
    }
}
