/*
 * Answers feature-availability questions by checking whether single characters occur in one
 * permission string, case-sensitively, since each contains call passes false for ignoreCase. Every
 * query rescans the same final string, so character order does not matter, and several queries are
 * built from other queries. The download check also consults the session user through isDemo,
 * which needs a Context to read the demo account string resource. An empty string makes every
 * plain contains check false, but it grants downloads for non-demo users, the more-options check
 * and the create-layout check.
 */
package app.util2;

import android.content.Context;

import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.user.User;
import com.lornelix.mobotix.android.R;

import kotlin.text.StringsKt;

public final class DevicePermissions {

    public static final String shareCode = "s";
    public static final String playbackCode = "p";
    public static final String cameraCode = "c";

    public static final char historyCode = 'h';

    public static final char scheduleCode = 'S';

    public static final char zoomCode = 'Z';

    public static final char gridCode = 'g';

    public static final char fullscreenCode = 'f';

    public static final char filterCode = 'F';

    public static final char alarmCode = 'A';

    public static final char layoutCode = 'Y';

    /**
     * Set once in the constructor; each method below reads it, and none modifies it.
     */
    private final String permissions;

    public DevicePermissions(String permissions) {
        this.permissions = permissions;
    }

    public String getPermissions() {
        return permissions;
    }

    public boolean isCreateDownloadsAvailable(Context context) {
        // Example: "" or "xc" passes the first part, and then isDemo must be false; "C" fails
        // because matching is case-sensitive.
        return (permissions.isEmpty() ||
                StringsKt.contains(permissions, cameraCode, false)) &&
                !isDemo(context);
    }

    public boolean isDeleteLayoutAvailable() {
        return StringsKt.contains(permissions, alarmCode, false) || StringsKt.contains(permissions, fullscreenCode, false);
    }

    public boolean isDeviceHistoryAvailable() {
        return StringsKt.contains(permissions, fullscreenCode, false);
    }

    public boolean isDeviceLiveVideoAvailable() {
        return StringsKt.contains(permissions, layoutCode, false);
    }

    public boolean isCameraTurnOnOffAvailable() {
        return StringsKt.contains(permissions, 'D', false);
    }

    public boolean isDevicePreviewAvailable() {
        return StringsKt.contains(permissions, historyCode, false);
    }

    public boolean isDeviceUpdateAvailable() {
        return StringsKt.contains(permissions, shareCode, false);
    }

    public boolean areMoreOptionsNull() {
        return permissions.isEmpty() ||
                StringsKt.contains(permissions, playbackCode, false);
    }

    public boolean isModifyLayoutAvailable() {
        return StringsKt.contains(permissions, scheduleCode, false) ||
                StringsKt.contains(permissions, zoomCode, false) ||
                StringsKt.contains(permissions, gridCode, false) ||
                StringsKt.contains(permissions, fullscreenCode, false) ||
                StringsKt.contains(permissions, filterCode, false);

    }

    public boolean isAllCamerasOnOffAvailable() {
        return StringsKt.contains(permissions, 'W', false);
    }

    /**
     * Tests the same 'S' literal that scheduleCode holds, so any string granting this also
     * satisfies isModifyLayoutAvailable.
     */
    public boolean isShareLayoutAvailable() {
        return StringsKt.contains(permissions, 'S', false);
    }

    public boolean isViewLayoutAvailable() {
        return StringsKt.contains(permissions, 'R', false);
    }

    public boolean isViewLayoutAvailableOnly() {
        // The two branches differ only in the isViewLayoutAvailable term, so the result reduces to
        // neither 'W' nor 'D' being present; for example "R" gives true and "RD" gives false.
        return (isViewLayoutAvailable() && !isAllCamerasOnOffAvailable() && !isCameraTurnOnOffAvailable()) ||
                (!isViewLayoutAvailable() && !isAllCamerasOnOffAvailable() && !isCameraTurnOnOffAvailable());
    }

    public boolean isCreateLayoutAvailable() {
        // True only when none of 's', 'S', 'Z', 'g', 'f' or 'F' occurs, so an empty string yields
        // true.
        return !isDeviceUpdateAvailable() && !isModifyLayoutAvailable();
    }

    // True when the signed-in user's e-mail matches the configured demo account
    public boolean isDemo(Context context) {
        // A missing user or a blank e-mail makes the result false before any comparison; the final
        // equals is case-sensitive.
        User sessionUser = SessionManager.Companion.getUser();
        String user = sessionUser != null ? sessionUser.getEmail() : null;
        String demoUser = context.getResources().getString(R.string.demo_user);
        return user != null && !StringsKt.isBlank(user) && user.equals(demoUser);
    }
}
