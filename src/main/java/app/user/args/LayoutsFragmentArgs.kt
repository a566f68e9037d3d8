/*
 * Carries the arguments for a layouts screen through a navigation Bundle. toBundle writes all five
 * fields under keys named after their properties, and fromBundle reads them back, so
 * fromBundle(args.toBundle()) rebuilds the same values even when layoutList or userId is null.
 * fromBundle requires the layoutList and userId keys, while the three Int flags fall back to 0
 * when absent.
 */
package app.user.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.user.model.LayoutItem

/**
 * As a data class with an Array property, its generated equals and hashCode compare layoutList by
 * reference, not by content.
 */
data class LayoutsFragmentArgs(
    val layoutList: Array<LayoutItem>?, val isAdmin: Int = 0,
    val userId: String?, val isRootAdmin: Int = 0, val isAccountSuperUser: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null array or string is still stored as a present key, which is what lets fromBundle
        // accept it.
        result.putParcelableArray("layoutList", this.layoutList)
        result.putInt("isAdmin", this.isAdmin)
        result.putString("userId", this.userId)
        result.putInt("isRootAdmin", this.isRootAdmin)
        result.putInt("isAccountSuperUser", this.isAccountSuperUser)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LayoutsFragmentArgs {
            // Set before any lookup so the LayoutItem parcelables in the array can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(
                LayoutsFragmentArgs::class.java.classLoader
            )
            val isAdmin: Int
            if (bundle.containsKey("layoutList")) {
                var layoutList: Array<LayoutItem>?
                val __array: Array<out Parcelable>? =
                    bundle.getParcelableArray("layoutList")
                if (__array != null) {
                    // getParcelableArray returns Array<out Parcelable>, so each element is cast
                    // into a new typed array; an element of another type throws
                    // ClassCastException.
                    layoutList = Array(__array.size) { index ->
                        __array[index] as LayoutItem
                    }
                } else {
                    layoutList = null
                }
                if (bundle.containsKey("isAdmin")) {
                    isAdmin = bundle.getInt("isAdmin")
                } else {
                    isAdmin = 0
                }
                // A userId key mapped to null passes this check and yields a null userId; only an
                // absent key reaches the exception.
                if (bundle.containsKey("userId")) {
                    val userId: String? = bundle.getString("userId")
                    if (bundle.containsKey("isRootAdmin")) {
                        val isRootAdmin: Int = bundle.getInt("isRootAdmin")
                        if (bundle.containsKey("isAccountSuperUser")) {
                            val isAccountSuperUser: Int = bundle.getInt("isAccountSuperUser")
                            return LayoutsFragmentArgs(
                                layoutList, isAdmin, userId, isRootAdmin,
                                isAccountSuperUser
                            )
                        } else {
                            return LayoutsFragmentArgs(
                                layoutList, isAdmin, userId, isRootAdmin,
                                0
                            )
                        }
                    } else {
                        return LayoutsFragmentArgs(layoutList, isAdmin, userId, 0, 0)
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"layoutList\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
