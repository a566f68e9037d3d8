/*
 * Reads OptionsArgs from the navigation arguments and shows its options as a single-selection list
 * with the current one marked. Save sets the fragment result and then navigates up.
 */
package com.lornelix.core.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.imagecache.Callback
import app.notes.args.OptionsFragmentArgs
import app.ui.binding.OptionsBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.select.EenSingleSelectionRecyclerView
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * Fragment with a list of options to choose one from; Save hands the chosen one back.
 */
class OptionsFragment : BindingFragment<OptionsBinding>(OptionsBinding::inflate), EenToolbar.Listener {

    /** The caller listens under REQUEST_KEY and reads the chosen option from DATA_KEY. */
    companion object {
        const val REQUEST_KEY = "options_request_key"
        const val DATA_KEY = "options_data_key"
    }

    private val args: OptionsFragmentArgs by navArgs()

    /**
     * Null until the user taps an entry. Save is enabled only inside that tap's callback, so a
     * fresh screen never returns this null.
     */
    private var chosen: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(args.data.title)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setTextBtnEnabled(false)

        // Id and value are both the option text, so the current choice is matched by string; with
        // no match, nothing starts selected.
        val entries = args.data.options.map { EenSingleSelectionRecyclerView.Entry(it, it) }
        binding.optionsRecycler.init(entries, entries.firstOrNull { it.id == args.data.selected }, Callback { entry ->
            chosen = entry.value
            // Save is enabled only when the pick differs from the current choice. With options UTC
            // and CET and CET current, tapping UTC enables Save and tapping CET again disables it.
            binding.toolbar.setTextBtnEnabled(entry.value != args.data.selected)
        })
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(DATA_KEY to chosen))
        findNavController().navigateUp()
    }
}
