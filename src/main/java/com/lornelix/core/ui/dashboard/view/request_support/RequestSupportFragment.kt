/*
 * Collects an unsupported camera's make, model, address and login, plus the user's email and
 * phone, in text fields, and sends them to support as one plain-text message through the view
 * model. Notes are edited in a separate dialog. The dialog returns them as a fragment result, they
 * are kept in a field of the fragment, and they are passed back to the dialog when it is reopened.
 * The camera name, bridge and bridge serial come only from the navigation arguments and are never
 * shown in a field. The request's result is observed together with the progress bar.
 */
package com.lornelix.core.ui.dashboard.view.request_support

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.camera.share.PelneRexViewModel
import app.dashboard.requestsupport.RequestSupportFragmentDirections
import app.ui.binding.FragmentRequestSupportBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenConditionTextField
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * Asks support to add an unsupported camera: the camera's details, how to reach the user and
 * free notes go to support as one message (POST /g/feedback).
 */
class RequestSupportFragment : BindingFragment<FragmentRequestSupportBinding>(FragmentRequestSupportBinding::inflate),
    EenToolbar.Listener {

    /**
     * Read lazily from the fragment's arguments; a missing key makes fromBundle throw on first
     * access.
     */
    private val args: RequestSupportFragmentArgs by navArgs()
    private val viewModel: PelneRexViewModel by viewModels()

    /**
     * Starts empty, so the dialog opens blank and the message ends in "Notes: " until the dialog
     * returns text.
     */
    private var notes: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(getString(R.string.RequestSupport))
        binding.toolbar.setTextButtonText(getString(R.string.Send))
        label(binding.make, R.string.Make)
        label(binding.model, R.string.Model)
        label(binding.cameraIp, R.string.IPAddress)
        label(binding.cameraUsername, R.string.Username)
        label(binding.cameraPassword, R.string.Password)
        label(binding.contactEmail, R.string.Email)
        label(binding.contactPhone, R.string.Phone)
        binding.cameraIp.binding.textField.setText(args.ip)
        binding.rowNotes.setHeader(R.string.Notes)

        // The notes dialog returns its text under NOTES_KEY.
        setFragmentResultListener(NotesDialogFragment.NOTES_KEY) { _, result ->
            notes = result.getCharSequence(NotesDialogFragment.NOTES_KEY)?.toString() ?: ""
            // A null result becomes "", so the row and the message show empty notes rather than
            // "null".
            binding.rowNotes.setValue(notes)
        }
        binding.rowNotes.setOnClickListener {
            // Hands the current notes to the dialog so that they are edited, not retyped.
            findNavController().navigate(RequestSupportFragmentDirections.ActionNotesDialogFragment(notes))
        }

        // The block only shows the confirmation toast; the request itself is started by
        // onTextButtonClick.
        observeRequest(viewModel.getRequestResult(), binding.progressBar) {
            Toast.makeText(context, getString(R.string.SupportRequestSent), Toast.LENGTH_SHORT).show()
        }
    }

    private fun label(field: EenConditionTextField, text: Int) {
        field.binding.header.text = getString(text)
    }

    /**
     * Trims surrounding spaces; an empty field yields "", so its line reads just the label, e.g.
     * "Model: ".
     */
    private fun value(field: EenConditionTextField): String = field.binding.textField.text.toString().trim()

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    /** Sends the request: one line per detail, the notes last. */
    override fun onTextButtonClick() {
        // The subject uses the camera name from the arguments, e.g. "Unsupported camera: Lobby".
        val subject = getString(R.string.UnsupportedCamera) + ": " + args.cameraName
        // Eleven "label: value" lines in a fixed order, joined with "\n"; the labels are localized
        // strings, and notes may hold their own line breaks, so they go last.
        val message = listOf(
            getString(R.string.Camera) + ": " + args.cameraName,
            getString(R.string.IPAddress) + ": " + value(binding.cameraIp),
            getString(R.string.Make) + ": " + value(binding.make),
            getString(R.string.Model) + ": " + value(binding.model),
            getString(R.string.Username) + ": " + value(binding.cameraUsername),
            getString(R.string.Password) + ": " + value(binding.cameraPassword),
            getString(R.string.Bridge) + ": " + args.bridge,
            getString(R.string.BridgeSerialNumber) + ": " + args.bridgeSerial,
            getString(R.string.Email) + ": " + value(binding.contactEmail),
            getString(R.string.Phone) + ": " + value(binding.contactPhone),
            getString(R.string.Notes) + ": " + notes,
        ).joinToString("\n")
        // No field is checked before sending; empty values are sent as empty lines.
        viewModel.shareCamera(subject, message)
    }
}
