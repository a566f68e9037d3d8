/*
 * Closed set of UI states: the private constructor limits subclasses to the nested Loading, Error
 * and Success, so callers can branch on them with instanceof. Loading and Success are singletons
 * without payload, while Error carries a value of the type parameter.
 */
package app.util2;

import java.util.Objects;

/**
 * Utility for states wrapper
 */
public abstract class EmptyState<ERROR> {

    private EmptyState() {
    }

    public static final class Loading extends EmptyState {
        /**
         * Only instance, since the constructor is private; with no equals override, comparison is
         * by identity, which is enough here.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Error<ERROR> extends EmptyState<ERROR> {
        private final ERROR error;

        public Error(ERROR error) {
            this.error = error;
        }

        public ERROR getError() {
            return error;
        }

        public ERROR component1() {
            return error;
        }

        public Error<ERROR> copy(ERROR error) {
            return new Error<>(error);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test ignores the type argument, so two errors with equal payloads
            // match whatever ERROR was declared; Objects.equals also lets two null payloads match.
            if (!(o instanceof Error)) {
                return false;
            }
            Error<?> other = (Error<?>) o;
            return Objects.equals(error, other.error);
        }

        @Override
        public int hashCode() {
            // A null payload hashes to 0, which stays consistent with equals treating two nulls as
            // equal.
            return error == null ? 0 : error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ')';
        }
    }

    public static final class Success extends EmptyState {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
