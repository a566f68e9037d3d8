/*
 * Static wrappers over Glide's global singleton. The getters return request managers scoped to a
 * view, fragment, activity or context, or they return cache directories. The test hooks install,
 * tear down or initialize that singleton.
 */
package app.util2;

import com.lornelix.core.util.GlideRequests;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Each method forwards to Glide. The request-manager getters cast the result to GlideRequests,
 * which throws ClassCastException if another type comes back.
 */
public final class GlideUtils {

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String cacheName) {
        // Can return null, as the annotation marks, so callers must check before writing into the
        // directory.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        // Glide ties requests made this way to the lifecycle of the view's enclosing fragment or
        // activity.
        return (GlideRequests) Glide.with(view);
    }

    @Nullable
    public static File getCacheDirectory(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRetriever(@NonNull Context context) {
        // With an application context, requests follow the application lifetime instead of a
        // single screen.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideForTests(Glide glide) {
        // Replaces the global instance with the given one; calling resetForTests afterwards keeps
        // it from leaking into later tests.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTests() {
        // Tears down the global instance, so the next Glide.get builds a new one.
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearForTests() {
        // This only enables hardware bitmaps in Glide; it does not tear down the singleton.
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder generatedAppGlideModule) {
        // Builds the global instance from the supplied builder instead of the default
        // configuration.
        Glide.init(context, generatedAppGlideModule);
    }
}
