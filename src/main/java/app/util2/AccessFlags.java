/*
 * Answers per-user capability questions from two groups of values read in the constructor: five
 * account feature values from AccountFeatureChecker, given cameraId, and seven permission values
 * from AccountPermissionChecker, given cameraName. The feature values are final, while the
 * permission values have setters and can be overridden after construction. Most queries combine
 * these stored fields, gating roles on locked, readOnly, hidden and viewable. hasEditAllAccess
 * instead reads the session's current user at call time, and isAvailable ignores all state.
 */
package app.util2;

import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.user.User;

/**
 * Access flags derived once from the account feature settings and the user permission settings.
 */
public final class AccessFlags {
    /**
     * Feature values are set once: viewable from isAddDeleteDisabled, hidden from
     * isBillingDisabled, locked from isAdvancedDisabled and readOnly from isDisableAllSettings. In
     * the can and has queries, a true value only ever turns capabilities off.
     */
    public final boolean viewable;
    public final boolean hidden;
    /**
     * Permission values: owner from isEditCameraOnOff, subscriber from isExportVideo, viewer from
     * isEditAllAndAdd, editor from isEditCameraLessBilling, admin from isEditCameras, exporter
     * from isEditMotionAreas and manager from isAccountSuperuserCheck.
     */
    public boolean owner;
    public boolean subscriber;
    public final boolean locked;
    public final boolean readOnly;
    public boolean viewer;
    public boolean editor;
    public boolean admin;
    public boolean exporter;
    public boolean manager;

    @org.jetbrains.annotations.Nullable
    public final String cameraName;

    @org.jetbrains.annotations.Nullable
    public final String cameraId;
    /**
     * Set from isRtspCamerasEnabled; only canAddCameraDirectly and isFlagged read it.
     */
    public final boolean flagged;

    /**
     * Builds a separate checker object for each of the twelve values read. cameraId and cameraName
     * may be null and are handed to the checkers as given.
     */
    public AccessFlags(@org.jetbrains.annotations.Nullable String cameraId, @org.jetbrains.annotations.Nullable String cameraName) {
        locked = (new AccountFeatureChecker(cameraId)).isAdvancedDisabled();
        readOnly = (new AccountFeatureChecker(cameraId)).isDisableAllSettings();
        viewable = (new AccountFeatureChecker(cameraId)).isAddDeleteDisabled();
        hidden = (new AccountFeatureChecker(cameraId)).isBillingDisabled();

        flagged = (new AccountFeatureChecker(cameraId)).isRtspCamerasEnabled();

        owner = (new AccountPermissionChecker(cameraName)).isEditCameraOnOff();
        admin = (new AccountPermissionChecker(cameraName)).isEditCameras();
        editor = (new AccountPermissionChecker(cameraName)).isEditCameraLessBilling();
        viewer = (new AccountPermissionChecker(cameraName)).isEditAllAndAdd();
        exporter = (new AccountPermissionChecker(cameraName)).isEditMotionAreas();
        manager = (new AccountPermissionChecker(cameraName)).isAccountSuperuserCheck();
        subscriber = (new AccountPermissionChecker(cameraName)).isExportVideo();

        this.cameraId = cameraId;
        this.cameraName = cameraName;
    }

    /**
     * When bit 0 of mask is set, cameraId is replaced by null; marker is ignored.
     */
    public AccessFlags(String cameraId, String cameraName, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cameraId, cameraName);
    }

    /**
     * readOnly wins over the user. Otherwise the current user is fetched for each check, and a
     * null user or null field counts as no. Example: isEditAllAndAdd null and getEditCameras 1
     * gives true, while both at 0 gives false.
     */
    public final boolean hasEditAllAccess() {
        User user;
        Integer flag;
        if (this.readOnly) {
            return false;
        }else if ((user = SessionManager.Companion.getCurrentUser()) != null && (flag = user.isEditAllAndAdd()) != null && flag == 1){
            return true;
        }else if ((user = SessionManager.Companion.getCurrentUser()) != null && (flag = user.getEditCameras()) != null && flag == 1){
            return true;
        }else {
            return false;
        }
    }

    public final boolean canManageOrOwn() {
        return this.manager || this.owner;
    }

    /**
     * True only when readOnly and locked are both false; readOnly ^ true is the same as !readOnly.
     */
    public final boolean isUnrestricted() {
        return this.readOnly ^ true ? !this.locked : false;
    }

    /**
     * A manager needs only !locked. Otherwise admin and editor must both hold, again with !locked.
     * Example: manager false, admin true and editor false gives false.
     */
    public final boolean canOpenHistory() {
        return this.manager && !this.locked ? true : this.admin && !this.locked && !this.locked && this.editor;
    }

    /**
     * A manager or an admin needs only !locked, while an owner also needs editor.
     * hasPlaybackAccess, hasExportAccess, hasViewAccess, hasConfigAccess and hasSubscription apply
     * this same rule.
     */
    public final boolean hasLiveAccess() {
        return this.manager && !this.locked || this.admin && !this.locked || this.owner && !this.locked && this.editor;
    }

    /**
     * Once locked is false, manager, admin or editor alone is enough; owner and viewer don't count
     * here.
     */
    public final boolean hasAnyAccess() {
        if (this.locked) {
            return false;
        }
        return this.manager && !this.locked || this.admin || this.editor;
    }

    public final boolean isOwnerOrManager() {
        return this.manager || this.owner;
    }

    public final boolean hasPlaybackAccess() {
        if (this.manager && !this.locked || this.admin && !this.locked) {
            return true;
        }
        if (this.owner && !this.locked && this.editor) {
            return true;
        }
        return false;
    }

    public final boolean hasExportAccess() {
        if (this.manager && !this.locked || this.admin && !this.locked) {
            return true;
        }
        if (this.owner && !this.locked && this.editor) {
            return true;
        }
        return false;
    }

    /**
     * Reads no feature value, so it can be true while locked.
     */
    public final boolean hasFullAccess() {
        return this.manager || this.exporter || this.admin;
    }

    public final boolean hasViewAccess() {
        if (this.manager && !this.locked || this.admin && !this.locked) {
            return true;
        }
        if (this.owner && !this.locked && this.editor) {
            return true;
        }
        return false;
    }

    public final boolean hasConfigAccess() {
        if (this.manager && !this.locked || this.admin && !this.locked) {
            return true;
        }
        if (this.owner && !this.locked && this.editor) {
            return true;
        }
        return false;
    }

    /**
     * Manager or owner is enough even when locked; only admin is gated by !locked.
     */
    public final boolean canAdministrate() {
        return this.manager || this.owner || this.admin && !this.locked;
    }

    public final boolean hasSubscription() {
        if (this.manager && !this.locked || this.admin && !this.locked) {
            return true;
        }
        if (this.owner && !this.locked && this.editor) {
            return true;
        }
        return false;
    }

    /**
     * The setters change permission fields in place. Queries read the fields on every call, so
     * their results change at once.
     */
    public final void setOwner(boolean value) {
        this.owner = value;
    }

    public final void setSubscriber(boolean value) {
        this.subscriber = value;
    }

    public final void setViewer(boolean value) {
        this.viewer = value;
    }

    public final void setEditor(boolean value) {
        this.editor = value;
    }

    public final void setAdmin(boolean value) {
        this.admin = value;
    }

    public final void setExporter(boolean value) {
        this.exporter = value;
    }

    public final void setManager(boolean value) {
        this.manager = value;
    }

    /**
     * viewable true rules out everyone. A manager then needs locked and hidden false; anyone else
     * needs editor and viewer both true with locked and hidden false. readOnly is not checked.
     */
    public final boolean canAccessRemote() {
        if (this.viewable) {
            return false;
        }
        if (this.manager && !this.locked && !this.hidden) {
            return true;
        }
        if (this.viewable || !this.editor || !this.viewer || this.locked || this.hidden) {
            return false;
        }
        return true;
    }

    /**
     * True only when readOnly, locked, hidden and viewable are all false; canDeleteAll evaluates
     * the identical expression.
     */
    public final boolean isDisabled() {
        return this.readOnly ^ true ? this.locked ^ true ? this.hidden ^ true ? this.viewable ^ true : false : false : false;
    }

    public final boolean canDeleteAll() {
        return this.readOnly ^ true ? this.locked ^ true ? this.hidden ^ true ? this.viewable ^ true : false : false : false;
    }

    // True as soon as any one of the four restrictions is off.
    public final boolean isPartiallyRestricted() {
        return !this.hidden || !this.viewable || !this.readOnly || !this.locked;
    }

    public final boolean isViewable() {
        return this.viewable;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean isOwner() {
        return this.owner;
    }

    public final boolean isSubscriber() {
        return this.subscriber;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isReadOnly() {
        return this.readOnly;
    }

    public final boolean isViewer() {
        return this.viewer;
    }

    public final boolean isEditor() {
        return this.editor;
    }

    public final boolean isAdmin() {
        return this.admin;
    }

    public final boolean isExporter() {
        return this.exporter;
    }

    /**
     * A manager needs locked and hidden false. For anyone else, hidden or locked gives false and
     * admin then decides. readOnly and viewable are not read.
     */
    public final boolean canPlay() {
        if (this.manager && !this.locked && !this.hidden) {
            return true;
        }
        if (this.hidden || this.locked) {
            return false;
        }
        return this.admin;
    }

    public final boolean isManager() {
        return this.manager;
    }

    /**
     * Needs manager or admin, and locked and readOnly both false; any state that passes these two
     * checks returns true.
     */
    public final boolean canConfigure() {
        if (!this.manager && !this.admin) {
            return false;
        }
        if (this.locked || this.readOnly) {
            return false;
        }
        if (this.manager && !this.locked) {
            return true;
        }
        if (this.readOnly || this.locked) {
            return false;
        }
        return true;
    }

    @org.jetbrains.annotations.Nullable
    public final String getCameraName() {
        return this.cameraName;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final boolean isRestricted() {
        return this.locked;
    }

    /**
     * All four feature values must be false, and the user must be manager or viewer.
     */
    public final boolean canStream() {
        if (this.readOnly || this.locked) {
            return false;
        }
        if (!this.manager && !this.viewer) {
            return false;
        }
        if (this.hidden || this.viewable) {
            return false;
        }
        return true;
    }

    /**
     * Once readOnly, locked, viewable and hidden are all false, the result is true whatever the
     * role values are.
     */
    public final boolean canRecord() {
        if (this.readOnly || this.locked) {
            return false;
        }
        if (this.viewable || this.hidden) {
            return false;
        }
        if (this.manager || this.viewer) {
            return true;
        }
        if (this.hidden || this.viewable) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four feature checks as canRecord, but here manager or viewer is also required.
     */
    public final boolean canDownload() {
        if (this.readOnly || this.locked) {
            return false;
        }
        if (this.viewable) {
            return false;
        }
        if (this.hidden) {
            return false;
        }
        return this.viewer || this.manager;
    }

    /**
     * Only a manager qualifies, and only when viewable and hidden are false; locked and readOnly
     * are not checked.
     */
    public final boolean canShare() {
        if (this.viewable) {
            return false;
        }
        if (!this.manager || this.hidden) {
            return false;
        }
        return true;
    }

    /**
     * subscriber, from isExportVideo, counts here alongside manager; no feature value is read.
     */
    public final boolean canManage() {
        return this.manager || this.subscriber;
    }

    @org.jetbrains.annotations.Nullable
    public final String getCameraId() {
        return this.cameraId;
    }

    /**
     * Returns false for every state.
     */
    public final boolean isAvailable() {
        return false;
    }
    /**
     * Adding devices (bridges and cameras) needs the account to allow adding and deleting, and a
     * user who is the account's superuser, may edit all and add, or may edit cameras.
     */
    public final boolean canAddDevices() {
        return !this.viewable && (this.manager || this.viewer || this.admin);
    }

    public final boolean canAddBridge() {
        return canAddDevices();
    }

    public final boolean canAddCamera() {
        return canAddDevices();
    }

    /** A camera added without a bridge (RTSP) also needs the account's RTSP cameras feature. */
    public final boolean canAddCameraDirectly() {
        return canAddDevices() && this.flagged;
    }

    /** Cameras are listed for a user with any camera role in the account. */
    public final boolean canViewCameras() {
        return this.manager || this.admin || this.editor || this.viewer || this.owner;
    }

    /** Available (not yet added) cameras are only of use to a user who may add them. */
    public final boolean canViewAvailableCameras() {
        return canAddDevices();
    }
}
