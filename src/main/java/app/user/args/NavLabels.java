package app.user.args;

import q.g.a.d;

public final class NavLabels {
    @d
    public static final String PLUGIN = "Plugin";
    @d
    public static final String ARCHIVE = "Archive";
    @d
    public static final String LAYOUTS = "Layouts";
    @d
    public static final String VIEW_AND_DOWNLOAD_VIDEOS = "View and Download Videos";
    @d
    public static final String LOCATIONS = "Locations";
    @d
    public static final String BRIDGES_AND_CAMERAS  = "Bridges and Cameras";
    /**
     * The value reads "Account and Users", singular, despite the constant's name. Anything matched
     * against this text must use it exactly.
     */
    @d
    public static final String ACCOUNTS_AND_USERS  = "Account and Users";
    @d
    public static final String AUDIT_LOG  = "Audit Log";
    @d
    public static final String BUSINESS_PORTAL = "Business Portal";
}
