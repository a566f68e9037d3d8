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
}
