/*
 * Shows a rounded dialog with a progress layout and one line of text. onCreateDialog inflates the
 * layout and keeps it in dialogView, and setMessage later rewrites that text. setMessage therefore
 * needs onCreateDialog to have run before its coroutine executes, or the lateinit view is not yet
 * set.
 */
package com.lornelix.core.ui.camera_settings.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornelix.mobotix.android.R
import h.d.a.c0.b.settings.RoundedDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The default text lets the system recreate the dialog (after a rotation); it then shows no text.
class ProgressDialogFragment(private val text: String = "") : DialogFragment() {

    private lateinit var dialogView: View

    /**
     * Posts the change to the main dispatcher, so callers on any thread can update the text; the
     * view is touched only when the coroutine runs.
     */
    fun setMessage(text: String) {
        CoroutineScope(Dispatchers.Main).launch {
            dialogView.findViewById<TextView>(R.id.progress_text).text = text
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = RoundedDialogBuilder(requireContext())
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is passed because the view is handed to the dialog builder rather than
        // attached to a container.
        dialogView = inflater.inflate(R.layout.progress_bar_dialog, null)
        dialogView.findViewById<TextView>(R.id.progress_text).text = text

        builder.setView(dialogView)
        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when the fragment is already added.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

}
