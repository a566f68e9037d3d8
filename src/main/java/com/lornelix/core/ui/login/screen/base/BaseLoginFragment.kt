package com.lornelix.core.ui.login.screen.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.login.dispatcher.UserActionEvent
import com.lornelix.core.ui.login.viewmodel.UserActionViewModel

/**
 * A screen of the login flow, hosted by RootActivity. The user's actions go out through the
 * activity-scoped view model ([dispatcher]); RootActivity plays [startExitTransition] before it
 * navigates away from the screen.
 */
abstract class BaseLoginFragment : Fragment() {

    /** The root of the screen's layout, set by [initViews]. */
    lateinit var rootView: View

    /** Shared with RootActivity. */
    val loginViewModel: UserActionViewModel by activityViewModels()

    /** Sends the screen's user actions to RootActivity. */
    val dispatcher = Dispatcher()

    inner class Dispatcher {
        fun dispatch(event: UserActionEvent) {
            loginViewModel.onUserAction(event)
        }
    }

    open fun initViews(view: View) {
        rootView = view
    }

    /** Fades the screen out before RootActivity navigates away from it. */
    open fun startExitTransition() {
        val view = view ?: return
        view.animate().alpha(0f).setDuration(
            resources.getInteger(com.lornelix.mobotix.android.R.integer.motion_card_transition_duration_ms).toLong()
        ).start()
    }

    fun hideKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Forgets the views the screen cached. */
    open fun clearViews() {
    }

    /** A view of the screen by id, or null. */
    open fun findViewById(id: Int): View? = view?.findViewById(id)
}
