/*
 * Builds a non-cancelable list dialog warning that the user is logged in without Wi-Fi, and routes
 * the tapped item to a Callback. showIfNeeded wraps createIfNeeded, which checks permission and
 * then session and Wi-Fi state. It either returns a builder from create or notifies the callback
 * at once. Callers must call show() on the returned builder themselves.
 */
package com.lornelix.core.ui.history_browser

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.util.NetworkingUtil
import com.lornelix.mobotix.android.R

class NoWifiDialog {
    /**
     * Only proceedAnyway is abstract; the other outcomes default to no-ops, so implementers
     * override just the ones they handle.
     */
    interface Callback {
        fun okay() {}

        fun proceedAnyway()

        fun noPermission() {}

        fun openHistoryBrowser() {}

        fun dialogNotNeeded() {}
    }

    companion object {
        /**
         * The action runs at most once: right away inside createIfNeeded when no dialog is needed,
         * or when the user picks "proceed anyway". When isActionPermissed is false,
         * noPermission keeps its empty default here, so the action does not run.
         */
        inline fun showIfNeeded(
            context: Context,
            isActionPermissed: Boolean = true,
            showDialogAdditionalCheck: () -> Boolean = { true },
            crossinline action: () -> Unit
        ) {
            // When the extra check returns false, the Wi-Fi and permission checks are skipped and
            // the action runs directly, even if isActionPermissed is false.
            if (showDialogAdditionalCheck()) {
                // Passing false here means only the OK and proceed items appear, so
                // openHistoryBrowser is never reached through this path.
                val dialog = createIfNeeded(
                    context,
                    false,
                    isActionPermissed,
                    callback = object : Callback {
                        override fun dialogNotNeeded() {
                            action()
                        }

                        override fun proceedAnyway() {
                            action()
                        }
                    }
                )
                // A null builder means the callback was already notified, so nothing is shown.
                dialog?.show()
            } else {
                action()
            }
        }

        /**
         * Returns the warning dialog when the user is logged in without Wi-Fi; otherwise notifies the callback
         * and returns null.
         */
        fun createIfNeeded(
            context: Context,
            showHistoryBrowserBtn: Boolean,
            isActionPermissed: Boolean = true,
            callback: Callback
        ): AlertDialog.Builder? {
            // Stays null on both paths that do not need a dialog.
            var alert: AlertDialog.Builder? = null

            if (isActionPermissed) {
                if (SessionManager.isLoggedIn() && !NetworkingUtil.hasWifi(context)) {
                    alert = create(context, showHistoryBrowserBtn, callback)
                } else {
                    callback.dialogNotNeeded()
                }
            } else {
                callback.noPermission()
            }

            return alert
        }

        fun create(context: Context, showHistoryBrowserBtn: Boolean, callback: Callback): AlertDialog.Builder {
            // Item order must match the indices in the click handler below: 0 is OK, 1 is proceed,
            // and 2 is the optional history-browser item appended last.
            var items = arrayOf(
                context.getResourceString(R.string.OK),
                context.getResourceString(R.string.ProceedAnyway)
            )

            if (showHistoryBrowserBtn) {
                items = items.plus(context.getResourceString(R.string.OpenHistoryBrowser))
            }

            return AlertDialog.Builder(context)
                .setCustomTitle(TextView(context).apply {
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    // Left, top and right padding are converted from dp to pixels; bottom padding
                    // is zero.
                    setPadding(20.toPx, 20.toPx, 20.toPx, 0)
                    setText(R.string.WifiOnlyError)
                })
                .setCancelable(false)
                .setItems(items) { _, choice ->
                    when (choice) {
                        0 -> callback.okay()
                        1 -> callback.proceedAnyway()
                        2 -> callback.openHistoryBrowser()
                    }
                }
        }

        private fun Context.getResourceString(resId: Int): String = getString(resId)

        /**
         * Uses system display metrics, so 20 dp at density 2.0 gives 40 px; toInt truncates any
         * fraction.
         */
        private val Number.toPx: Int
            get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
    }
}
