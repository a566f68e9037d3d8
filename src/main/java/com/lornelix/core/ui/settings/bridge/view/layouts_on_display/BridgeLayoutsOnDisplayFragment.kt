/*
 * Lets the user pick which layouts a bridge shows on its local display and saves that choice. On
 * view creation the fragment asks the nav-graph-scoped view model for layouts, and its observer
 * turns each success into adapter entries that are pre-checked from the bridge's current
 * localDisplayLayoutIds in the navigation arguments. Tapping a row flips it and enables Save only
 * while the checked set differs from those ids. Save sends the checked ids as a settings request
 * and navigates up.
 */
package com.lornelix.core.ui.settings.bridge.view.layouts_on_display

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.bridge.viewmodel.BridgeViewModel
import app.layout.adapter.LayoutEntry
import app.ui.stickyheader.SpacingItemDecoration
import com.lornelix.core.component.EenToolbar
import app.ui.binding.FragmentBridgeLayoutsOnDisplayBinding
import com.lornelix.core.model.VMSError
import com.lornelix.core.model.bridge.request.BridgeSettingsRequest
import com.lornelix.core.model.layout.Layout
import com.lornelix.core.ui.BindingFragment
import app.util2.CustomState
import app.util2.DimensionUtils
import com.lornelix.mobotix.android.R

class BridgeLayoutsOnDisplayFragment : BindingFragment<FragmentBridgeLayoutsOnDisplayBinding>(
        FragmentBridgeLayoutsOnDisplayBinding::inflate),
        EenToolbar.Listener {

    companion object {
        /**
         * Id of the entry that refreshData adds itself, labelled with the AllCameras string in
         * parentheses, when the loaded layouts lack it.
         */
        const val DEFAULT_LAYOUT_ID = "default"
    }

    /**
     * Scoped to the bridge settings nav graph, so loaded layouts outlive this fragment while the
     * graph stays on the back stack.
     */
    private val viewModel: BridgeViewModel by navGraphViewModels(R.id.bridge_settings_nav_graph_new)
    private val args: BridgeLayoutsOnDisplayFragmentArgs by navArgs()
    private lateinit var adapter: BridgeLayoutsOnDisplayAdapter

    private fun refreshData(data: List<Layout>) {
        // Entries are appended to adapter.items, so the list holds whatever was there before plus
        // these.
        data.forEach { layout ->
            adapter.items.add(LayoutEntry(layout.name, layout.id, isInSelectedLayouts(layout.id)))
        }
        // If Default layout is not available, add it here
        if (adapter.items.find { it.id == DEFAULT_LAYOUT_ID } == null) {
            adapter.items.add(LayoutEntry("(${getString(R.string.AllCameras)})",
                    DEFAULT_LAYOUT_ID,
                    isInSelectedLayouts(DEFAULT_LAYOUT_ID)))
        }

        // Sort alphabetically if more than 1 element in list
        adapter.items.sortBy { it.optionName }
        // The whole sorted list is reported as newly inserted at position 0.
        adapter.notifyItemRangeInserted(0, adapter.itemCount)
    }

    private fun initView() {
        binding.toolbar.also { toolbar ->
            toolbar.listener = this@BridgeLayoutsOnDisplayFragment
            toolbar.setHeaderText(getString(R.string.LayoutsOnDisplay))
            toolbar.setTextButtonText(getString(R.string.Save))
        }

        // Receives the tapped row's position, toggles that entry, redraws only that row and
        // recomputes whether Save is enabled.
        adapter = BridgeLayoutsOnDisplayAdapter { position ->
            adapter.items[position].apply {
                isSelected = !isSelected
            }
            adapter.notifyItemChanged(position)
            binding.toolbar.setTextBtnEnabled(isLayoutsOnDisplayChanged())
        }

        binding.recyclerLayoutsOnDisplay.run {
            adapter = this@BridgeLayoutsOnDisplayFragment.adapter
            addItemDecoration(SpacingItemDecoration(0, 0, 0, DimensionUtils.dpToPx(2)))
        }
    }

    /**
     * A missing settings object or id list yields false, so nothing starts checked.
     */
    private fun isInSelectedLayouts(id: String) : Boolean {
        // Check if layout is in payload
        return args.bridge.settings?.localDisplayLayoutIds?.contains(id) ?: false
    }

    private fun isLayoutsOnDisplayChanged(): Boolean {
        val originalLayoutIds = args.bridge.settings?.localDisplayLayoutIds
        return adapter.items.any {
            // A row counts as changed when it is checked but absent from the original ids, or
            // unchecked but present. With originals ["a"], checking "b" returns true. Unchecking
            // it again returns false.
            if (it.isSelected) originalLayoutIds?.contains(it.id)?.not() ?: true
            else originalLayoutIds?.contains(it.id) ?: false
        }
    }

    private fun save() {
        // Ids keep the adapter's name-sorted order and include the default id when that row is
        // checked.
        val layouts = adapter.items.filter { it.isSelected }.map { it.id }
        // Apply settings
        viewModel.setBridgeSettings(
                args.bridge.id,
                BridgeSettingsRequest(
                        localDisplayLayoutIds = layouts.toTypedArray()
                )
        )
        // Navigation happens right after the request is issued, without waiting for its outcome.
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Layouts are loaded only when the graph-scoped view model holds no value yet or holds an
        // error. Returning to this screen reuses any other cached result instead of reloading.
        if (viewModel.getLayouts().value.let { it == null || it is CustomState.Error<*> }) {
            viewModel.loadLayoutsForCameras(args.camerasIds)
        }
        viewModel.getLayouts().observe(viewLifecycleOwner) { state ->
            binding.progressBar.apply {
                // The spinner is hidden for every state, and the Loading branch shows it again.
                hide()
                when (state) {
                    is CustomState.Success<*> -> {
                        // The Success payload is assumed to be a list of Layout.
                        @Suppress("UNCHECKED_CAST")
                        refreshData(state.data as List<Layout>)
                    }
                    is CustomState.Error<*> -> {
                        // A VMSError supplies its own generalMessage. Any other error shows the
                        // generic InternalError text.
                        Toast.makeText(
                                this@BridgeLayoutsOnDisplayFragment.context,
                                if (state.error is VMSError)
                                    state.error.generalMessage
                                else
                                    getString(R.string.InternalError),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    is CustomState.Loading -> {
                        show()
                    }
                }
            }
        }
    }


    /**
     * The toolbar's text button is the Save action.
     */
    override fun onTextButtonClick() {
        save()
    }

    /**
     * Back leaves without sending any changes.
     */
    override fun onBackClick() {
        findNavController().navigateUp()
    }
}
