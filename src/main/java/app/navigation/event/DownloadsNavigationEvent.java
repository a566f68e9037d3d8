package app.navigation.event;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the Downloads screen; Navigator turns Enter into its activity's Intent.
 */
public abstract class DownloadsNavigationEvent extends NavigationEvent {

    public static final class Enter extends DownloadsNavigationEvent {

        @NotNull
        public static final Enter instance = new Enter();

        public Enter() {
        }
    }
}
