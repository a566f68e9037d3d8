/*
 * Carries one User through a navigation Bundle under the key "username". toBundle stores it as
 * Parcelable or Serializable, depending on which interface the User class implements, and
 * fromBundle reads it back. Both sides must use the same key.
 */
package app.user.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.model.user.User
import java.io.Serializable

data class UserNavArgs(val username: User) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the User class rather than the instance, so every call takes the same
        // branch, and Parcelable is chosen when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("username", this.username as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("username", this.username as Serializable)
        } else {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "UsersListFragmentArgs(username=$username)"

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UserNavArgs {
            // Setting this class loader before reading lets the Bundle unmarshal the User class
            // from this app's code.
            bundle.setClassLoader(UserNavArgs::class.java.classLoader)
            val username : User
            if (bundle.containsKey("username")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) || Serializable::class.java.isAssignableFrom(User::class.java)) {
                    // A key that is present but holds null is rejected the same way as a missing
                    // key, because the property is non-null.
                    username = bundle.get("username") as User? ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return UserNavArgs(username)
        }
    }
}
