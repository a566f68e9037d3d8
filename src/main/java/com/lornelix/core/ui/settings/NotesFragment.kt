/*
 * Lets the user edit a notes string passed in through navigation arguments and returns the edited
 * text to the previous screen. The toolbar text button is enabled only while the text differs from
 * the incoming notes. Pressing it hides the keyboard, publishes the text as a fragment result,
 * then navigates up. Back hides the keyboard and navigates up without publishing anything.
 */
package com.lornelix.core.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenBoxTextField
import app.ui.binding.NotesBinding
import com.lornelix.core.ui.BindingFragment
import app.notes.args.NotesArgs
import app.util2.KeyboardUtil

/**
 * Fragment with notes text box.
 */
class NotesFragment : BindingFragment<NotesBinding>(NotesBinding::inflate), EenToolbar.Listener {

    /**
     * The listening fragment registers for REQUEST_KEY and reads the edited text from the result
     * bundle under DATA_KEY.
     */
    companion object {
        const val REQUEST_KEY = "notes_request_key"
        const val DATA_KEY = "notes_data_key"
    }

    private val args: NotesArgs by navArgs()

    private fun saveData() {
        // The result is set before navigating up, so it is already published when this screen
        // leaves.
        setFragmentResult(REQUEST_KEY, bundleOf(DATA_KEY to binding.notesBox.text.toString()))
        findNavController().navigateUp()
    }

    override fun onBackClick() {
        KeyboardUtil.hideKeyboardFromView(requireContext(), view)
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        KeyboardUtil.hideKeyboardFromView(requireContext(), view)
        saveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)

        // show notes
        binding.notesBox.setText(args.notes ?: "")

        // enable saving only when the text differs from the initial notes
        binding.notesBox.setListener(object : EenBoxTextField.Listener {
            override fun onTextChanged(text: String?) {
                // Typing the original notes back disables the button again.
                binding.toolbar.setTextBtnEnabled(text != args.notes)
            }
        })
    }
}
