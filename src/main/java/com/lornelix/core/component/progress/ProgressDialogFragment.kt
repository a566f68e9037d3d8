/*
 * Shows a dialog built around a progress layout whose text view starts with the constructor text
 * and can be replaced later through setMessage. onCreateDialog inflates the layout and keeps it in
 * dialogView, so setMessage must only run after the dialog has been created, because before that
 * the lateinit field is unset. show forwards to the base DialogFragment only when n0() returns
 * false.
 */
package com.lornelix.core.component.progress

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.ui.dialog.RoundedAlertDialogBuilder

import com.lornelix.mobotix.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The default text lets the system recreate the dialog (after a rotation); it then shows no text.
class ProgressDialogFragment(
    private val text: String = ""
) : DialogFragment() {

    private lateinit var dialogView: View

    // Updates the progress text on the main thread
    fun setMessage(text: String) {
        // Each call starts a new coroutine on the main dispatcher, so the view is touched only on
        // the UI thread, whichever thread calls this.
        CoroutineScope(Dispatchers.Main).launch {
            dialogView.findViewById<TextView>(R.id.progress_text).text = text
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = RoundedAlertDialogBuilder(T0())
        val inflater = C()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent because the builder attaches it as the dialog's
        // content.
        dialogView = inflater.inflate(R.layout.progress_bar_dialog, null)
        dialogView.findViewById<TextView>(R.id.progress_text).text = text

        builder.setView(dialogView)
        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!n0())
            super.show(manager, tag)
    }
}
