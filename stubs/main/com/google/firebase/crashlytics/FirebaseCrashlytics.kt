// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Crashlytics cannot run
// here): recorded exceptions are written to the log and kept for the running process.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /** Exceptions recorded so far, oldest first. */
    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.e("Crashlytics", "recordException", throwable)
    }

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
