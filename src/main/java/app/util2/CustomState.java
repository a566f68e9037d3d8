package app.util2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0*\u0006\b\0\u0010\u0001 \u0001*\u0006\b\u0001\u0010\u0002 \u00012\u00020\u0003:\u0003\u0005\u0006\u0007B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0004\u0082\u0001\u0003\b\t\n\u00a8\u0006\u000b", d2 = {"Lcom/lornelix/core/util/CustomState;", "DATA", "ERROR", "", "()V", "Error", "Loading", "Success", "Lcom/lornelix/core/util/CustomState$Error;", "Lcom/lornelix/core/util/CustomState$Loading;", "Lcom/lornelix/core/util/CustomState$Success;", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class CustomState<DATA, ERROR> {
    public CustomState() {
    }

    public CustomState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends CustomState {
        @NotNull
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success<DATA> extends CustomState {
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

    public static final class Error<ERROR> extends CustomState {
        public final ERROR error;

        public Error(ERROR error) {
            super(null);
            this.error = error;
        }

        public final ERROR getError() {
            return this.error;
        }

        public static Error copy$default(Error state, Object error, int mask, Object marker) {
            if ((mask & 1) != 0) {
                error = state.error;
            }
            return state.copy(error);
        }

        @NotNull
        public final Error<ERROR> copy(ERROR error) {
            return new Error<>(error);
        }

        public final ERROR unwrap() {
            return this.error;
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
            return Intrinsics.areEqual(this.error, it.error);
        }

        @Override
        public int hashCode() {
            ERROR value = this.error;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder isCheck = new StringBuilder("Error(error=");
            isCheck.append(this.error);
            isCheck.append(')');
            return isCheck.toString();
        }
    }
}
