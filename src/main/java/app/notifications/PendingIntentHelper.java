/*
 * Builds activity and broadcast PendingIntents, adding the immutable flag on API level 23 and
 * above. Both methods check their arguments and branch on the running SDK version. Below 23 they
 * pass the caller's request code, intent and flags through unchanged. INSTANCE is a shared
 * instance with no state.
 */
package app.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

public final class PendingIntentHelper {
    @org.jetbrains.annotations.NotNull
    public static final PendingIntentHelper INSTANCE = new PendingIntentHelper();

    @SuppressLint("UnspecifiedImmutableFlag")
    @org.jetbrains.annotations.NotNull
    public final PendingIntent getActivityIntent(@org.jetbrains.annotations.NotNull Context context, int requestCode, @org.jetbrains.annotations.NotNull Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PendingIntent pendingIntent;
        // 67108864 is PendingIntent.FLAG_IMMUTABLE (0x04000000), available from API 23; ORing it
        // keeps every flag the caller set.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags | 67108864);
            // If flags include FLAG_NO_CREATE and no matching intent exists, getActivity returns
            // null and this check throws instead of returning it.
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
        } else {
            // Older versions lack the immutable flag, so the flags go through as given.
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026 intent, flags)\n        }");
        }
        return pendingIntent;
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @org.jetbrains.annotations.NotNull
    public final PendingIntent getBroadcastIntent(@org.jetbrains.annotations.NotNull Context context, int requestCode, @org.jetbrains.annotations.NotNull Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            // Same rule as the activity case: immutable from API 23 on, caller's flags kept in
            // both branches.
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags | 67108864);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
            // A null result from getBroadcast, as with FLAG_NO_CREATE and no match, makes this
            // check throw.
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026 intent, flags)\n        }");
        }
        return pendingIntent;
    }
}
