/*
 * Builds an action menu by inflating more_options_dialog into the activity's content view, with up
 * to four action buttons, an optional title, a cancel label and a tappable background. Each action
 * handler runs its callback first and then removes the view, while cancel and background taps only
 * remove it. Visibility is settled in order: the third and fourth buttons are shown when their
 * callbacks exist, and then the isFirstVisible, isSecondVisible and isThirdVisible flags are
 * applied last and take precedence. The view tag carries a Boolean shown state, which showView,
 * hideView and dismissDialog keep up to date and isShowing reads.
 */
package com.lornelix.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornelix.mobotix.android.R
import com.google.android.material.button.MaterialButton
import com.lornelix.mobotix.android.R.id as Ids

object MoreOptionsDialog {

    /**
     * Pixel offset below its resting place at which the content starts before it animates to 0.
     */
    const val slideOffset = 1000f

    fun inflateMoreOptionsDialog(
        activity: Activity,
        title: String? = null,
        callbackFirst: () -> Unit,
        callbackSecond: () -> Unit,
        callbackThird: (() -> Unit)? = null,
        callbackFourth: (() -> Unit)? = null,
        firstText: String? = null,
        secondText: String? = null,
        thirdText: String? = null,
        isFirstVisible: Boolean = true,
        isSecondVisible: Boolean = true,
        isThirdVisible: Boolean = false,
    ): View {

        val parentLayout: ViewGroup = activity.findViewById(android.R.id.content)
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.more_options_dialog, parentLayout, false)

        fun onBackgroundClicked(clickedView: View) {
            hideView(view, parentLayout)
        }

        // The callback runs before hideView, so the view is still attached while it executes; the
        // other action handlers follow the same order.
        fun onFirstClicked(clickedView: View) {
            callbackFirst.invoke()
            hideView(view, parentLayout)
        }

        fun onSecondClicked(clickedView: View) {
            callbackSecond.invoke()
            hideView(view, parentLayout)
        }

        fun onThirdClicked(clickedView: View) {
            callbackThird?.invoke()
            hideView(view, parentLayout)
        }

        fun onFourthClicked(clickedView: View) {
            callbackFourth?.invoke()
            hideView(view, parentLayout)
        }

        fun onCancelClicked(clickedView: View) {
            hideView(view, parentLayout)
        }

        // Attached and tagged as shown before any title, text or listener is set.
        showView(view, parentLayout)

        // Without a title, the title view keeps whatever visibility the layout gives it.
        if (title != null) {
            view.findViewById<TextView>(Ids.more_options_dialog_title).text = title
            view.findViewById<TextView>(Ids.more_options_dialog_title).visibility = View.VISIBLE
        }

        // A null text leaves the layout's label on the button; the same holds for the second and
        // third texts.
        if (firstText != null) {
            view.findViewById<MaterialButton>(Ids.more_options_dialog_first).text = firstText
        }

        if (secondText != null) {
            view.findViewById<MaterialButton>(Ids.more_options_dialog_second).text = secondText
        }

        if (thirdText != null) {
            view.findViewById<MaterialButton>(Ids.more_options_dialog_third).text = thirdText
        }

        view.findViewById<MaterialButton>(Ids.more_options_dialog_first)
            .setOnClickListener(::onFirstClicked)

        view.findViewById<MaterialButton>(Ids.more_options_dialog_second)
            .setOnClickListener(::onSecondClicked)

        // The listener is attached only for a non-null callback, and the visibility set here is
        // overwritten further down by the isThirdVisible check.
        if (callbackThird != null) {
            view.findViewById<MaterialButton>(Ids.more_options_dialog_third).visibility =
                View.VISIBLE
            view.findViewById<MaterialButton>(Ids.more_options_dialog_third)
                .setOnClickListener(::onThirdClicked)
        }

        // No later flag touches the fourth button, so a non-null callbackFourth is what makes it
        // visible and clickable.
        if (callbackFourth != null) {
            view.findViewById<MaterialButton>(Ids.more_options_dialog_fourth).visibility =
                View.VISIBLE
            view.findViewById<MaterialButton>(Ids.more_options_dialog_fourth)
                .setOnClickListener(::onFourthClicked)
        }

        view.findViewById<ConstraintLayout>(Ids.more_options_dialog_background)
            .setOnClickListener(::onBackgroundClicked)

        view.findViewById<TextView>(Ids.more_options_dialog_cancel)
            .setOnClickListener(::onCancelClicked)

        // Slides the content up from slideOffset pixels below to its layout position.
        view.findViewById<LinearLayout>(Ids.confirmation_dialog_content).translationY = slideOffset
        view.findViewById<LinearLayout>(Ids.confirmation_dialog_content).animate().translationY(0f)

        // These flags are applied after the callback checks, so they decide the final visibility
        // of the first three buttons.
        if (!isFirstVisible) view.findViewById<MaterialButton>(Ids.more_options_dialog_first).visibility =
            View.GONE
        if (!isSecondVisible) view.findViewById<MaterialButton>(Ids.more_options_dialog_second).visibility =
            View.GONE
        // With the default isThirdVisible of false, the third button ends up GONE even when
        // callbackThird was passed, so callers must also set isThirdVisible to show it. With
        // isThirdVisible true and no callbackThird, the button appears but has no listener from
        // this method.
        if (isThirdVisible) view.findViewById<MaterialButton>(Ids.more_options_dialog_third).visibility =
            View.VISIBLE else view.findViewById<MaterialButton>(Ids.more_options_dialog_third).visibility =
            View.GONE

        return view
    }

    /**
     * Performs the same removal and tag reset as hideView, for outside callers; the activity is
     * used only to find the content parent, and a null view is ignored.
     */
    fun dismissDialog(activity: Activity, view: View?) {
        if (view != null) {
            val parentLayout: ViewGroup = activity.findViewById(android.R.id.content)
            parentLayout.removeView(view)
            view.tag = false
        }
    }

    /**
     * Reads the Boolean tag that showView, hideView and dismissDialog keep; a null view counts as
     * not showing.
     */
    fun isShowing(view: View?) = view != null && view.tag as Boolean

    private fun showView(viewToShow: View, parentLayout: ViewGroup) {
        parentLayout.addView(viewToShow)
        viewToShow.tag = true
    }

    private fun hideView(viewToHide: View, parentLayout: ViewGroup) {
        parentLayout.removeView(viewToHide)
        viewToHide.tag = false
    }

}
