/*
 * Answers permission queries by searching one nullable permission string for fixed keys, without
 * consulting the session or the account. Each query returns false when the string is null.
 * Otherwise it returns whether its key occurs anywhere in the string, case-sensitively. Because
 * the test is a substring search, the string's separators and format do not matter, and a key also
 * matches where it appears inside a longer key.
 */
package app.util2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class AccountPermissionChecker {
    /**
     * Null is allowed and makes every query answer false.
     */
    @Nullable
    public final String permissions;

    public AccountPermissionChecker(@Nullable String str) {
        this.permissions = str;
    }

    public final boolean isAccountSuperuser() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "account_superuser", false);
        }
        return false;
    }

    /**
     * Searches the same "account_superuser" key as isAccountSuperuser, so the two methods always
     * agree for a given instance.
     */
    public final boolean isAccountSuperuserCheck() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "account_superuser", false);
        }
        return false;
    }

    public final boolean isEditAllAndAdd() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "is_edit_all_and_add", false);
        }
        return false;
    }

    public final boolean isEditCameraLessBilling() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "is_edit_camera_less_billing", false);
        }
        return false;
    }

    /**
     * This key has no "is_" prefix, so a string holding "is_edit_camera_on_off" matches too; the
     * same holds for edit_cameras, edit_motion_areas, edit_users and export_video.
     */
    public final boolean isEditCameraOnOff() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "edit_camera_on_off", false);
        }
        return false;
    }

    public final boolean isEditCameras() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "edit_cameras", false);
        }
        return false;
    }

    public final boolean isEditMotionAreas() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "edit_motion_areas", false);
        }
        return false;
    }

    public final boolean isEditUsers() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "edit_users", false);
        }
        return false;
    }

    public final boolean isExportVideo() {
        String str = this.permissions;
        if (str != null) {
            return StringsKt.contains((CharSequence) str, (CharSequence) "export_video", false);
        }
        return false;
    }
}
