package app.user.args;

import android.os.Bundle;

import com.lornelix.core.ui.user.model.PermissionSelected;
import com.lornelix.mobotix.android.R;

import app.navigation.b0;

import java.util.Arrays;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

public final class PermissionsFragmentDirections {
    @d
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its argument and only delegates to the no-arg constructor.
         */
        public Companion(u marker) {
            this();
        }

        /**
         * Bit 8 of i stands for the fourth argument. When it is set, isSuperUser becomes 0
         * whatever was passed, and the other bits change nothing here. Example: i = 8 with
         * isSuperUser 1 still yields 0.
         */
        public static b0 actionPermissionsFragmentToPermissionDetailFragment$default(Companion instance, String type, String[] permissionList, String userId, int isSuperUser, PermissionSelected[] permissionSelected, int i, Object marker) {
            if ((i & 8) != 0) {
                isSuperUser = 0;
            }
            return instance.actionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }

        @d
        public final b0 actionPermissionsFragmentToPermissionDetailFragment(@d String type, @e_2 String[] permissionList, @e_2 String userId, int isSuperUser, @e_2 PermissionSelected[] permissionSelected) {
            f0.e(type, "type");
            return new ActionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }
    }

    public static final class ActionPermissionsFragmentToPermissionDetailFragment implements b0 {
        @e_2
        public final String[] permissionList;
        @e_2
        public final PermissionSelected[] permissionSelected;
        @d
        public final String type;
        @e_2
        public final String userId;
        public final int isSuperUser;

        /**
         * The arrays are stored by reference, not copied. Later changes to the caller's array show
         * through the getters, equals, hashCode and the bundle.
         */
        public ActionPermissionsFragmentToPermissionDetailFragment(@d String type, @e_2 String[] permissionList, @e_2 String userId, int isSuperUser, @e_2 PermissionSelected[] permissionSelected) {
            f0.e(type, "type");
            this.type = type;
            this.permissionList = permissionList;
            this.userId = userId;
            this.isSuperUser = isSuperUser;
            this.permissionSelected = permissionSelected;
        }

        @e_2
        public final String[] getPermissionList() {
            return permissionList;
        }

        @e_2
        public final PermissionSelected[] getPermissionSelected() {
            return permissionSelected;
        }

        @d
        public final String getType() {
            return type;
        }

        @e_2
        public final String getUserId() {
            return userId;
        }

        @Override
        @d
        public Bundle j() {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putStringArray("permissionList", permissionList);
            bundle.putString("userId", userId);
            bundle.putInt("isSuperUser", isSuperUser);
            // The key is "permissionSelected1", not the field name. Whoever reads this bundle must
            // use that exact key, and toString shows the same label.
            bundle.putParcelableArray("permissionSelected1", permissionSelected);
            return bundle;
        }

        public final int getIsSuperUser() {
            return isSuperUser;
        }

        public ActionPermissionsFragmentToPermissionDetailFragment(String type, String[] permissionList, String userId, int isSuperUser, PermissionSelected[] permissionSelected, int i, u marker) {
            // This follows the same mask rule as the companion's $default: i = 8 replaces
            // isSuperUser with 0, and any other value keeps it.
            this(type, permissionList, userId, (i & 8) != 0 ? 0 : isSuperUser, permissionSelected);
        }

        /**
         * Each set bit of i keeps the instance's own value for one argument: 1 type, 2
         * permissionList, 4 userId, 8 isSuperUser, 16 permissionSelected. Example: i = 6 keeps
         * permissionList and userId and takes the rest from the arguments.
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

        @d
        public final ActionPermissionsFragmentToPermissionDetailFragment copy(@d String type, @e_2 String[] permissionList, @e_2 String userId, int isSuperUser, @e_2 PermissionSelected[] permissionSelected) {
            f0.e(type, "type");
            return new ActionPermissionsFragmentToPermissionDetailFragment(type, permissionList, userId, isSuperUser, permissionSelected);
        }

        @d
        public final String component1() {
            return type;
        }

        @e_2
        public final String[] component2() {
            return permissionList;
        }

        @e_2
        public final String component3() {
            return userId;
        }

        public final int component4() {
            return isSuperUser;
        }

        @e_2
        public final PermissionSelected[] component5() {
            return permissionSelected;
        }

        @Override
        public boolean equals(@e_2 Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionPermissionsFragmentToPermissionDetailFragment)) {
                return false;
            }
            ActionPermissionsFragmentToPermissionDetailFragment other = (ActionPermissionsFragmentToPermissionDetailFragment) o;
            if (!f0.a(type, other.type)) {
                return false;
            }
            if (!f0.a(permissionList, other.permissionList)) {
                return false;
            }
            if (!f0.a(userId, other.userId)) {
                return false;
            }
            if (isSuperUser != other.isSuperUser) {
                return false;
            }
            if (!f0.a(permissionSelected, other.permissionSelected)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // type has no null guard here, so a null type would throw. The nullable fields add 0
            // when null, and arrays count by content through Arrays.hashCode.
            int result = type.hashCode();
            result = 31 * result + (permissionList == null ? 0 : Arrays.hashCode(permissionList));
            result = 31 * result + (userId == null ? 0 : userId.hashCode());
            result = 31 * result + isSuperUser;
            return 31 * result + (permissionSelected == null ? 0 : Arrays.hashCode(permissionSelected));
        }

        @Override
        public int k() {
            return R.id.action_permissionsFragment_to_permissionDetailFragment;
        }

        @Override
        @d
        public String toString() {
            StringBuilder sb = new StringBuilder("ActionPermissionsFragmentToPermissionDetailFragment(type=").append(type).append(", permissionList=").append(Arrays.toString(permissionList)).append(", userId=").append(userId).append(", isSuperUser=").append(isSuperUser).append(", permissionSelected1=");
            sb.append(Arrays.toString(permissionSelected));
            sb.append(')');
            return sb.toString();
        }

    }

}
