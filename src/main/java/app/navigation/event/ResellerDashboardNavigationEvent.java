package app.navigation.event;

/**
 * Events to reach the reseller dashboard, the home of master users.
 */
public abstract class ResellerDashboardNavigationEvent extends NavigationEvent {

    public ResellerDashboardNavigationEvent() {
    }

    /** Opens the reseller dashboard. */
    public static final class Enter extends ResellerDashboardNavigationEvent {
        public Enter() {
        }
    }
}
