/*
 * Slides up a floor picker panel by inflating floor_filter_dialog straight into the activity's
 * content view instead of opening a separate dialog window. The picker's first entry means all
 * floors, and the remaining entries map one-to-one onto availableFloors, so picker positions are
 * always one higher than list indices. The view's tag holds a Boolean: showView sets it true,
 * hideView and dismissDialog set it false, and isShowing reads it. Callers therefore keep the
 * returned view so they can query or dismiss it later.
 */
package com.lornelix.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornelix.core.component.EenButton
import com.lornelix.mobotix.android.R
import com.lornelix.mobotix.android.R.id as Ids

object FloorFilterDialog {

    /**
     * Starting translationY, in pixels, for the content panel; it then animates back to 0 so the
     * panel slides up into place.
     */
    const val slideOffset = 1000f

    fun inflateFloorFilterDialog(
        activity: Activity, selectedFloor: Int?, availableFloors: List<Int>,
        callbackFirst: (floor: Int?) -> Unit,
        callbackSecond: () -> Unit,
    ): View {

        val parentLayout: ViewGroup = activity.findViewById(android.R.id.content)
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.floor_filter_dialog, parentLayout, false)

        fun onApplyClicked(numberPicker: NumberPicker, clickedView: View) {
            // Picker value 0 reports null for all floors, and value n reports availableFloors[n -
            // 1]; for example, floors [2, 5] with value 2 give floor 5. Only this apply path
            // invokes callbackFirst, while background taps close the panel without calling it.
            callbackFirst(if (numberPicker.value == 0) null else availableFloors[numberPicker.value - 1])
            hideView(view, parentLayout)
        }

        fun onBackgroundClicked(clickedView: View) {
            hideView(view, parentLayout)
        }

        // Attached and tagged as shown before the picker is filled in.
        showView(view, parentLayout)

        val floorPicker: NumberPicker = view.findViewById(Ids.floorPicker)

        // Skipped for an empty list, which leaves the picker's labels and range as the layout
        // defines them.
        if (availableFloors.isNotEmpty()) {
            val floorLabel = activity.getString(R.string.Floor)
            val concatenatedArray: MutableList<String> =
                mutableListOf(activity.getString(R.string.AllFloors))
            concatenatedArray.addAll(availableFloors.map {
                "$floorLabel $it"
            })
            floorPicker.displayedValues = concatenatedArray.toTypedArray()
            floorPicker.minValue = 0
            floorPicker.maxValue = concatenatedArray.size - 1
        }

        if (selectedFloor != null) {
            // Maps the floor back to a picker position: floors [2, 5] with 5 selected give 1 + 1 =
            // 2. A floor not in the list gives -1 + 1 = 0, which is the all-floors entry.
            floorPicker.value = availableFloors.indexOf(selectedFloor) + 1
        }

        view.findViewById<EenButton>(Ids.btnApply).setOnClickListener {
            onApplyClicked(floorPicker, it)
        }

        view.findViewById<ConstraintLayout>(Ids.floor_filter_dialog_background)
            .setOnClickListener(::onBackgroundClicked)

        view.findViewById<ConstraintLayout>(Ids.filterDialogContent).translationY = slideOffset
        view.findViewById<ConstraintLayout>(Ids.filterDialogContent).animate().translationY(0f)

        return view

    }

    /**
     * Performs the same removal and tag reset as hideView, for outside callers that hold only the
     * activity and the returned view; a null view is ignored.
     */
    fun dismissDialog(activity: Activity, view: View?) {
        if (view != null) {
            val parentLayout: ViewGroup = activity.findViewById(android.R.id.content)
            parentLayout.removeView(view)
            view.tag = false
        }
    }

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
