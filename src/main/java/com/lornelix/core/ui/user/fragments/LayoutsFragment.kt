/*
 * Shows the layouts passed in through navigation arguments as a checkable list and returns the
 * selection to the previous screen. onViewCreated builds the adapter, list, toolbar and buttons,
 * seeds LayoutsViewModel from args.layoutList, then observes four LiveData streams that drive the
 * selection counter, the Save button, the loader and the visible rows. Search text and item clicks
 * go to the view model. When args.isAccountSuperUser is set, the list and actions are hidden and
 * the view model is never seeded.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelix.core.component.EenToolbar
import app.ui.binding.FragmentLayoutsBinding
import app.users.diff.LayoutsAdapter
import com.lornelix.core.ui.user.model.LayoutItem
import com.lornelix.core.ui.user.viewmodel.LayoutsViewModel
import app.util2.State
import app.user.args.FlagStateKt
import app.user.args.LayoutsFragmentArgs
import com.lornelix.mobotix.android.R

class LayoutsFragment : Fragment(), EenToolbar.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the inflated views are not kept after
     * the fragment's view is gone.
     */
    private var viewBinding: FragmentLayoutsBinding? = null
    /**
     * Throws if read while viewBinding is null, i.e. before onCreateView or after onDestroyView.
     */
    private val binding: FragmentLayoutsBinding get() = viewBinding!!

    /**
     * Rebuilt in each onViewCreated and nulled when the view is destroyed; calls on it use ?. so
     * they do nothing while it is null.
     */
    private var layoutsAdapter: LayoutsAdapter? = null
    private val args by navArgs<LayoutsFragmentArgs>()
    /**
     * Scoped to this fragment, so selection state outlives view recreation while the fragment
     * itself lives.
     */
    private val viewModel: LayoutsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentLayoutsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)

        // Must exist before setupRecyclerView attaches it and initView registers the item click,
        // since both read this field.
        layoutsAdapter = LayoutsAdapter()

        setupRecyclerView()
        initTopBar()
        initView()
        refreshLayouts()

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and a
        // recreated view subscribes again without piling up duplicates.
        subscribeToObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before viewBinding is cleared, because binding throws once it is null.
        binding.recyclerView.adapter = null
        layoutsAdapter = null
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        layoutsAdapter = null
    }

    // region Settings

    private fun initTopBar() {
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        // Superusers get no Save or search actions; the list is hidden and tvAdminText is shown
        // instead.
        if (FlagStateKt.isSet(args.isAccountSuperUser)) {
            hideToolbarActions()
        }
    }

    private fun initView() {
        // The deselectAll button clears every check and swaps itself for selectAll; the selectAll
        // button does the reverse.
        binding.deselectAll.setOnClickListener(this::onSelectModeClick)
        binding.selectAll.setOnClickListener(this::onExitSelectionClick)
        layoutsAdapter?.setOnItemClick { layoutItem ->
            viewModel.onItemClick(layoutItem)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = layoutsAdapter
            layoutManager = LinearLayoutManager(context)
            val itemDecorator = DividerItemDecoration(this@LayoutsFragment.context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decorator keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_decoration_line)?.let {
                itemDecorator.setDrawable(it)
            }
            binding.recyclerView.addItemDecoration(itemDecorator)
        }
    }

    private fun refreshLayouts() {
        // A null list changes nothing. An empty list shows the no-layouts message even for
        // superusers, replacing the admin text. Only a non-empty list for a non-superuser reaches
        // the view model.
        args.layoutList?.let {
            if (it.isNotEmpty()) {
                if (!FlagStateKt.isSet(args.isAccountSuperUser)) {
                    viewModel.setLayouts(it)
                }
            } else {
                showNoLayoutsMessage()
            }
        }
    }

    // endregion

    //region Observers
    private fun subscribeToObservers() {
        viewModel.selectedNum.observe(viewLifecycleOwner, this@LayoutsFragment::updateSelectedCount)
        viewModel.listChanged.observe(viewLifecycleOwner, this@LayoutsFragment::updateTextButton)
        viewModel.state.observe(viewLifecycleOwner, this@LayoutsFragment::handleUiState)
        viewModel.filtered.observe(viewLifecycleOwner, this@LayoutsFragment::handleFilteredItems)
    }
    //endregion

    // region Actions

    private fun onSelectModeClick(v: View) {
        startSelectionMode()
    }

    private fun startSelectionMode() {
        viewModel.deselectAll()
        binding.deselectAll.visibility = View.GONE
        binding.selectAll.visibility = View.VISIBLE
    }

    private fun onExitSelectionClick(v: View) {
        exitSelectionMode()
    }

    private fun exitSelectionMode() {
        viewModel.selectAll()
        binding.deselectAll.visibility = View.VISIBLE
        binding.selectAll.visibility = View.GONE
    }
    // endregion

    //region Common UI

    private fun updateSelectedCount(selectedCount: Int?) {
        // For example, a count of 3 shows "3 " followed by the selected string.
        binding.selectedView.text = "$selectedCount ${getString(R.string.selected)}"
    }

    private fun updateTextButton(changed: Boolean) {
        // Save is enabled only while listChanged reports true, so an unchanged selection cannot be
        // saved.
        binding.toolbar.setTextBtnEnabled(changed)
    }

    private fun hideToolbarActions() {
        binding.toolbar.setShowTextButton(false)
        binding.toolbar.setShowSearchButton(false)
        binding.recyclerView.visibility = View.INVISIBLE
        binding.tvAdminText.visibility = View.VISIBLE
        binding.selectedView.visibility = View.INVISIBLE
        binding.selectAll.visibility = View.INVISIBLE
    }

    private fun showNoLayoutsMessage() {
        binding.toolbar.setShowTextButton(false)
        binding.toolbar.setShowSearchButton(false)
        binding.recyclerView.visibility = View.INVISIBLE
        binding.tvAdminText.text = resources.getText(R.string.NoLayoutsAvailable)
        binding.tvAdminText.visibility = View.VISIBLE
        binding.selectedView.visibility = View.INVISIBLE
        binding.selectAll.visibility = View.INVISIBLE
    }
    // endregion

    //region Loader
    private fun showLoader() {
        binding.viewSettingDim.visibility = View.VISIBLE
        binding.ivSettingsLoading.visibility = View.VISIBLE
        binding.ivSettingsLoading.startAnimation()
    }

    private fun hideLoader() {
        binding.viewSettingDim.visibility = View.INVISIBLE
        binding.ivSettingsLoading.visibility = View.INVISIBLE
        binding.ivSettingsLoading.stopAnimation()
    }
    //endregion

    override fun onSearchValueChange(value: String) {
        // Results come back through viewModel.filtered and handleFilteredItems.
        viewModel.filter(value)
    }

    //region EenToolbar
    /** Invoked when back button of the EenToolbar is clicked. */
    override fun onBackClick() {
        findNavController().navigateUp()
    }

    /** Invoked when text button of the EenToolbar is clicked. */
    override fun onTextButtonClick() {
        // With a userId, the edit goes through the view model and the screen closes only when
        // handleUiState sees Success. Without one, the current selection is returned at once under
        // the same keys.
        args.userId?.let {
            viewModel.editLayouts(it)
        } ?: run {
            setFragmentResult(
                KEY_RESULT,
                bundleOf(
                    KEY_LAYOUT_ITEMS to viewModel.allLayouts, KEY_LAYOUTS to viewModel.layoutsSelected
                )
            )

            findNavController().navigateUp()
        }
    }
    //endregion

    private fun changeNoResultVisibility(isVisible: Boolean) {
        binding.noLayouts.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun handleUiState(state: State<Unit>) {
        // Loading only shows the loader; both Success and Failed hide it. Success shows a toast,
        // posts the result and navigates up, while Failed stays on screen showing state.message.
        when (state) {
            is State.Loading<*> -> showLoader()

            is State.Success<*> -> {
                hideLoader()

                Toast.makeText(
                    context, resources.getText(R.string.LayoutsEditedSuccessfully), Toast.LENGTH_LONG
                ).show()

                setFragmentResult(
                    KEY_RESULT,
                    bundleOf(
                        KEY_LAYOUT_ITEMS to viewModel.allLayouts, KEY_LAYOUTS to viewModel.layoutsSelected
                    )
                )

                findNavController().navigateUp()
            }

            is State.Failed<*> -> {
                hideLoader()

                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun handleFilteredItems(list: List<LayoutItem>) {
        // Superusers ignore filter updates, so their hidden list is never filled.
        if (!FlagStateKt.isSet(args.isAccountSuperUser)) {
            layoutsAdapter?.submitList(list)

            // Branch order matters: an empty list has no unchecked item, so it falls to the second
            // branch. For example, a checked and an unchecked item show selectAll, while two
            // checked items reach the last branch and show deselectAll.
            if (list.any { !it.isChecked }) {
                binding.deselectAll.visibility = View.INVISIBLE
                binding.selectAll.visibility = View.VISIBLE
                binding.selectedView.visibility = View.VISIBLE
                changeNoResultVisibility(false)
            } else if (list.isEmpty()) {
                changeNoResultVisibility(true)
                binding.deselectAll.visibility = View.INVISIBLE
                binding.selectAll.visibility = View.INVISIBLE
                binding.selectedView.visibility = View.INVISIBLE
            } else {
                changeNoResultVisibility(false)
                binding.selectAll.visibility = View.INVISIBLE
                binding.deselectAll.visibility = View.VISIBLE
                binding.selectedView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The listener on the previous screen must use these strings: KEY_RESULT as the request
         * key, and the other two as bundle keys for all layouts and the selected ones.
         */
        const val KEY_RESULT = "Result"
        const val KEY_LAYOUT_ITEMS = "Layout items"
        const val KEY_LAYOUTS = "Layouts"
    }
}
