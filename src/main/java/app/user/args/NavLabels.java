/*
 * Holds fixed display label strings as public constants, with no methods or state to manage.
 */
package app.user.args;

import org.jetbrains.annotations.NotNull;

/**
 * These static final String literals are inlined into callers at compile time, so changing a value
 * needs those callers rebuilt too.
 */
public final class NavLabels {
    @NotNull
    public static final String PLUGIN = "Plugin";
    @NotNull
    public static final String ARCHIVE = "Archive";
    @NotNull
    public static final String LAYOUTS = "Layouts";
    @NotNull
    public static final String VIEW_AND_DOWNLOAD_VIDEOS = "View and Download Videos";
    @NotNull
    public static final String LOCATIONS = "Locations";
    @NotNull
    public static final String BRIDGES_AND_CAMERAS  = "Bridges and Cameras";
    @NotNull
    public static final String ACCOUNTS_AND_USERS  = "Account and Users";
    @NotNull
    public static final String AUDIT_LOG  = "Audit Log";
    @NotNull
    public static final String BUSINESS_PORTAL = "Business Portal";
}
