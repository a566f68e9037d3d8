package app.user.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornelix.core.ui.user.model.AccessItem;
import com.lornelix.core.ui.user.model.AccountItem;
import com.lornelix.core.ui.user.model.CameraItem;
import com.lornelix.core.ui.user.model.LayoutItem;
import com.lornelix.core.ui.user.model.PermissionSelected;
import com.lornelix.mobotix.android.R;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation actions leaving the user profile screen, each carrying its arguments.
 **/
@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\b\u0018\0 \b2\u00020\u0001:\u0006\u0003\u0004\u0005\u0006\u0007\bB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\t", d2 = {"Lcom/lornelix/core/ui/user/fragments/UserProfileFragmentDirections;", "", "()V", "ActionUserNewAndProfileFragmentToAccessFragment", "ActionUserNewAndProfileFragmentToCamerasFragment", "ActionUserNewAndProfileFragmentToLayoutsFragment", "ActionUserNewAndProfileFragmentToPermissionsFragment", "ActionUserProfileFragmentToAccountsFragment", "Companion", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class UserProfileDirections {
    @NotNull
    public static final Companion companion = new Companion(null);


    public static final class ActionToLayoutsFragment implements NavDirections {
        public final int isAccountSuperUser;
        @Nullable
        public final String userId;
        @Nullable
        public final LayoutItem[] layoutList;
        public final int isAdmin;
        public final int isRootAdmin;

        public final int getIsRootAdmin() {
            return this.isRootAdmin;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("userId", this.userId);
            result.putParcelableArray("layoutList", this.layoutList);
            result.putInt("isAdmin", this.isAdmin);
            result.putInt("isRootAdmin", this.isRootAdmin);
            result.putInt("isAccountSuperUser", this.isAccountSuperUser);
            return result;
        }

        public final int getIsAdmin() {
            return this.isAdmin;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        public final int getIsAccountSuperUser() {
            return this.isAccountSuperUser;
        }


        public ActionToLayoutsFragment(@Nullable String userId, @Nullable LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            this.userId = userId;
            this.layoutList = layoutList;
            this.isAdmin = isAdmin;
            this.isRootAdmin = isRootAdmin;
            this.isAccountSuperUser = isAccountSuperUser;
        }

        @Nullable
        public final LayoutItem[] getLayoutList() {
            return this.layoutList;
        }

        // Takes the source's value for each argument whose bit is set in the mask.
        public static UserProfileDirections.ActionToLayoutsFragment copy(UserProfileDirections.ActionToLayoutsFragment source, String userId, LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 1) != 0) {
                userId = source.userId;
            }
            if ((mask & 2) != 0) {
                layoutList = source.layoutList;
            }
            if ((mask & 4) != 0) {
                isAdmin = source.isAdmin;
            }
            if ((mask & 8) != 0) {
                isRootAdmin = source.isRootAdmin;
            }
            if ((mask & 16) != 0) {
                isAccountSuperUser = source.isAccountSuperUser;
            }

            return source.copy(userId, layoutList, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public ActionToLayoutsFragment(String userId, LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, DefaultConstructorMarker marker) {
            this(userId, layoutList, (mask & 4) != 0 ? 0 : isAdmin, (mask & 8) != 0 ? 0 : isRootAdmin, (mask & 16) != 0 ? 0 : isAccountSuperUser);
        }

        @NotNull
        public final UserProfileDirections.ActionToLayoutsFragment copy(@Nullable String userId, @Nullable LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToLayoutsFragment(userId, layoutList, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @Nullable
        public final String component1() {
            return this.userId;
        }

        @Nullable
        public final LayoutItem[] component2() {
            return this.layoutList;
        }

        public final int component3() {
            return this.isAdmin;
        }

        public final int component4() {
            return this.isRootAdmin;
        }

        public final int component5() {
            return this.isAccountSuperUser;
        }


        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UserProfileDirections.ActionToLayoutsFragment) {
                    UserProfileDirections.ActionToLayoutsFragment that = (UserProfileDirections.ActionToLayoutsFragment)other;
                    if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.layoutList, that.layoutList) && this.isAdmin == that.isAdmin && this.isRootAdmin == that.isRootAdmin && this.isAccountSuperUser == that.isAccountSuperUser) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String id = this.userId;
            int result = ((id != null ? id.hashCode() : 0) * 31 + Arrays.hashCode(this.layoutList)) * 31;
            result = (result + this.isAdmin) * 31;
            result = (result + this.isRootAdmin) * 31;
            return result + this.isAccountSuperUser;
        }


        @Override
        public int getActionId() {
            return R.id.action_userNewAndProfileFragment_to_layoutsFragment;
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionUserNewAndProfileFragmentToLayoutsFragment(userId=" + this.userId + ", layoutList=" + Arrays.toString(this.layoutList) + ", isAdmin=" + this.isAdmin + ", isRootAdmin=" + this.isRootAdmin + ", isAccountSuperUser=" + this.isAccountSuperUser + ')';
        }
    }

    public static final class ActionToCamerasFragment implements NavDirections {
        @Nullable
        public final String userId;
        @Nullable
        public final CameraItem[] cameraItems;
        public final int isAdmin;
        public final int isRootAdmin;
        public final int isAccountSuperUser;

        public final int getIsRootAdmin() {
            return this.isRootAdmin;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("userId", this.userId);
            result.putParcelableArray("cameraItems", this.cameraItems);
            result.putInt("isAdmin", this.isAdmin);
            result.putInt("isRootAdmin", this.isRootAdmin);
            result.putInt("isAccountSuperUser", this.isAccountSuperUser);
            return result;
        }


        public final int getIsAdmin() {
            return this.isAdmin;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        public final int getIsAccountSuperUser() {
            return this.isAccountSuperUser;
        }


        public ActionToCamerasFragment(@Nullable String userId, @Nullable CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            this.userId = userId;
            this.cameraItems = cameraItems;
            this.isAdmin = isAdmin;
            this.isRootAdmin = isRootAdmin;
            this.isAccountSuperUser = isAccountSuperUser;
        }

        @Nullable
        public final CameraItem[] getCameraItems() {
            return this.cameraItems;
        }

        // Takes the source's value for each argument whose bit is set in the mask.
        public static UserProfileDirections.ActionToCamerasFragment copy(UserProfileDirections.ActionToCamerasFragment source, String userId, CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 1) != 0) {
                userId = source.userId;
            }

            if ((mask & 2) != 0) {
                cameraItems = source.cameraItems;
            }

            if ((mask & 4) != 0) {
                isAdmin = source.isAdmin;
            }

            if ((mask & 8) != 0) {
                isRootAdmin = source.isRootAdmin;
            }

            if ((mask & 16) != 0) {
                isAccountSuperUser = source.isAccountSuperUser;
            }

            return source.copy(userId, cameraItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public ActionToCamerasFragment(String userId, CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, DefaultConstructorMarker marker) {
            this(userId, cameraItems, (mask & 4) != 0 ? 0 : isAdmin, (mask & 8) != 0 ? 0 : isRootAdmin, (mask & 16) != 0 ? 0 : isAccountSuperUser);
        }

        @NotNull
        public final UserProfileDirections.ActionToCamerasFragment copy(@Nullable String userId, @Nullable CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToCamerasFragment(userId, cameraItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @Nullable
        public final String component1() {
            return this.userId;
        }

        @Nullable
        public final CameraItem[] component2() {
            return this.cameraItems;
        }

        public final int component3() {
            return this.isAdmin;
        }

        public final int component4() {
            return this.isRootAdmin;
        }

        public final int component5() {
            return this.isAccountSuperUser;
        }


        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UserProfileDirections.ActionToCamerasFragment) {
                    UserProfileDirections.ActionToCamerasFragment that = (UserProfileDirections.ActionToCamerasFragment)other;
                    if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.cameraItems, that.cameraItems) && this.isAdmin == that.isAdmin && this.isRootAdmin == that.isRootAdmin && this.isAccountSuperUser == that.isAccountSuperUser) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String id = this.userId;
            int result = ((id != null ? id.hashCode() : 0) * 31 + Arrays.hashCode(this.cameraItems)) * 31;
            result = (result + this.isAdmin) * 31;
            result = (result + this.isRootAdmin) * 31;
            return result + this.isAccountSuperUser;
        }


        @Override
        public int getActionId() {
            return R.id.action_userNewAndProfileFragment_to_camerasFragment;
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionUserNewAndProfileFragmentToCamerasFragment(userId=" + this.userId + ", cameraItems=" + Arrays.toString(this.cameraItems) + ", isAdmin=" + this.isAdmin + ", isRootAdmin=" + this.isRootAdmin + ", isAccountSuperUser=" + this.isAccountSuperUser + ')';
        }
    }

    public static final class ActionToAccessFragment implements NavDirections {
        @Nullable
        public final String userId;
        @Nullable
        public final String[] accessPeriod;
        @Nullable
        public final String userAccessType;
        @Nullable
        public final String accountWorkDays;
        @Nullable
        public final String[] accountWorkHours;
        @Nullable
        public final AccessItem[] selectedAccessItems;

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("userId", this.userId);
            result.putStringArray("accessPeriod", this.accessPeriod);
            result.putString("userAccessType", this.userAccessType);
            result.putString("accountWorkDays", this.accountWorkDays);
            result.putStringArray("accountWorkHours", this.accountWorkHours);
            result.putParcelableArray("selectedAccessItems", this.selectedAccessItems);
            return result;
        }

        @Nullable
        public final AccessItem[] getAccessItems(){
            return this.selectedAccessItems;
        }

        @Nullable
        public final String getUserAccessType() {
            return this.userAccessType;
        }

        @Nullable
        public final String getAccountWorkDays() {
            return this.accountWorkDays;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        @Nullable
        public final String[] getAccessPeriod() {
            return this.accessPeriod;
        }

        @Nullable
        public final String[] getAccountWorkHours() {
            return this.accountWorkHours;
        }

        @Nullable
        public final AccessItem[] getSelectedAccessItems() {
            return this.selectedAccessItems;
        }


        public ActionToAccessFragment(@Nullable String userId, @Nullable String[] accessPeriod, @Nullable String userAccessType, @Nullable String accountWorkDays, @Nullable String[] accountWorkHours, @Nullable AccessItem[] selectedAccessItems) {
            this.userId = userId;
            this.accessPeriod = accessPeriod;
            this.userAccessType = userAccessType;
            this.accountWorkDays = accountWorkDays;
            this.accountWorkHours = accountWorkHours;
            this.selectedAccessItems = selectedAccessItems;
        }

        // Takes the source's value for each argument whose bit is set in the mask.
        public static UserProfileDirections.ActionToAccessFragment copy(UserProfileDirections.ActionToAccessFragment source, String userId, String[] accessPeriod, String userAccessType, String accountWorkDays, String[] accountWorkHours, AccessItem[] selectedAccessItems, int mask, Object marker) {
            if ((mask & 1) != 0) {
                userId = source.userId;
            }

            if ((mask & 2) != 0) {
                accessPeriod = source.accessPeriod;
            }

            if ((mask & 4) != 0) {
                userAccessType = source.userAccessType;
            }

            if ((mask & 8) != 0) {
                accountWorkDays = source.accountWorkDays;
            }

            if ((mask & 16) != 0) {
                accountWorkHours = source.accountWorkHours;
            }

            if ((mask & 32) != 0) {
                selectedAccessItems = source.selectedAccessItems;
            }

            return source.copy(userId, accessPeriod, userAccessType, accountWorkDays, accountWorkHours, selectedAccessItems);
        }

        @NotNull
        public final UserProfileDirections.ActionToAccessFragment copy(@Nullable String userId, @Nullable String[] accessPeriod, @Nullable String userAccessType, @Nullable String accountWorkDays, @Nullable String[] accountWorkHours, @Nullable AccessItem[] selectedAccessItems) {
            return new UserProfileDirections.ActionToAccessFragment(userId, accessPeriod, userAccessType, accountWorkDays, accountWorkHours, selectedAccessItems);
        }

        @Nullable
        public final String component1() {
            return this.userId;
        }

        @Nullable
        public final String[] component2() {
            return this.accessPeriod;
        }

        @Nullable
        public final String component3() {
            return this.userAccessType;
        }

        @Nullable
        public final String component4() {
            return this.accountWorkDays;
        }

        @Nullable
        public final String[] component5() {
            return this.accountWorkHours;
        }

        @Nullable
        public final AccessItem[] component6() {
            return this.selectedAccessItems;
        }


        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UserProfileDirections.ActionToAccessFragment) {
                    UserProfileDirections.ActionToAccessFragment that = (UserProfileDirections.ActionToAccessFragment)other;
                    if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.accessPeriod, that.accessPeriod) && Intrinsics.areEqual(this.userAccessType, that.userAccessType) && Intrinsics.areEqual(this.accountWorkDays, that.accountWorkDays) && Intrinsics.areEqual(this.accountWorkHours, that.accountWorkHours) && Intrinsics.areEqual(this.selectedAccessItems, that.selectedAccessItems)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String id = this.userId;
            int head = ((id != null ? id.hashCode() : 0) * 31 + Arrays.hashCode(this.accessPeriod)) * 31;
            String text = this.userAccessType;
            int result = (head + (text != null ? text.hashCode() : 0)) * 31;
            text = this.accountWorkDays;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            int hoursHash = Arrays.hashCode(this.accountWorkHours);
            AccessItem[] items = this.selectedAccessItems;
            return (result + hoursHash) * 31 + (items != null ? Arrays.hashCode(items) : 0);
        }

        @Override
        public int getActionId() {
            return R.id.action_userNewAndProfileFragment_to_accessFragment;
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionUserNewAndProfileFragmentToAccessFragment(userId=" + this.userId + ", accessPeriod=" + Arrays.toString(this.accessPeriod) + ", userAccessType=" + this.userAccessType + ", accountWorkDays=" + this.accountWorkDays + ", accountWorkHours=" + Arrays.toString(this.accountWorkHours) + ", selectedAccessItems=" + Arrays.toString(this.selectedAccessItems) + ')';
        }
    }

    public static final class ActionToPermissionsFragment implements NavDirections {
        @Nullable
        public final String[] permissionList;
        @Nullable
        public final String[] permissionForLoggedUser;
        public final int isAccountSuperUser;
        @Nullable
        public final String userId;
        @Nullable
        public final PermissionSelected[] permissionSelected;

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putStringArray("permissionList", this.permissionList);
            result.putStringArray("permissionForLoggedUser", this.permissionForLoggedUser);
            result.putInt("isAccountSuperUser", this.isAccountSuperUser);
            result.putString("userId", this.userId);
            result.putParcelableArray("permissionSelected", this.permissionSelected);
            return result;
        }

        @Nullable
        public final String[] getPermissionForLoggedUser() {
            return this.permissionForLoggedUser;
        }


        @Nullable
        public final String[] getPermissionList() {
            return this.permissionList;
        }

        public final int getIsAccountSuperUser() {
            return this.isAccountSuperUser;
        }

        @Nullable
        public final PermissionSelected[] getPermissionSelected() {
            return this.permissionSelected;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }


        public ActionToPermissionsFragment(@Nullable String[] permissionList, @Nullable String[] permissionForLoggedUser, int isAccountSuperUser, @Nullable String userId, @Nullable PermissionSelected[] permissionSelected) {
            this.permissionList = permissionList;
            this.permissionForLoggedUser = permissionForLoggedUser;
            this.isAccountSuperUser = isAccountSuperUser;
            this.userId = userId;
            this.permissionSelected = permissionSelected;
        }

        // Takes the source's value for each argument whose bit is set in the mask.
        public static UserProfileDirections.ActionToPermissionsFragment copy(UserProfileDirections.ActionToPermissionsFragment source, String[] permissionList, String[] permissionForLoggedUser, int isAccountSuperUser, String userId, PermissionSelected[] permissionSelected, int mask, Object marker) {
            if ((mask & 1) != 0) {
                permissionList = source.permissionList;
            }

            if ((mask & 2) != 0) {
                permissionForLoggedUser = source.permissionForLoggedUser;
            }

            if ((mask & 4) != 0) {
                isAccountSuperUser = source.isAccountSuperUser;
            }

            if ((mask & 8) != 0) {
                userId = source.userId;
            }

            if ((mask & 16) != 0) {
                permissionSelected = source.permissionSelected;
            }

            return source.copy(permissionList, permissionForLoggedUser, isAccountSuperUser, userId, permissionSelected);
        }

        @NotNull
        public final UserProfileDirections.ActionToPermissionsFragment copy(@Nullable String[] permissionList, @Nullable String[] permissionForLoggedUser, int isAccountSuperUser, @Nullable String userId, @Nullable PermissionSelected[] permissionSelected) {
            return new UserProfileDirections.ActionToPermissionsFragment(permissionList, permissionForLoggedUser, isAccountSuperUser, userId, permissionSelected);
        }

        @Nullable
        public final String[] component1() {
            return this.permissionList;
        }

        @Nullable
        public final String[] component2() {
            return this.permissionForLoggedUser;
        }


        public final int component3() {
            return this.isAccountSuperUser;
        }

        @Nullable
        public final String component4() {
            return this.userId;
        }

        @Nullable
        public final PermissionSelected[] component5() {
            return this.permissionSelected;
        }


        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UserProfileDirections.ActionToPermissionsFragment) {
                    UserProfileDirections.ActionToPermissionsFragment that = (UserProfileDirections.ActionToPermissionsFragment)other;
                    if (Intrinsics.areEqual(this.permissionList, that.permissionList) && Intrinsics.areEqual(this.permissionForLoggedUser, that.permissionForLoggedUser) && this.isAccountSuperUser == that.isAccountSuperUser && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.permissionSelected, that.permissionSelected)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = ((Arrays.hashCode(this.permissionList) * 31 + Arrays.hashCode(this.permissionForLoggedUser)) * 31 + this.isAccountSuperUser) * 31;
            String id = this.userId;
            return (result + (id != null ? id.hashCode() : 0)) * 31 + Arrays.hashCode(this.permissionSelected);
        }

        @Override
        public int getActionId() {
            return R.id.action_userNewAndProfileFragment_to_permissionsFragment;
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionUserNewAndProfileFragmentToPermissionsFragment(permissionList=" + Arrays.toString(this.permissionList) + ", permissionForLoggedUser=" + Arrays.toString(this.permissionForLoggedUser) + ", isAccountSuperUser=" + this.isAccountSuperUser + ", userId=" + this.userId + ", permissionSelected=" + Arrays.toString(this.permissionSelected) + ')';
        }
    }

    public static final class ActionToAccountsFragment implements NavDirections {
        @Nullable
        public final String userId;
        @Nullable
        public final AccountItem[] accountItems;
        public final int isAdmin;
        public final int isRootAdmin;
        public final int isAccountSuperUser;

        public final int getIsRootAdmin() {
            return this.isRootAdmin;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("userId", this.userId);
            result.putParcelableArray("accountItems", this.accountItems);
            result.putInt("isAdmin", this.isAdmin);
            result.putInt("isRootAdmin", this.isRootAdmin);
            result.putInt("isAccountSuperUser", this.isAccountSuperUser);
            return result;
        }


        public final int getIsAdmin() {
            return this.isAdmin;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        public final int getIsAccountSuperUser() {
            return this.isAccountSuperUser;
        }

        public ActionToAccountsFragment(@Nullable String userId, @Nullable AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            this.userId = userId;
            this.accountItems = accountItems;
            this.isAdmin = isAdmin;
            this.isRootAdmin = isRootAdmin;
            this.isAccountSuperUser = isAccountSuperUser;
        }

        @Nullable
        public final AccountItem[] getAccountItems() {
            return this.accountItems;
        }

        // Takes the source's value for each argument whose bit is set in the mask.
        public static UserProfileDirections.ActionToAccountsFragment copy(UserProfileDirections.ActionToAccountsFragment source, String userId, AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 1) != 0) {
                userId = source.userId;
            }

            if ((mask & 2) != 0) {
                accountItems = source.accountItems;
            }

            if ((mask & 4) != 0) {
                isAdmin = source.isAdmin;
            }

            if ((mask & 8) != 0) {
                isRootAdmin = source.isRootAdmin;
            }

            if ((mask & 16) != 0) {
                isAccountSuperUser = source.isAccountSuperUser;
            }

            return source.copy(userId, accountItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public ActionToAccountsFragment(String userId, AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, DefaultConstructorMarker marker) {
            this(userId, accountItems, (mask & 4) != 0 ? 0 : isAdmin, (mask & 8) != 0 ? 0 : isRootAdmin, (mask & 16) != 0 ? 0 : isAccountSuperUser);
        }

        @NotNull
        public final UserProfileDirections.ActionToAccountsFragment copy(@Nullable String userId, @Nullable AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToAccountsFragment(userId, accountItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @Nullable
        public final String component1() {
            return this.userId;
        }

        @Nullable
        public final AccountItem[] component2() {
            return this.accountItems;
        }

        public final int component3() {
            return this.isAdmin;
        }

        public final int component4() {
            return this.isRootAdmin;
        }

        public final int component5() {
            return this.isAccountSuperUser;
        }


        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UserProfileDirections.ActionToAccountsFragment) {
                    UserProfileDirections.ActionToAccountsFragment that = (UserProfileDirections.ActionToAccountsFragment)other;
                    if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.accountItems, that.accountItems) && this.isAdmin == that.isAdmin && this.isRootAdmin == that.isRootAdmin && this.isAccountSuperUser == that.isAccountSuperUser) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String id = this.userId;
            int result = ((id != null ? id.hashCode() : 0) * 31 + Arrays.hashCode(this.accountItems)) * 31;
            result = (result + this.isAdmin) * 31;
            result = (result + this.isRootAdmin) * 31;
            return result + this.isAccountSuperUser;
        }

        @Override
        public int getActionId() {
            return R.id.action_userProfileFragment_to_accountsFragment;
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionUserProfileFragmentToAccountsFragment(userId=" + this.userId + ", accountItems=" + Arrays.toString(this.accountItems) + ", isAdmin=" + this.isAdmin + ", isRootAdmin=" + this.isRootAdmin + ", isAccountSuperUser=" + this.isAccountSuperUser + ')';
        }
    }

    public static final class Companion {
        public Companion() {
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public static NavDirections actionToAccountsFragment(UserProfileDirections.Companion factory, String userId, AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 4) != 0) {
                isAdmin = 0;
            }

            if ((mask & 8) != 0) {
                isRootAdmin = 0;
            }

            if ((mask & 16) != 0) {
                isAccountSuperUser = 0;
            }

            return factory.actionToAccountsFragment(userId, accountItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public static NavDirections actionToCamerasFragment(UserProfileDirections.Companion factory, String userId, CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 4) != 0) {
                isAdmin = 0;
            }

            if ((mask & 8) != 0) {
                isRootAdmin = 0;
            }

            if ((mask & 16) != 0) {
                isAccountSuperUser = 0;
            }

            return factory.actionToCamerasFragment(userId, cameraItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @NotNull
        public final NavDirections actionToCamerasFragment(@Nullable String userId, @Nullable CameraItem[] cameraItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToCamerasFragment(userId, cameraItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @NotNull
        public final NavDirections actionToAccessFragment(@Nullable String userId, @Nullable String[] accessPeriod, @Nullable String userAccessType, @Nullable String accountWorkDays, @Nullable String[] accountWorkHours, @Nullable AccessItem[] selectedAccessItems){
            return new UserProfileDirections.ActionToAccessFragment(userId, accessPeriod, userAccessType, accountWorkDays, accountWorkHours, selectedAccessItems);
        }

        @NotNull
        public final NavDirections actionToPermissionsFragment(@Nullable String[] permissionList, @Nullable String[] permissionForLoggedUser, int isAccountSuperUser, @Nullable String userId, @Nullable PermissionSelected[] permissionSelected){
            return new UserProfileDirections.ActionToPermissionsFragment(permissionList, permissionForLoggedUser, isAccountSuperUser, userId, permissionSelected);
        }

        // Uses zero for each int argument whose bit is set in the mask.
        public static NavDirections actionToLayoutsFragment(UserProfileDirections.Companion factory, String userId, LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser, int mask, Object marker) {
            if ((mask & 4) != 0) {
                isAdmin = 0;
            }

            if ((mask & 8) != 0) {
                isRootAdmin = 0;
            }

            if ((mask & 16) != 0) {
                isAccountSuperUser = 0;
            }

            return factory.actionToLayoutsFragment(userId, layoutList, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @NotNull
        public final NavDirections actionToAccountsFragment(@Nullable String userId, @Nullable AccountItem[] accountItems, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToAccountsFragment(userId, accountItems, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        @NotNull
        public final NavDirections actionToLayoutsFragment(@Nullable String userId, @Nullable LayoutItem[] layoutList, int isAdmin, int isRootAdmin, int isAccountSuperUser) {
            return new UserProfileDirections.ActionToLayoutsFragment(userId, layoutList, isAdmin, isRootAdmin, isAccountSuperUser);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

}
