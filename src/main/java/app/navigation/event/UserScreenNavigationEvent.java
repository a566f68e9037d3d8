package app.navigation.event;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the users screen; Navigator turns Enter into its activity's Intent.
 */
public abstract class UserScreenNavigationEvent extends NavigationEvent {

    public static final class Enter extends UserScreenNavigationEvent {

        @NotNull
        public static final Enter instance = new Enter();

        public Enter() {
        }
    }
}
