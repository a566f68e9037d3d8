/*
 * Shows an options sheet by inflating a layout and adding it straight to the activity's content
 * view, without using a Dialog. show wires up to four action buttons, a cancel label and the
 * background. Each action runs its callback and then removes the view, while cancel and background
 * only remove it. The view's tag holds a Boolean showing state, set true on attach and false on
 * detach or dismiss, and isShowing reads it. Callers keep the returned view to pass to dismiss and
 * isShowing.
 */
package app.ui.moreoptions

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornelix.mobotix.android.R
import com.google.android.material.button.MaterialButton

object MoreOptionsDialog {

    /**
     * Starting translationY of the content panel; show animates it from this offset to 0, so the
     * panel slides into place.
     */
    const val TRANSLATION_OFFSET = 1000f

    /**
     * Only the first two callbacks are required. The third and fourth buttons are made visible and
     * wired only when their callback is non-null. showFirst and showSecond hide the first two
     * buttons after their listeners are set.
     */
    fun show(
        activity: Activity,
        title: String? = null,
        callbackFirst: () -> Unit,
        callbackSecond: () -> Unit,
        callbackThird: (() -> Unit)? = null,
        callbackFourth: (() -> Unit)? = null,
        firstText: String? = null,
        secondText: String? = null,
        showFirst: Boolean = true,
        showSecond: Boolean = true
    ): View {
        val content: ViewGroup = activity.findViewById(android.R.id.content)
        // Inflating with content as parent but attachToRoot false gives the root proper layout
        // params. attachView adds the view just after.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.more_options_dialog, content, false)

        // Attached first, which also sets the tag to true, so isShowing is already true when show
        // returns.
        attachView(view, content)

        // A title makes the title view visible. With no title, its visibility stays as the layout
        // defines it.
        title?.let {
            view.findViewById<TextView>(R.id.more_options_dialog_title).text = it
            view.findViewById<TextView>(R.id.more_options_dialog_title).visibility = View.VISIBLE
        }
        firstText?.let {
            view.findViewById<MaterialButton>(R.id.more_options_dialog_first).text = it
        }
        secondText?.let {
            view.findViewById<MaterialButton>(R.id.more_options_dialog_second).text = it
        }
        view.findViewById<MaterialButton>(R.id.more_options_dialog_first).setOnClickListener {
            onFirstButtonClick(callbackFirst, view, content, it)
        }
        view.findViewById<MaterialButton>(R.id.more_options_dialog_second).setOnClickListener {
            onSecondButtonClick(callbackSecond, view, content, it)
        }
        callbackThird?.let { callback ->
            view.findViewById<MaterialButton>(R.id.more_options_dialog_third).visibility =
                View.VISIBLE
            view.findViewById<MaterialButton>(R.id.more_options_dialog_third).setOnClickListener {
                onThirdButtonClick(callback, view, content, it)
            }
        }
        callbackFourth?.let { callback ->
            view.findViewById<MaterialButton>(R.id.more_options_dialog_fourth).visibility =
                View.VISIBLE
            view.findViewById<MaterialButton>(R.id.more_options_dialog_fourth).setOnClickListener {
                onFourthButtonClick(callback, view, content, it)
            }
        }
        // A tap on the background container closes the sheet without running any callback, the
        // same as cancel.
        view.findViewById<ConstraintLayout>(R.id.more_options_dialog_background).setOnClickListener {
            onBackgroundClick(view, content, it)
        }
        view.findViewById<TextView>(R.id.more_options_dialog_cancel).setOnClickListener {
            onCancelClick(view, content, it)
        }

        // The panel is moved off by TRANSLATION_OFFSET first and then animated back to 0 with the
        // animator's default duration.
        view.findViewById<LinearLayout>(R.id.confirmation_dialog_content).translationY =
            TRANSLATION_OFFSET
        view.findViewById<LinearLayout>(R.id.confirmation_dialog_content).animate().translationY(0f)

        // Hidden with GONE after the listener is attached, so the button keeps its listener but
        // cannot be tapped.
        if (!showFirst) view.findViewById<MaterialButton>(R.id.more_options_dialog_first).visibility =
            View.GONE
        if (!showSecond) view.findViewById<MaterialButton>(R.id.more_options_dialog_second).visibility =
            View.GONE

        return view
    }

    /**
     * The callback runs before the view is removed, so if it throws, the sheet stays attached and
     * the tag stays true.
     */
    private fun onFirstButtonClick(callbackFirst: () -> Unit, view: View, content: ViewGroup, it: View) {
        callbackFirst()
        detachView(view, content)
    }

    private fun onSecondButtonClick(callbackSecond: () -> Unit, view: View, content: ViewGroup, it: View) {
        callbackSecond()
        detachView(view, content)
    }

    private fun onThirdButtonClick(callbackThird: () -> Unit, view: View, content: ViewGroup, it: View) {
        callbackThird()
        detachView(view, content)
    }

    private fun onFourthButtonClick(callbackFourth: () -> Unit, view: View, content: ViewGroup, it: View) {
        callbackFourth()
        detachView(view, content)
    }

    private fun onCancelClick(view: View, content: ViewGroup, it: View) {
        detachView(view, content)
    }

    private fun onBackgroundClick(view: View, content: ViewGroup, it: View) {
        detachView(view, content)
    }

    /**
     * Removes the view from the activity's content view and marks it not showing. A null view does
     * nothing. Removing a view that is no longer a child has no effect, so a repeat call only
     * resets the tag.
     */
    fun dismiss(activity: Activity, view: View?) {
        view ?. let {
            val content: ViewGroup = activity.findViewById(android.R.id.content)
            content.removeView(view)
            it.tag = false
        }
    }

    /**
     * Expects a view returned by show, whose tag is always a Boolean. Any other non-null view with
     * a non-Boolean or missing tag makes the cast throw.
     */
    fun isShowing(view: View?) = view != null && view.tag as Boolean

    /**
     * The tag is the only record of showing state, so every add or remove goes through attachView,
     * detachView or dismiss to keep the two in step.
     */
    private fun attachView(view: View, container: ViewGroup) {
        container.addView(view)
        view.tag = true
    }

    private fun detachView(view: View, container: ViewGroup) {
        container.removeView(view)
        view.tag = false
    }

}
