package com.lornelix.core.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lornelix.core.SideMenuController
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.DashboardActivityBinding
import com.lornelix.core.ui.dashboard.view.DashboardFragment
import com.lornelix.core.ui.dashboard.viewmodel.DashboardViewModel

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

    /**
     * A camera's settings (request RESULT_DELETE_CAMERA) that deleted or renamed it (result 1002), or a
     * bridge's settings (request RESULT_DELETE_BRIDGE) that changed or deleted it: the devices are read again.
     */
    @Deprecated("The settings screens are started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val camera = requestCode == DashboardFragment.RESULT_DELETE_CAMERA && resultCode == 1002
        val bridge = requestCode == DashboardFragment.RESULT_DELETE_BRIDGE && resultCode == RESULT_OK
        if (camera || bridge) viewModels<DashboardViewModel>().value.fetchData(this)
    }

    /** Opens the side menu (the dashboard toolbar's start button). */
    fun openDrawer() {
        sideMenuController.openDrawer()
    }
}
