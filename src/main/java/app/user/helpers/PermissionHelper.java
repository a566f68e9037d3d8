/*
 * Defines permission key strings and field labels for the user screens, plus a companion that
 * builds the permission lists shown for each area: account, sub-account, archive, audit, cameras,
 * billing, layouts, locations, plugins and video. Each getter constructs a new list of new
 * PermissionItem objects on every call, passing an int, a title, a description, a key string and
 * two false values, so state changed on items from one call never reaches the next. The key
 * strings inside the lists are written as literals rather than through the constants here, so a
 * key changed in one place must be changed in the other to keep them matching.
 */
package app.user.helpers;

import com.lornelix.core.ui.user.model.PermissionItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * This is the helper for permissions.
 */
public final class PermissionHelper {
    @NotNull
    public static final PermissionHelper.Companion companion= new PermissionHelper.Companion(null);
    /**
     * Keys naming single permissions; the same text appears as the key argument of a
     * PermissionItem in the companion lists for every one of these is_ constants except
     * is_account_superuser and is_active.
     */
    @NotNull
    public static final String IS_EDIT_CAMERAS = "is_edit_cameras";
    @NotNull
    public static final String IS_EDIT_USERS = "is_edit_users";
    @NotNull
    public static final String IS_EDIT_PLUGINS = "is_edit_plugins";
    @NotNull
    public static final String IS_VIEW_PLUGINS = "is_view_plugins";
    @NotNull
    public static final String IS_VIEW_AUDIT_TRAIL = "is_view_audit_trail";
    @NotNull
    public static final String IS_VIEW_ARCHIVE = "is_view_archive";
    @NotNull
    public static final String IS_EDIT_ALL_AND_ADD = "is_edit_all_and_add";
    @NotNull
    public static final String IS_EDIT_ALL_USERS = "is_edit_all_users";
    @NotNull
    public static final String IS_EDIT_ADMIN_USERS = "is_edit_admin_users";
    @NotNull
    public static final String IS_VIEW_INVOICE = "is_view_invoice";
    @NotNull
    public static final String IS_PAYMENT = "is_payment";
    @NotNull
    public static final String IS_ORDER = "is_order";
    @NotNull
    public static final String IS_VIEW_SHIPMENT = "is_view_shipment";
    /**
     * Superuser values: two snake_case keys, followed by super user, which has a space instead of
     * an underscore and so will not equal either key.
     */
    @NotNull
    public static final String ACCOUNT_SUPERUSER = "account_superuser";
    @NotNull
    public static final String IS_ACCOUNT_SUPERUSER = "is_account_superuser";
    @NotNull
    public static final String SUPER_USER = "super user";
    /**
     * Capitalised, space-separated labels rather than snake_case keys; String comparisons against
     * them are case- and space-sensitive, so Email and email do not match.
     */
    @NotNull
    public static final String EMAIL = "Email";
    @NotNull
    public static final String FIRST_NAME = "First Name";
    @NotNull
    public static final String LAST_NAME = "Last Name";
    @NotNull
    public static final String EMPLOYEE_ID = "Employee ID";
    @NotNull
    public static final String ACCESS_PERIOD = "Access Period";
    @NotNull
    public static final String DELETE_USER = "Delete User";
    @NotNull
    public static final String DISABLE_USER = "Disable User";
    @NotNull
    public static final String IS_LAYOUT_ADMIN = "is_layout_admin";
    @NotNull
    public static final String IS_EDIT_MAP = "is_edit_map";
    @NotNull
    public static final String IS_PTZ_LIVE = "is_ptz_live";
    @NotNull
    public static final String IS_EXPORT_VIDEO = "is_export_video";
    @NotNull
    public static final String IS_EDIT_ARCHIVE = "is_edit_archive";
    @NotNull
    public static final String IS_VIEW_PREVIEW_VIDEO = "is_view_preview_video";
    @NotNull
    public static final String IS_EDIT_LOCATION_GROUP = "is_edit_location_group";
    @NotNull
    public static final String IS_RECORDED_VIDEO = "is_recorded_video";
    @NotNull
    public static final String IS_EXPORT_USERS = "is_export_users";
    @NotNull
    public static final String IS_ACTIVE = "is_active";
    @NotNull
    public static final String IS_EDIT_ACCOUNT = "is_edit_account";
    @NotNull
    public static final String IS_EDIT_MOTION_AREAS = "is_edit_motion_areas";
    @NotNull
    public static final String IS_LIVE_VIDEO = "is_live_video";
    @NotNull
    public static final String IS_EDIT_CAMERA_LESS_BILLING = "is_edit_camera_less_billing";
    @NotNull
    public static final String IS_EDIT_CAMERA_ON_OFF = "is_edit_camera_on_off";
    @NotNull
    public static final String IS_USER_CREATE_LAYOUT = "is_user_create_layout";
    @NotNull
    public static final String IS_EDIT_SHARING = "is_edit_sharing";
    @NotNull
    public static final String IS_EDIT_PTZ_STATIONS = "is_edit_ptz_stations";

    /**
     * This class contains multiples lists of Permissions.
     */
    public static final class Companion {

        /**
         * The companion holds no state, so every instance returns lists with the same contents.
         */
        public Companion() {
        }

        @NotNull
        public final List<PermissionItem> getAccountPermissions() {
            // Four items, where Edit Sharing is the only one whose first argument is 1 and the
            // rest pass 0. Here is_edit_users is titled Edit Users, while the sub-account list
            // reuses that key under a different title and first argument.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Account Settings", "Edit and view Control, Days, Security, Camera, Alerts, Notifications, Privacy, Sharing, Responders, Default retentions, and camera resolution settings", "is_edit_account", false, false), new PermissionItem(1, "Edit Sharing", "Edit and view Sharing and Responders settings", "is_edit_sharing", false, false), new PermissionItem(0, "Edit Users", "Manage users that are not administrators. Give access to bridges, cameras and layouts", "is_edit_users", false, false), new PermissionItem(0, "Export Users", "Export a list of account users in .csv format", "is_export_users", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getSubAccountPermissions() {
            // Starts with the same two entries as the account list, then adds the
            // is_edit_all_users and is_edit_admin_users keys. Here is_edit_users is titled Edit
            // Users (Sub-Account) and passes 1 instead of 0, so code that looks items up by key
            // sees a different title depending on which list it was given.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Account Settings", "Edit and view Control, Days, Security, Camera, Alerts, Notifications, Privacy, Sharing, Responders, Default retentions, and camera resolution settings", "is_edit_account", false, false), new PermissionItem(1, "Edit Sharing", "Edit and view Sharing and Responders settings", "is_edit_sharing", false, false), new PermissionItem(0, "Edit Master Users", "Create, delete, edit, and view master user who is not an Admin", "is_edit_all_users", false, false), new PermissionItem(0, "Edit Admin Users (Sub-Account)", "Create, delete, edit, and view admin and non-admin users in a sub-account. Give access to bridges, cameras, and layouts. Create new sub-accounts and give access to them", "is_edit_admin_users", false, false), new PermissionItem(1, "Edit Users (Sub-Account)", "Create, delete, edit, and view admin and non-admin users in a sub-account. Give access to bridges, cameras, and layouts", "is_edit_users", false, false), new PermissionItem(0, "Export Users", "Export a list of account users in .csv format", "is_export_users", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getArchivePermissions() {
            // Two items, Edit Archive with 0 then View Archive with 1, keyed to match
            // IS_EDIT_ARCHIVE and IS_VIEW_ARCHIVE.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Edit Archive", "Save videos to Archive: delete, edit, and view files and folders within the Archive", "is_edit_archive", false, false), new PermissionItem(1, "View Archive", "View all files and folders within the Archive", "is_view_archive", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getAuditPermissions() {
            // A single-item list; callers still receive a List, never a bare PermissionItem.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "View Audit Log", "View Audit Log and download reports from it", "is_view_audit_trail", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getCameraPermissions() {
            // Eight items in a fixed order with first arguments 0, 1, 2, 3, 3, 3, 4, 1, so several
            // items share a value. Edit Map is the last item and belongs to this list, not to a
            // separate group. Keys are unique within the list.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Admin of Bridges and Cameras", "Create, delete, edit, and view Bridges and Cameras. This is the only permission for a non-admin to be able to add and view bridges in a sub-account", "is_edit_all_and_add", false, false), new PermissionItem(1, "Edit Cameras", "Editing all Camera Settings. Cannot add or delete cameras", "is_edit_cameras", false, false), new PermissionItem(2, "Edit Cameras no Billing", "Edit Camera Settings except for Cloud Retention and Full Video Resolution. Cannot add or delete cameras. Edit existing Analytics. Cannot add or delete Analytics", "is_edit_camera_less_billing", false, false), new PermissionItem(3, "Turn Cameras On and Off", "Turn Cameras on/off. Cameras off cannot be recorded", "is_edit_camera_on_off", false, false), new PermissionItem(3, "Edit Motion Areas and Analytics", "Edit and view Motion under Camera Settings. Set object size and sensitivity, add/delete regions, add/delete alerts for regions. Edit and view existing Analytics. Set object size and sensitivity, add/delete alerts", "is_edit_motion_areas", false, false), new PermissionItem(3, "Edit PTZ Stations", "Edit and view PTZ tab under Camera Settings. Set PTZ mode and create, delete, edit stations", "is_edit_ptz_stations", false, false), new PermissionItem(4, "PTZ Live", "Control Pan, Tilt, Zoom, & recall stations while viewing a preview or live video of PTZ cameras", "is_ptz_live", false, false), new PermissionItem(1, "Edit Map", "Add and edit floors, lines, shapes, and cameras on the map", "is_edit_map", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getBillingPermissions() {
            // Four billing items, each with first argument 0: invoices, payment, order and
            // shipments, keyed by the matching IS_ constants.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "View invoices", "View and download invoices", "is_view_invoice", false, false), new PermissionItem(0, "Payment", "Add and remove payment methods", "is_payment", false, false), new PermissionItem(0, "Order", "Add products to the shipping cart and place orders", "is_order", false, false), new PermissionItem(0, "View shipments", "View the status of shipments", "is_view_shipment", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getLayoutPermissions() {
            // Two layout items: is_layout_admin with 0, then is_user_create_layout with 1.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Edit Layouts", "Create, delete, edit and view any accessible layouts. All user layouts are visible to admin users", "is_layout_admin", false, false), new PermissionItem(1, "Create Layouts Only", "Ability to create layouts and edit the layouts created. This does not grant permission to edit layouts created by other users", "is_user_create_layout", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getLocationPermissions() {
            // One item, keyed is_edit_location_group.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Edit Locations", "Create, delete, edit and view Locations", "is_edit_location_group", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getPluginPermissions() {
            // Edit Plugins with 0, then View Plugins with 1, matching IS_EDIT_PLUGINS and
            // IS_VIEW_PLUGINS.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem(0, "Edit Plugins", "Add and remove plugins", "is_edit_plugins", false, false), new PermissionItem(1, "View Plugins", "View all Plugins", "is_view_plugins", false, false)});
        }

        @NotNull
        public final List<PermissionItem> getVideoPermissions() {
            // Four video items, all with first argument 0, covering download, live, recorded and
            // preview video.
            return CollectionsKt.listOf(new PermissionItem[]{new PermissionItem( 0,"Download Video", "Download preview and full resolution video", "is_export_video", false, false), new PermissionItem(0, "View Live Video", "View full resolution video live", "is_live_video", false, false), new PermissionItem(0, "View Recorded Video", "View history browser and historic video", "is_recorded_video", false, false), new PermissionItem(0, "View Previews", "View preview images from cameras", "is_view_preview_video", false, false)});
        }
        /**
         * The marker argument is ignored and the call only delegates to the no-arg constructor,
         * which is why the static field can pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
