package com.lornelix.core.ui.downloads.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.DownloadsActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lornelix.core.component.EenToolbar
import com.lornelix.mobotix.android.R

/**
 * The downloads screen (Navigator opens it for DownloadsNavigationEvent.Enter): two tabs, the
 * ready downloads and the download requests, each a [DownloadsFragment]. A row's details open
 * over the tabs in the fragment container, on the back stack.
 */
class DownloadsActivity : AppCompatActivity() {

    lateinit var binding: DownloadsActivityBinding

    private val tabs = listOf(
        DownloadsFragment.Type.Downloads to R.string.Downloads,
        DownloadsFragment.Type.Requests to R.string.Requests
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setHeaderText(getString(R.string.Downloads))
        binding.toolbar.setShowBack(true)
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment =
                DownloadsFragment.newInstance(tabs[position].first)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(tabs[position].second)
        }.attach()

        // While a download's details are open (on the back stack), the tabs are hidden under them.
        supportFragmentManager.addOnBackStackChangedListener {
            val detailsOpen = supportFragmentManager.backStackEntryCount > 0
            binding.tabLayout.visibility = if (detailsOpen) View.GONE else View.VISIBLE
            binding.viewPager.visibility = if (detailsOpen) View.GONE else View.VISIBLE
        }
    }
}
