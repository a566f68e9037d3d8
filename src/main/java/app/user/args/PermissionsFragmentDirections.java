/*
 * Builds the navigation request that carries permission arguments from the permissions screen to
 * the permission detail screen. Callers go through the stateless Companion, which rejects a null
 * type and wraps the five values in an ActionPermissionsFragmentToPermissionDetailFragment.
 * Navigation then reads getActionId and getArguments, and getArguments packs the fields into a new
 * Bundle on each call. The remaining members give the action value-style copying, destructuring,
 * equality and printing, all reading the same final fields.
 */
package app.user.args;

import android.os.Bundle;

import com.lornelix.core.ui.user.model.PermissionSelected;
import com.lornelix.mobotix.android.R;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionsFragmentDirections {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker only gives this constructor a distinct signature; it is ignored and the
         * no-arg constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 8 of the mask i stands for the fourth parameter, isSuperUser. With i = 8, a passed
         * isSuperUser of 1 becomes 0; with i = 0 it is kept. No other parameter has a default, so
         * other bits change nothing.
         */
        public static NavDirections actionPermissionsFragmentToPermissionDetailFragment$default(Companion instance, String type, String[] permissionList, String userId, int isSuperUser, PermissionSelected[] permissionSelected, int i, Object marker) {
            if ((i & 8) != 0) {
                isSuperUser = 0;
            }
            return instance.actionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }

        @NotNull
        public final NavDirections actionPermissionsFragmentToPermissionDetailFragment(@NotNull String type, @Nullable String[] permissionList, @Nullable String userId, int isSuperUser, @Nullable PermissionSelected[] permissionSelected) {
            // Throws at once, naming the parameter, when type is null, because both the action and
            // its Bundle need it.
            Intrinsics.checkNotNullParameter(type, "type");
            return new ActionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }
    }

    public static final class ActionPermissionsFragmentToPermissionDetailFragment implements NavDirections {
        @Nullable
        public final String[] permissionList;
        @Nullable
        public final PermissionSelected[] permissionSelected;
        @NotNull
        public final String type;
        @Nullable
        public final String userId;
        public final int isSuperUser;

        public ActionPermissionsFragmentToPermissionDetailFragment(@NotNull String type, @Nullable String[] permissionList, @Nullable String userId, int isSuperUser, @Nullable PermissionSelected[] permissionSelected) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.permissionList = permissionList;
            this.userId = userId;
            this.isSuperUser = isSuperUser;
            this.permissionSelected = permissionSelected;
        }

        @Nullable
        public final String[] getPermissionList() {
            return permissionList;
        }

        @Nullable
        public final PermissionSelected[] getPermissionSelected() {
            return permissionSelected;
        }

        @NotNull
        public final String getType() {
            return type;
        }

        @Nullable
        public final String getUserId() {
            return userId;
        }

        /**
         * Builds a fresh Bundle from the current fields on each call. A null permissionList,
         * userId or permissionSelected is stored as a null entry rather than skipped.
         */
        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putStringArray("permissionList", permissionList);
            bundle.putString("userId", userId);
            bundle.putInt("isSuperUser", isSuperUser);
            // The array is stored under the key permissionSelected1, not the field name, so the
            // receiving side must read that key.
            bundle.putParcelableArray("permissionSelected1", permissionSelected);
            return bundle;
        }

        public final int getIsSuperUser() {
            return isSuperUser;
        }

        /**
         * When bit 8 of i is set, isSuperUser is forced to 0 before delegating, the same rule the
         * Companion bridge applies.
         */
        public ActionPermissionsFragmentToPermissionDetailFragment(String type, String[] permissionList, String userId, int isSuperUser, PermissionSelected[] permissionSelected, int i, DefaultConstructorMarker marker) {
            this(type, permissionList, userId, (i & 8) != 0 ? 0 : isSuperUser, permissionSelected);
        }

        /**
         * Each mask bit keeps one field from instance instead of the passed value: 1 type, 2
         * permissionList, 4 userId, 8 isSuperUser, 16 permissionSelected. For example, i = 5 (1 |
         * 4) keeps type and userId and takes the other three from the arguments.
         */
        public static ActionPermissionsFragmentToPermissionDetailFragment copy$default(ActionPermissionsFragmentToPermissionDetailFragment instance, String type, String[] permissionList, String userId, int isSuperUser, PermissionSelected[] permissionSelected, int i, Object marker) {
            if ((i & 1) != 0) {
                type = instance.type;
            }
            if ((i & 2) != 0) {
                permissionList = instance.permissionList;
            }
            if ((i & 4) != 0) {
                userId = instance.userId;
            }
            if ((i & 8) != 0) {
                isSuperUser = instance.isSuperUser;
            }
            if ((i & 16) != 0) {
                permissionSelected = instance.permissionSelected;
            }
            return instance.copy(type, permissionList, userId, isSuperUser, permissionSelected);
        }

        /**
         * Returns a new action and leaves this one unchanged, since every field is final; the
         * array references passed in are stored as given.
         */
        @NotNull
        public final ActionPermissionsFragmentToPermissionDetailFragment copy(@NotNull String type, @Nullable String[] permissionList, @Nullable String userId, int isSuperUser, @Nullable PermissionSelected[] permissionSelected) {
            Intrinsics.checkNotNullParameter(type, "type");
            return new ActionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }

        /**
         * component1 to component5 return the fields in constructor order, which destructuring
         * depends on.
         */
        @NotNull
        public final String component1() {
            return type;
        }

        @Nullable
        public final String[] component2() {
            return permissionList;
        }

        @Nullable
        public final String component3() {
            return userId;
        }

        public final int component4() {
            return isSuperUser;
        }

        @Nullable
        public final PermissionSelected[] component5() {
            return permissionSelected;
        }

        /**
         * Compares fields in constructor order and stops at the first mismatch.
         * Intrinsics.areEqual uses the arrays' own equals, which is identity, so two actions built
         * from separate arrays with equal contents are unequal.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionPermissionsFragmentToPermissionDetailFragment)) {
                return false;
            }
            ActionPermissionsFragmentToPermissionDetailFragment other = (ActionPermissionsFragmentToPermissionDetailFragment) o;
            if (!Intrinsics.areEqual(type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(permissionList, other.permissionList)) {
                return false;
            }
            if (!Intrinsics.areEqual(userId, other.userId)) {
                return false;
            }
            if (isSuperUser != other.isSuperUser) {
                return false;
            }
            if (!Intrinsics.areEqual(permissionSelected, other.permissionSelected)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields in constructor order with multiplier 31. A null field adds 0, and
         * arrays are hashed by their contents through Arrays.hashCode.
         */
        @Override
        public int hashCode() {
            int result = type.hashCode();
            result = 31 * result + (permissionList == null ? 0 : Arrays.hashCode(permissionList));
            result = 31 * result + (userId == null ? 0 : userId.hashCode());
            result = 31 * result + isSuperUser;
            return 31 * result + (permissionSelected == null ? 0 : Arrays.hashCode(permissionSelected));
        }

        /**
         * Returns the generated resource id of the navigation action this object triggers.
         */
        @Override
        public int getActionId() {
            return R.id.action_permissionsFragment_to_permissionDetailFragment;
        }

        @Override
        @NotNull
        public String toString() {
            // Arrays.toString prints the element contents, or "null" for a null array. The label
            // permissionSelected1 matches the Bundle key rather than the field name.
            StringBuilder sb = new StringBuilder("ActionPermissionsFragmentToPermissionDetailFragment(type=").append(type).append(", permissionList=").append(Arrays.toString(permissionList)).append(", userId=").append(userId).append(", isSuperUser=").append(isSuperUser).append(", permissionSelected1=");
            sb.append(Arrays.toString(permissionSelected));
            sb.append(')');
            return sb.toString();
        }

    }

}
