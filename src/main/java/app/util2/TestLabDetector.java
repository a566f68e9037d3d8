/*
 * Reports whether the app runs in a test-lab environment by reading one system setting once per
 * process. The answer is cached in a static field and reached through the INSTANCE singleton.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TestLabDetector {

    @NotNull
    public static final String TEST_LAB_SETTING = "firebase.test.lab";

    /** Cached result of the test lab lookup. */
    @Nullable
    public static Boolean cachedTestLab;

    public static final boolean FIRST_OPTION = true;

    public static final boolean SECOND_OPTION = false;

    public static final boolean THIRD_OPTION = false;

    public static final boolean FOURTH_OPTION = false;

    public static final boolean FIFTH_OPTION = false;

    public static final boolean SIXTH_OPTION = false;

    public static final boolean SEVENTH_OPTION = false;

    @NotNull
    public static final TestLabDetector INSTANCE = new TestLabDetector();

    public final boolean isRunningInTestLab(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The setting is read only while the cache is null. A false result is cached as well, so a
        // later change to the setting is not seen in this process.
        if (cachedTestLab == null) {
            // Only the exact string "true" counts; a missing setting makes getString return null,
            // which compares unequal.
            cachedTestLab = Boolean.valueOf(Intrinsics.areEqual("true", Settings.System.getString(context.getContentResolver(), TEST_LAB_SETTING)));
        }
        Boolean bool = cachedTestLab;
        Intrinsics.checkNotNull(bool);
        return bool.booleanValue();
    }
}
