package app.navigation.event;

/**
 * Events to reach a certain top level navigation event.
 *
 */
public abstract class RootNavigationEvent extends NavigationEvent {

    public RootNavigationEvent() {
    }

    /**
     * Cause a navigation to the top level.
     */
    public static final class RootEnter extends RootNavigationEvent {
        public final boolean animated;

        public RootEnter(boolean animated) {
            this.animated = animated;
        }

        /**
         * The no-argument form always requests an animated navigation, same as RootEnter(true).
         */
        public RootEnter() {
            this(true);
        }

        public final boolean getAnimated() {
            return animated;
        }
    }

    /**
     * The server answered 401 to a request of the signed-in session: back to the top level to
     * sign in again. refreshDue tells whether the last token refresh is older than
     * AuthRefreshInterceptor.REFRESH_INTERVAL_MS.
     */
    public static final class Unauthorized extends RootNavigationEvent {
        public final boolean refreshDue;

        public Unauthorized(boolean refreshDue) {
            this.refreshDue = refreshDue;
        }

        public final boolean getRefreshDue() {
            return refreshDue;
        }
    }
}
