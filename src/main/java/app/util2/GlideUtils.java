package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import e.a.a;

import f.b.d1;
import f.b.l0;
import f.b.n0;

import java.io.File;

/**
 * Each method forwards to h.c.a.c. The request-manager getters cast the result to GlideRequests,
 * which throws ClassCastException if another type comes back.
 */
public final class GlideUtils {

    @n0
    public static File getCacheFile(@l0 Context context, @l0 String cacheName) {
        return h.c.a.c.a(context, cacheName);
    }

    @l0
    public static GlideRequests getRequestManager(@l0 View view) {
        return (GlideRequests) h.c.a.c.a(view);
    }

    @n0
    public static File getCacheDirectory(@l0 Context context) {
        return h.c.a.c.c(context);
    }

    @Deprecated
    @l0
    public static GlideRequests getRequestManager(@l0 android.app.Fragment fragment) {
        return (GlideRequests) h.c.a.c.a(fragment);
    }

    @l0
    public static GlideRequests getRequestManager(@l0 Fragment fragment) {
        return (GlideRequests) h.c.a.c.a(fragment);
    }

    @l0
    public static GlideRequests getRetriever(@l0 Context context) {
        return (GlideRequests) h.c.a.c.e(context);
    }

    @l0
    public static GlideRequests getRequestManager(@l0 FragmentActivity fragmentActivity) {
        return (GlideRequests) h.c.a.c.a(fragmentActivity);
    }

    @l0
    public static GlideRequests getRequestManager(@l0 Activity activity) {
        return (GlideRequests) h.c.a.c.a(activity);
    }

    @Deprecated
    @a("VisibleForTests")
    @d1
    public static void setGlideForTests(h.c.a.c glide) {
        h.c.a.c.a(glide);
    }

    @a("VisibleForTests")
    @d1
    public static void resetForTests() {
        h.c.a.c.j();
    }

    @a("VisibleForTests")
    @d1
    public static void clearForTests() {
        h.c.a.c.k();
    }

    @l0
    public static h.c.a.c getGlide(@l0 Context context) {
        return h.c.a.c.a(context);
    }

    @a("VisibleForTests")
    @d1
    public static void initGlide(@l0 Context context, @l0 h.c.a.d generatedAppGlideModule) {
        h.c.a.c.a(context, generatedAppGlideModule);
    }
}
