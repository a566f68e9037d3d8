package app.util2;

import app.util.helpers.CommonUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \u0004*\u0004\b\0\u0010\u00012\u00020\u0002:\u0004\u0004\u0005\u0006\u0007B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0003\u0082\u0001\u0003\b\t\n\u00a8\u0006\u000b", d2 = {"Lcom/lornelix/core/util/State;", "T", "", "()V", "Companion", "Failed", "Loading", "Success", "Lcom/lornelix/core/util/State$Failed;", "Lcom/lornelix/core/util/State$Loading;", "Lcom/lornelix/core/util/State$Success;", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class State<T> {

    @NotNull
    public static final Companion Companion2 = new Companion(null);

    public static final class Loading<T> extends State<T> {
        public Loading() {
            super(null);
        }
    }

    public static final class Success<T> extends State<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        public final T component1() {
            return this.data;
        }

        public static Success copy$default(Success success, Object data, int mask, Object unused) {
            return success.copy((mask & 1) != 0 ? success.data : data);
        }

        @NotNull
        public final Success<T> copy(T data) {
            return new Success<>(data);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (!(obj instanceof Success)) {
                    return false;
                }
                Success success = (Success) obj;
                return Intrinsics.areEqual(this.data, success.data);
            }
            return true;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public int hashCode() {
            T value = this.data;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            return CommonUtils.appendObject(new StringBuilder("Success(data="), this.data, ')');
        }
    }

    public static final class Failed<T> extends State<T> {

        @NotNull
        public final String message;

        public Failed(@NotNull String message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @NotNull
        public final String component1() {
            return this.message;
        }

        public static Failed copy$default(Failed failed, String message, int mask, Object unused) {
            return failed.copy((mask & 1) != 0 ? failed.message : message);
        }

        @NotNull
        public final Failed<T> copy(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new Failed<>(message);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (!(obj instanceof Failed)) {
                    return false;
                }
                Failed failed = (Failed) obj;
                return Intrinsics.areEqual(this.message, failed.message);
            }
            return true;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return CommonUtils.appendStringChar(new StringBuilder("Failed(message="), this.message, ')');
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final <T> Loading<T> createLoading() {
            return new Loading<>();
        }

        @NotNull
        public final <T> Success<T> createSuccess(T data) {
            return new Success<>(data);
        }

        @NotNull
        public final <T> Failed<T> createFailed(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new Failed<>(message);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public State() {
    }

    /** The factories as the view models call them: State.loading(), success(data), error(message). */
    @NotNull
    public static <T> Loading<T> loading() {
        return Companion2.createLoading();
    }

    @NotNull
    public static <T> Success<T> success(T data) {
        return Companion2.createSuccess(data);
    }

    @NotNull
    public static <T> Failed<T> error(@NotNull String message) {
        return Companion2.createFailed(message);
    }

    public State(DefaultConstructorMarker marker) {
        this();
    }
}
