/*
 * Reads the arguments of the sub-accounts screen from a Bundle. No argument is required: a missing
 * userId or accountItems gives null, and a missing flag gives 0. There is no toBundle here, so the
 * writer must use these same keys.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.ui.user.model.AccountItem

/**
 * Arguments of the sub-accounts screen, as UserProfileDirections'
 * action_userProfileFragment_to_accountsFragment writes them.
 */
data class AccountsFragmentArgs(
    val userId: String?,
    val accountItems: Array<AccountItem>?,
    val isAdmin: Int = 0,
    val isRootAdmin: Int = 0,
    val isAccountSuperUser: Int = 0,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountsFragmentArgs {
            // The class loader is set so the Parcelable AccountItem entries can be unmarshalled.
            bundle.classLoader = AccountsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val items = bundle.getParcelableArray("accountItems")?.map { it as AccountItem }?.toTypedArray()
            return AccountsFragmentArgs(
                userId = bundle.getString("userId"),
                accountItems = items,
                isAdmin = bundle.getInt("isAdmin", 0),
                isRootAdmin = bundle.getInt("isRootAdmin", 0),
                isAccountSuperUser = bundle.getInt("isAccountSuperUser", 0),
            )
        }
    }
}
