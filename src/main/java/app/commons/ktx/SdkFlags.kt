package app.commons.ktx

import android.os.Build

/**
 * Android version checks, read once.
 */
object SdkFlags {
    /** True on Android 10 (API 29) and later. */
    @JvmField
    val isAtLeastQ: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
