package app.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import e.a.a;

import l.m2.w.f0;

public final class PendingIntentHelper {
    @q.g.a.d
    public static final PendingIntentHelper INSTANCE = new PendingIntentHelper();

    @a("UnspecifiedImmutableFlag")
    @q.g.a.d
    public final PendingIntent getActivityIntent(@q.g.a.d Context context, int requestCode, @q.g.a.d Intent intent, int flags) {
        f0.e(context, "context");
        f0.e(intent, "intent");
        PendingIntent pendingIntent;
        // From API 23, 67108864 is ORed into the caller's flags; the check message names it
        // FLAG_IMMUTABLE. Older releases receive the flags unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags | 67108864);
            f0.d(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
        } else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
            f0.d(pendingIntent, "{\n            PendingInt\u2026 intent, flags)\n        }");
        }
        return pendingIntent;
    }

    @a("UnspecifiedImmutableFlag")
    @q.g.a.d
    public final PendingIntent getBroadcastIntent(@q.g.a.d Context context, int requestCode, @q.g.a.d Intent intent, int flags) {
        f0.e(context, "context");
        f0.e(intent, "intent");
        PendingIntent pendingIntent;
        // The same API 23 rule as getActivityIntent applies, so both helpers produce
        // PendingIntents with matching mutability for the same flags.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags | 67108864);
            f0.d(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
            f0.d(pendingIntent, "{\n            PendingInt\u2026 intent, flags)\n        }");
        }
        return pendingIntent;
    }
}
