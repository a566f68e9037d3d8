package com.lornelix.core

import android.app.Activity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * The side menu (drawer) of the top-level screens. [buttonSelected] marks the screen the menu is
 * shown on.
 */
class SideMenuController(
    private val activity: Activity,
    private val disposables: CompositeDisposable,
    private val buttonSelected: ButtonSelected,
    private val drawerLayout: DrawerLayout,
) {
    enum class ButtonSelected {
        PROFILE,
        USERS
    }

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }
}
