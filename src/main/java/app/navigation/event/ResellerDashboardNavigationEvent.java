package app.navigation.event;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the reseller dashboard; Navigator turns Enter into its activity's Intent.
 */
public abstract class ResellerDashboardNavigationEvent extends NavigationEvent {

    public static final class Enter extends ResellerDashboardNavigationEvent {

        @NotNull
        public static final Enter instance = new Enter();

        public Enter() {
        }
    }
}
