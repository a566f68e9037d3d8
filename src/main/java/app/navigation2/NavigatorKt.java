package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import f.a.q.g_2;

import app.navigation.event.NavigationEvent;

import l.m2.w.f0;
import l.v1;

import q.g.a.d;
import q.g.a.e_2;

/**
 * Event-first helpers that delegate to Navigator.INSTANCE.
 */
public final class NavigatorKt {
    public static /* synthetic */ v1 navigateFrom$default(NavigationEvent navigationEvent, Activity activity, int mask, Object marker) {

        // When bit 1 of mask is set, the activity is replaced by null and the start falls back to
        // the application context.
        return navigateFrom(navigationEvent, (mask & 1) != 0 ? null : activity);
    }

    @e_2
    public static final v1 navigateFrom(@d NavigationEvent navigationEvent, @e_2 Activity activity) {

        f0.e(navigationEvent, "<this>");
        return Navigator.INSTANCE.startEvent(activity, navigationEvent);
    }

    public static final void navigateForResult( @d NavigationEvent navigationEvent, @d Activity activity, int requestCode) {

        f0.e(navigationEvent, "<this>");
        f0.e(activity, "activity");
        Navigator.INSTANCE.startForResult(activity, requestCode, navigationEvent);
    }

    public static final void navigateWithLauncher( @d NavigationEvent navigationEvent, @d Context context, @d g_2<Intent> launcher) {

        f0.e(navigationEvent, "<this>");
        f0.e(context, "context");
        f0.e(launcher, "launcher");
        Navigator.INSTANCE.launchWithLauncher(context, launcher, navigationEvent);
    }
}
