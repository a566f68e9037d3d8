/*
 * Wraps a Material Snackbar whose own look is replaced by an inflated custom layout. Its
 * background is made transparent and its padding cleared, so only the custom view shows.
 */
package app.history.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

@SuppressLint("InflateParams")
open class CustomSnackbar(
    activity: Activity,
    rootView: View,
    anchorView: View? = null,
    layoutId: Int
) {

    private val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT).apply {
        view.setBackgroundColor(0)

        anchorView?. let {
            setAnchorView(it)
        }
    }

    val layoutView: View = activity.layoutInflater.inflate(layoutId, null)

    /**
     * Runs after both property initializers above, because Kotlin initializes in declaration
     * order, so snackbar and layoutView already exist here.
     */
    init {
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            setPadding(0, 0, 0, 0)
            addView(layoutView)
        }
    }

    fun show() {
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }
}
