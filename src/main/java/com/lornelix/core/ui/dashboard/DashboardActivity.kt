package com.lornelix.core.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lornelix.core.SideMenuController
import com.lornelix.core.ui.dashboard.view.DashboardFragment
import com.lornelix.core.ui.dashboard.viewmodel.DashboardViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.DashboardActivityBinding

/**
 * The device dashboard (DashboardNavigationEvent.Enter). Its screens live in the dashboard nav
 * graph; the side menu is in the drawer.
 */
class DashboardActivity : AppCompatActivity() {

    lateinit var binding: DashboardActivityBinding
        private set

    private val disposables = CompositeDisposable()
    private lateinit var sideMenuController: SideMenuController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sideMenuController = SideMenuController(this, disposables, SideMenuController.ButtonSelected.DASHBOARD, binding.drawerLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /** A camera's settings (request 1001) that deleted or renamed it (result 1002): the devices are fetched again. */
    @Deprecated("The settings screens are started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DashboardFragment.RESULT_DELETE_CAMERA && resultCode == 1002) {
            ViewModelProvider(this)[DashboardViewModel::class.java].fetchData(this)
        }
    }

    /** Opens the side menu (the dashboard toolbar's start button). */
    fun openDrawer() {
        sideMenuController.openDrawer()
    }
}
