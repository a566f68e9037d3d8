package app.util2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Wraps [action] in a try-catch block that returns [Failure] with message if caught an exception of type [Exception]
 *
 * @param action
 * @return Result<T>
 */
public final class SafeCall {

    @NotNull
    public static final <T> Result<T> safeInvoke(@NotNull Function0<? extends Result<T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Only Exception is caught, so Error subclasses still propagate.
        try {
            return action.invoke();
        } catch (Exception e) {
            // A missing message falls back to fixed text, so Failure never gets null.
            String localizedMessage = e.getMessage();
            if (localizedMessage == null) {
                localizedMessage = "An unknown error occured";
            }
            return new Result.Failure<>(localizedMessage, null);
        }
    }
}
