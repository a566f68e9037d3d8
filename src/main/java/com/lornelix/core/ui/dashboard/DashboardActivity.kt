package com.lornelix.core.ui.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import app.ui.binding.DashboardActivityBinding

/**
 * The device dashboard (DashboardNavigationEvent.Enter). Its screens live in the dashboard nav
 * graph; the side menu is in the drawer.
 */
class DashboardActivity : AppCompatActivity() {

    lateinit var binding: DashboardActivityBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Opens the side menu (the dashboard toolbar's start button). */
    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }
}
