/*
 * Lets the user edit a notes text and hand it back to the screen that opened it. onCreateView
 * inflates the binding, onViewCreated fills the text field from the navigation argument and
 * attaches the toolbar listener, and onDestroyView drops the binding. Saving publishes the text as
 * a fragment result under NOTES_RESULT_KEY and then pops back, while the back button pops without
 * any result.
 */
package com.lornelix.core.ui.history_browser.save.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import h.d.a.c0.e.download.notes.NotesFragmentArgs
import app.ui.binding.VideoNotesBinding

class NotesFragment : Fragment(), EenToolbar.Listener {
    companion object {
        const val NOTES_RESULT_KEY = "notes_result_key"
        const val NOTES_RESULT_DATA_KEY = "notes_result_data_key"
    }
    private val args: NotesFragmentArgs? by navArgs<NotesFragmentArgs>()

    private var _binding: VideoNotesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding: VideoNotesBinding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = VideoNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setListener(this)
        // A missing argument or a null notes value leaves the field empty instead of failing.
        binding.editExtendedText.setText(args?.notes ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackClick() {
        // No result is set here, so the opening screen keeps its previous notes.
        findNavController().popBackStack()
    }

    override fun onTextButtonClick() {
        // The field's Editable is turned into a String, so the listener's getString finds it. The
        // result is set before popping so the listener gets it when the previous screen returns.
        setFragmentResult(NOTES_RESULT_KEY, bundleOf(NOTES_RESULT_DATA_KEY to binding.editExtendedText.text.toString()))
        findNavController().popBackStack()
    }
}
