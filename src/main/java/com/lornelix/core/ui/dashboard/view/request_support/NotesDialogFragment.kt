/*
 * Shows an editable notes field prefilled from the navigation argument `notes`. The toolbar's text
 * button publishes the edited text as a fragment result and then navigates up. Back navigates up
 * without publishing anything, so the caller keeps its previous notes.
 */
package com.lornelix.core.ui.dashboard.view.request_support

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import app.ui.binding.NotesDialogFragmentBinding
import com.lornelix.core.ui.BindingFragment
import app.dashboard.requestsupport.NotesDialogFragmentArgs

class NotesDialogFragment : BindingFragment<NotesDialogFragmentBinding>(NotesDialogFragmentBinding::inflate), EenToolbar.Listener {

    companion object {
        const val NOTES_KEY = "notes_key"
    }

    private val args by navArgs<NotesDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setListener(this)
        binding.editExtendedText.setText(args.notes)
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        // The same NOTES_KEY names both the result request and the bundle entry, so the listener
        // must read that key from the bundle. The result is set before navigating up so it is
        // already stored when the previous destination resumes.
        setFragmentResult(NOTES_KEY, bundleOf(NOTES_KEY to binding.editExtendedText.text))
        onBackClick()
    }
}
