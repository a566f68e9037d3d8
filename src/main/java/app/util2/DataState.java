package app.util2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0*\u0006\b\0\u0010\u0001 \u00012\u00020\u0002:\u0003\u0004\u0005\u0006B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0003\u0082\u0001\u0003\u0007\b\t\u00a8\u0006\n", d2 = {"Lcom/lornelix/core/util/DataState;", "DATA", "", "()V", "Error", "Loading", "Success", "Lcom/lornelix/core/util/DataState$Error;", "Lcom/lornelix/core/util/DataState$Loading;", "Lcom/lornelix/core/util/DataState$Success;", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class DataState<DATA> {
    public DataState() {
    }

    public DataState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends DataState {
        @NotNull
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success<DATA> extends DataState<DATA> {
        public final DATA data;

        public Success(DATA data) {
            super(null);
            this.data = data;
        }

        public final DATA getData() {
            return this.data;
        }

        public static Success copy$default(Success success, Object data, int mask, Object marker) {
            if ((mask & 1) != 0) {
                data = success.data;
            }
            return success.copy(data);
        }

        @NotNull
        public final Success<DATA> copy(DATA data) {
            return new Success<>(data);
        }

        public final DATA unwrap() {
            return this.data;
        }

        @Override
        public boolean equals(@Nullable Object objectOrNull) {
            if (this == objectOrNull) {
                return true;
            }
            if (!(objectOrNull instanceof Success)) {
                return false;
            }
            Success it = (Success) objectOrNull;
            return Intrinsics.areEqual(this.data, it.data);
        }

        @Override
        public int hashCode() {
            DATA value = this.data;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder isCheck = new StringBuilder("Success(data=");
            isCheck.append(this.data);
            isCheck.append(')');
            return isCheck.toString();
        }
    }

    public static final class Error extends DataState {
        @NotNull
        public final Throwable throwable;

        public Error(@NotNull Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @NotNull
        public final Throwable getThrowable() {
            return this.throwable;
        }

        public static Error copy$default(Error error, Throwable throwable, int mask, Object marker) {
            if ((mask & 1) != 0) {
                throwable = error.throwable;
            }
            return error.copy(throwable);
        }

        @NotNull
        public final Error copy(@NotNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            return new Error(throwable);
        }

        @NotNull
        public final Throwable unwrap() {
            return this.throwable;
        }

        @Override
        public boolean equals(@Nullable Object objectOrNull) {
            if (this == objectOrNull) {
                return true;
            }
            if (!(objectOrNull instanceof Error)) {
                return false;
            }
            Error it = (Error) objectOrNull;
            return Intrinsics.areEqual(this.throwable, it.throwable);
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder isCheck = new StringBuilder("Error(throwable=");
            isCheck.append(this.throwable);
            isCheck.append(')');
            return isCheck.toString();
        }
    }
}
