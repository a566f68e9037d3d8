/*
 * Packs and unpacks the arguments for a permissions screen through a navigation Bundle. toBundle
 * stores two String arrays, the account super-user flag, the user id and an array of
 * PermissionSelected parcelables under their property names, and fromBundle reverses this. Every
 * key is required and none has a default. A Bundle built by toBundle therefore round-trips, while
 * a hand-built one must carry all five keys.
 */
package app.user.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.user.model.PermissionSelected

/**
 * isAccountSuperUser is the only non-nullable field; the other four may come back null from
 * fromBundle.
 */
data class PermissionsFragmentArgs(
    val permissionList: Array<String>?,
    val permissionForLoggedUser: Array<String>?,
    val isAccountSuperUser: Int, val userId: String?,
    val permissionSelected: Array<PermissionSelected>?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("permissionList", this.permissionList)
        result.putStringArray(
            "permissionForLoggedUser",
            this.permissionForLoggedUser
        )
        result.putInt("isAccountSuperUser", this.isAccountSuperUser)
        result.putString("userId", this.userId)
        result.putParcelableArray("permissionSelected", this.permissionSelected)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionsFragmentArgs {
            // Set before the lookups below so the PermissionSelected values can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(
                PermissionsFragmentArgs::class.java.classLoader
            )
            // Declared without initialisers: each is assigned once on the single path that reaches
            // the final return, and every other branch throws.
            val permissionList: Array<String>?
            val permissionForLoggedUser: Array<String>?
            val isAccountSuperUser: Int
            val userId: String?
            val permissionSelected: Array<PermissionSelected>?
            if (bundle.containsKey("permissionList")) {
                // Only presence is checked, so a key mapped to null gives a null array here rather
                // than an exception.
                permissionList = bundle.getStringArray("permissionList")
                if (bundle.containsKey("permissionForLoggedUser")) {
                    permissionForLoggedUser =
                        bundle.getStringArray("permissionForLoggedUser")
                    if (bundle.containsKey("isAccountSuperUser")) {
                        // getInt is reached only when the key exists, so its 0 fallback for a
                        // missing key never stands in for an absent flag.
                        isAccountSuperUser =
                            bundle.getInt("isAccountSuperUser")
                        if (bundle.containsKey("userId")) {
                            userId = bundle.getString("userId")
                            if (bundle.containsKey("permissionSelected")) {
                                var permissionSelected1: Array<PermissionSelected>?
                                val __array: Array<out Parcelable>? =
                                    bundle.getParcelableArray("permissionSelected")
                                if (__array != null) {
                                    // Copies the untyped parcelable array into a typed one; an
                                    // element that is not a PermissionSelected throws
                                    // ClassCastException.
                                    permissionSelected1 = Array(__array.size) { index ->
                                        __array[index] as PermissionSelected
                                    }
                                } else {
                                    permissionSelected1 = null
                                }
                                permissionSelected = permissionSelected1
                            } else {
                                throw IllegalArgumentException("Required argument \"permissionSelected\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"isAccountSuperUser\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"permissionForLoggedUser\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"permissionList\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all five keys were found, so every field here was read from the
            // bundle.
            return PermissionsFragmentArgs(
                permissionList, permissionForLoggedUser,
                isAccountSuperUser, userId, permissionSelected
            )
        }
    }
}
