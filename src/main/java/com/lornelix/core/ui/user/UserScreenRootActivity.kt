package com.lornelix.core.ui.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.UserScreenRootBinding
import com.lornelix.core.ui.user.fragments.UsersListFragment
import com.lornelix.mobotix.android.R

/**
 * Holds the navHostFragment that hosts the user screens' fragments.
 */
class UserScreenRootActivity : AppCompatActivity() {

    lateinit var binding: UserScreenRootBinding

    /**
     * With no entries on the nav host's child back stack, back goes to the first child, expected
     * to be UsersListFragment: an open side menu is closed, otherwise the screen finishes; back
     * does nothing if the host is missing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)

        fragment?.let {
            if (it.childFragmentManager.backStackEntryCount > 0) {
                super.onBackPressed()
            } else {
                val child = it.childFragmentManager.fragments[0]
                if (!(child as UsersListFragment).closeDrawer()) finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserScreenRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
