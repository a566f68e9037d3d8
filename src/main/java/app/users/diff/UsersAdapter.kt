/*
 * Shows each PojoListUser as a row with the trimmed full name, the email and an admin label, and
 * decides per row whether it can be tapped. The host sets the permission flags and the click
 * listener beforehand. onBindViewHolder reads them only when a row is bound, so changing them
 * later affects only rows bound afterwards. ListAdapter uses PojoListUserDiff to work out list
 * updates.
 */
package app.users.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.inputdialog.BindingViewHolder
import app.ui.binding.UserListItemsBinding
import com.lornelix.core.model.user.User
import com.lornelix.core.ui.user.model.PojoListUsers
import com.lornelix.mobotix.android.R

class UsersAdapter : ListAdapter<PojoListUsers.PojoListUser, UsersAdapter.UserViewHolder>(PojoListUserDiff.INSTANCE) {

    private var onItemClickListener: ((User) -> Unit)? = null

    private var isAccountSuperUserPermission: Boolean = false
    private var isEditUsersPermissions: Boolean = false

    fun setOnItemClickListener(onItemClickListener: (User) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setUserPermissions(isEditUsersPermissions: Boolean, isAccountSuperUserPermission: Boolean) {
        this.isEditUsersPermissions = isEditUsersPermissions
        this.isAccountSuperUserPermission = isAccountSuperUserPermission
    }

    class UserViewHolder(val itemBinding: UserListItemsBinding) : BindingViewHolder<UserListItemsBinding>(itemBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(UserListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val bindings = holder.itemBinding
        val user = getItem(position)

        /**
         * Each name part is trimmed before joining, so "  Ann " and "Lee" show as "Ann Lee".
         */
        bindings.item.setHeader("${user.first_name.trim()} ${user.last_name.trim()}")
        bindings.item.setSubHeader(user.email)
        /**
         * The empty string is set, not skipped, so a recycled row does not keep an earlier row's
         * admin label.
         */
        bindings.item.setValue(if (user.permissions.contains("account_superuser")) bindings.item.context.getString(R.string.Admin) else "")

        val isTheSameUser = user.permissions?.contains("account_superuser")
        /**
         * A row is locked when the viewer cannot edit users, or when the row's user has
         * account_superuser and the viewer does not. For example, a viewer with edit rights but no
         * superuser flag can open plain users but not admins.
         */
        if ((!isAccountSuperUserPermission && isTheSameUser == true) || !isEditUsersPermissions) {
            // Both icon and listener are cleared because view holders are reused, and a stale
            // listener would keep a locked row clickable.
            bindings.item.setEndIconResource(null)
            bindings.item.setOnClickListener(null)
        } else {
            bindings.item.setEndIconResource(R.drawable.ic_chevron_right)
            bindings.item.setOnClickListener {
                // The listener receives a fresh User with trimmed names and permissions copied
                // into an array. If no listener was set, the tap does nothing.
                onItemClickListener?.invoke(
                    User(
                        first_name = user.first_name.trim(),
                        last_name = user.last_name.trim(),
                        email = user.email,
                        id = user.id,
                        permissions = user.permissions.toTypedArray(),
                    )
                )
            }
        }
    }
}
