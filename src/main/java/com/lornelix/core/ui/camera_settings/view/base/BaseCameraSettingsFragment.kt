/*
 * Provides shared plumbing for camera-settings screens: an id-keyed view cache, an activity-scoped
 * UserActionViewModel fetched in onCreate, and MotionLayout expand/collapse of rootView.
 * Subclasses must assign rootView before onResume or collapseViews run, because both read the
 * lateinit unguarded; isRootViewInitialized lets callers check first. The cache is emptied in
 * onDestroyView so views from a destroyed hierarchy are not returned.
 */
package com.lornelix.core.ui.camera_settings.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lornelix.core.ui.camera_settings.view.viewports.CameraViewportEditFragment
import com.lornelix.core.ui.camera_settings.viewmodel.UserActionViewModel
import com.lornelix.mobotix.android.R

// Common base fragment for all sub-fragments within Camera Settings Activity
open class BaseCameraSettingsFragment : Fragment() {

	var viewCache = mutableMapOf<Int, View>()

	open fun clearViewCache() {
		viewCache.clear()
	}

	/**
	 * A cache miss falls back to findViewById; null results are not stored, so a later call
	 * retries the lookup.
	 */
	open fun getCachedView(id: Int): View? {
		var view = viewCache[id]
		if (view == null) {
			view = this.view?.findViewById(id)
			if (view != null) {
				viewCache[id] = view
			}
		}
		return view
	}

	lateinit var viewModel: UserActionViewModel

	lateinit var rootView: View

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Activity scope means sibling fragments share one instance; a detached fragment throws
		// here.
		viewModel = activity?.let {
			ViewModelProvider(it).get(UserActionViewModel::class.java)
		} ?: throw IllegalStateException("Invalid Activity")
	}

	override fun onResume() {
		super.onResume()
		// Expansion waits motion_card_transition_duration_ms milliseconds;
		// CameraViewportEditFragment is skipped.
		if (rootView is MotionLayout && this !is CameraViewportEditFragment) {
			rootView.postDelayed({
				(rootView as MotionLayout).transitionToEnd() }, resources.getInteger(R.integer.motion_card_transition_duration_ms).toLong()
			)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}

	open fun collapseViews(): Boolean {
		if (rootView is MotionLayout) {
			(rootView as MotionLayout).transitionToStart()
		}
		return true
	}

	fun hideKeyboard() {
		val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
	}

	fun isRootViewInitialized(): Boolean {
		return ::rootView.isInitialized
	}

	/**
	 * Lets subclasses write an id as id.str to get its resource string.
	 */
	val Int.str: String
		get() = getString(this)
}
