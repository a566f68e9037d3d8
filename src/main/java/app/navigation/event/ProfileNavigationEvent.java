package app.navigation.event;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the Profile screen; Navigator turns Enter into its activity's Intent.
 */
public abstract class ProfileNavigationEvent extends NavigationEvent {

    public static final class Enter extends ProfileNavigationEvent {

        @NotNull
        public static final Enter instance = new Enter();

        public Enter() {
        }
    }
}
