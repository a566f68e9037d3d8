/*
 * Builds the navigation action that opens the profile screen from the users list and carries the
 * selected user's name, id and an integer root-admin value. Callers go through the static
 * companion's actionUsersToProfile, which wraps the three values in a UsersToProfileAction whose
 * fields are final. The navigation framework then reads the action's id and the Bundle from
 * getArguments. The remaining methods give the action value semantics (equality, hashing, copying,
 * destructuring) over the same three fields.
 */
package app.user.args;

import android.os.Bundle;

import com.lornelix.mobotix.android.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class contains the directions for navigation.
 */
public final class UsersFragmentDirections {

    /**
     * Shared instance built with the marker constructor and null, which only delegates to the
     * no-arg constructor.
     */
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * This class contains the create function to create an action for navigation.
     */
    public static final class Companion {

        public Companion() {
        }

        // Default-arguments bridge: isRootAdmin falls back to 0 when bit 4 of the mask is set.
        public static NavDirections actionUsersToProfile$default(Companion companion, String userName, String userId, int isRootAdmin, int mask, Object unused) {
            // Only bit 4 of the mask is checked, so userName and userId are always passed through
            // as given. Example: mask 4 with isRootAdmin 7 yields 0, and mask 0 keeps 7.
            return companion.actionUsersToProfile(userName, userId, (mask & 4) != 0 ? 0 : isRootAdmin);
        }

        /**
         * This function creates the navDirection with required data.
         * @return NavDirections
         */
        @NotNull
        public final NavDirections actionUsersToProfile(@Nullable String userName, @Nullable String userId, int isRootAdmin) {
            // A new action object is returned on every call; nothing is cached.
            return new UsersToProfileAction(userName, userId, isRootAdmin);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Navigation action from the users list to the user profile screen, with its arguments.
     */
    public static final class UsersToProfileAction implements NavDirections {
        /**
         * The fields are public and final, so the getters and componentN methods below just return
         * them and an action never changes after construction.
         */
        @Nullable
        public final String userName;
        @Nullable
        public final String userId;
        public final int isRootAdmin;

        /**
         * Initializes the Nav Direction for the current class.
         */
        public UsersToProfileAction(@Nullable String userName, @Nullable String userId, int isRootAdmin) {
            this.userName = userName;
            this.userId = userId;
            this.isRootAdmin = isRootAdmin;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        @Nullable
        public final String getUserName() {
            return this.userName;
        }

        public final int isRootAdmin() {
            return this.isRootAdmin;
        }

        /**
         * This function returns the navigation arguments.
         * @return bundle
         */
        @Override
        @NotNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so edits to a returned bundle do not reach the
            // action or later bundles.
            Bundle bundle = new Bundle();
            // These three keys are the names the destination screen must read the arguments under;
            // userName and userId may be stored as null.
            bundle.putString("userName", this.userName);
            bundle.putString("userId", this.userId);
            bundle.putInt("isRootAdmin", this.isRootAdmin);
            return bundle;
        }

        // Default-arguments constructor: isRootAdmin falls back to 0 when bit 4 of the mask is set.
        public UsersToProfileAction(String userName, String userId, int isRootAdmin, int mask, DefaultConstructorMarker marker) {
            // Bits 1 and 2 are not checked here, so both strings always come from the arguments.
            this(userName, userId, (mask & 4) != 0 ? 0 : isRootAdmin);
        }

        // Default-arguments copy: each set mask bit keeps the current value of that property.
        public static UsersToProfileAction copy$default(UsersToProfileAction action, String userName, String userId, int isRootAdmin, int mask, Object unused) {
            // Example: mask 3 keeps both strings from action and takes isRootAdmin from the
            // argument, while mask 0 uses all three arguments.
            if ((mask & 1) != 0) {
                userName = action.userName;
            }

            if ((mask & 2) != 0) {
                userId = action.userId;
            }

            if ((mask & 4) != 0) {
                isRootAdmin = action.isRootAdmin;
            }

            return action.copy(userName, userId, isRootAdmin);
        }

        @NotNull
        public final UsersToProfileAction copy(@Nullable String userName, @Nullable String userId, int isRootAdmin) {
            return new UsersToProfileAction(userName, userId, isRootAdmin);
        }

        @Nullable
        public final String component1() {
            return this.userName;
        }

        @Nullable
        public final String component2() {
            return this.userId;
        }

        public final int component3() {
            return this.isRootAdmin;
        }

        @Override
        public int getActionId() {
            // The destination is fixed by this resource id and does not depend on the argument
            // values.
            return R.id.action_usersFragment_to_userNewAndProfileFragment;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UsersToProfileAction)) {
                return false;
            } else {
                UsersToProfileAction action = (UsersToProfileAction)other;
                // Intrinsics.areEqual treats two nulls as equal, so actions whose names are both
                // null can still match.
                if (!Intrinsics.areEqual(this.userName, action.userName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.userId, action.userId)) {
                    return false;
                } else {
                    return this.isRootAdmin == action.isRootAdmin;
                }
            }
        }

        @Override
        public int hashCode() {
            int userNameHash = this.userName == null ? 0 : this.userName.hashCode();
            int userIdHash = this.userId != null ? this.userId.hashCode() : 0;
            // Combines the same three fields that equals compares, so equal actions always get
            // equal hashes. Example: userName null, userId null and isRootAdmin 1 give
            // (0*31+0)*31+1 = 1.
            return (userNameHash * 31 + userIdHash) * 31 + this.isRootAdmin;
        }

        @Override
        @NotNull
        public String toString() {
            // Null fields are printed as the text null.
            return "ActionUsersFragmentToUserNewAndProfileFragment(userName=" + this.userName + ", userId=" + this.userId + ", isRootAdmin=" + this.isRootAdmin + ')';
        }
    }
}
