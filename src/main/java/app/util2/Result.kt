package app.util2

/**
 * The outcome of a call wrapped by [SafeCall.safeInvoke].
 */
sealed class Result<T> {
    /** The call threw; [message] says why. */
    data class Failure<T>(val message: String, val cause: Throwable? = null) : Result<T>()
}
