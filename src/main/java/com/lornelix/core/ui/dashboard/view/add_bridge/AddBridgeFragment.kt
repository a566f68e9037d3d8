package com.lornelix.core.ui.dashboard.view.add_bridge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.camera.share.AddBridgeViewModel
import app.ui.binding.AddBridgeBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * Adds a bridge to the account: its name and attach id (typed, or read from the QR code on the
 * bridge). Save sends them with AddBridgeViewModel; on success the screen goes back to the
 * dashboard, which reloads its devices.
 */
class AddBridgeFragment : BindingFragment<AddBridgeBinding>(AddBridgeBinding::inflate), EenToolbar.Listener {

    private val viewModel: AddBridgeViewModel by viewModels()

    /** The QR code on a bridge holds its attach id. */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { binding.attachId.binding.textField.setText(it.trim()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(getString(R.string.AddBridge))
        binding.toolbar.setTextButtonText(getString(R.string.Add))
        binding.bridgeName.binding.header.text = getString(R.string.Name)
        binding.attachId.binding.header.text = getString(R.string.AttachID)
        binding.toolbar.setTextBtnEnabled(false)

        // Save is possible once both fields hold text.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.toolbar.setTextBtnEnabled(name().isNotEmpty() && attachId().isNotEmpty())
            }
        }
        binding.bridgeName.binding.textField.addTextChangedListener(watcher)
        binding.attachId.binding.textField.addTextChangedListener(watcher)

        binding.scanQrButton.setOnClickListener {
            scanLauncher.launch(ScanOptions().setPrompt(getString(R.string.ScanQRCode)).setBeepEnabled(false))
        }

        observeRequest(viewModel.getState(), binding.progressBar)
    }

    private fun name(): String = binding.bridgeName.binding.textField.text.toString().trim()

    private fun attachId(): String = binding.attachId.binding.textField.text.toString().trim()

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        viewModel.bridgeName = name()
        viewModel.bridgeAddress = attachId()
        viewModel.addBridge()
    }
}
