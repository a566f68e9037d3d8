/*
 * Edits the user's access type and custom periods. The arguments seed AccessViewModel once. From
 * then on, the view model's userAccessList is the working copy: every edit goes through change,
 * which mutates it and calls showPeriods. showPeriods shows or hides the period list and the add
 * button for the custom type and submits a snapshot to the adapter. The Save button calls
 * setUserAccess, and the userAccess state then drives the loading image, a toast on failure, or
 * navigating back on success.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AccessFragmentBinding
import app.user.helpers.ScheduleHours
import app.util2.State
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.user.adapters.AccessAdapter
import com.lornelix.core.ui.user.model.AccessItem
import com.lornelix.core.ui.user.viewmodel.AccessViewModel
import com.lornelix.mobotix.android.R

/**
 * A user's access period (UserProfileDirections' accessFragment: userId, accessPeriod,
 * userAccessType, accountWorkDays, accountWorkHours, selectedAccessItems): the access type and,
 * for custom hours, the periods with their day and times (AccessAdapter, TimePickerDialog);
 * saved with AccessViewModel.setUserAccess (POST g/user access_schedule).
 */
class AccessFragment : BindingFragment<AccessFragmentBinding>(AccessFragmentBinding::inflate) {

    /**
     * Scoped to this fragment, so the working copy survives a configuration change while the view
     * is rebuilt.
     */
    private val viewModel: AccessViewModel by viewModels()
    private val adapter = AccessAdapter()
    /**
     * The picker works with indexes into this list, so the order here fixes what each index means.
     */
    private val types = listOf(ScheduleHours.twentyFourHours, ScheduleHours.workHours, ScheduleHours.notWorkingHours, ScheduleHours.customHours)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Without a userId the method returns at once, and the screen stays unset.
        val userId = args.getString("userId") ?: return
        // Seeds the view model only the first time. After a recreation the edits kept in the view
        // model are not overwritten by the arguments.
        if (viewModel.userSelectedAccess == null) {
            // A missing access type counts as twentyFourHours.
            viewModel.userSelectedAccess = args.getString("userAccessType") ?: ScheduleHours.twentyFourHours
            viewModel.setOriginalAccessType(viewModel.userSelectedAccess!!)
            viewModel.accountWorkDays = args.getString("accountWorkDays")
            viewModel.accountWorkHours = args.getStringArray("accountWorkHours")
            @Suppress("DEPRECATION")
            val items = args.getParcelableArray("selectedAccessItems")?.map { it as AccessItem }.orEmpty()
            // The editable list holds copies of the items, while the original list keeps the items
            // as they were received. Edits replace entries by copy, so the items in the original
            // list are not changed.
            viewModel.userAccessList = items.map { it.copy() }.toMutableList()
            viewModel.userAccessListOriginal = items.toMutableList()
        }
        binding.toolbar.setHeaderText(getString(R.string.AccessPeriod))
        binding.toolbar.setShowBack(true)
        binding.toolbar.setShowMenu(false)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                viewModel.setUserAccess(userId)
            }
        })
        binding.accessTypesPicker.values = types
        // indexOf gives -1 for a type that is not in the list, and coerceAtLeast(0) turns that
        // into the first entry, twentyFourHours.
        binding.accessTypesPicker.selectedValue = types.indexOf(viewModel.userSelectedAccess).coerceAtLeast(0)
        binding.accessTypesPicker.setOnSelectListener {
            // The picker reports an index, which is mapped back to its type string.
            viewModel.userSelectedAccess = types[it]
            showPeriods()
        }
        binding.accessList.layoutManager = LinearLayoutManager(requireContext())
        binding.accessList.adapter = adapter
        // Each listener receives the adapter position and edits the entry at that position in the
        // working list.
        adapter.setOnItemClickListener { position -> change { removeAt(position) } }
        adapter.setCustomDayListener { day, position -> change { this[position] = this[position].copy(dayOfWeek = day) } }
        adapter.setCustomHoursFromListener { time, position -> change { this[position] = this[position].copy(from = time) } }
        adapter.setCustomHoursToListener { time, position -> change { this[position] = this[position].copy(to = time) } }
        binding.addButton.setHeader(getString(R.string.AddPeriod))
        // A new period defaults to 9:00 AM to 5:00 PM on day 0.
        binding.addButton.setOnClickListener { change { add(AccessItem("9:00 AM", "5:00 PM", 0)) } }
        // The Save button is enabled only while accessChanged reports true.
        viewModel.accessChanged.observe(viewLifecycleOwner) { binding.toolbar.setTextBtnEnabled(it) }
        viewModel.userAccess.observe(viewLifecycleOwner) { state ->
            binding.loadingImage.isVisible = state is State.Loading
            when (state) {
                is State.Success -> findNavController().navigateUp()
                is State.Failed -> Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        // Draws the state restored or seeded above once the observers are in place.
        showPeriods()
    }

    /** Changes the custom periods and shows them. */
    private fun change(edit: MutableList<AccessItem>.() -> Unit) {
        // Runs the edit on the view model's list itself, so the change outlives this view.
        viewModel.userAccessList.edit()
        showPeriods()
    }

    private fun showPeriods() {
        val custom = viewModel.userSelectedAccess == ScheduleHours.customHours
        binding.accessList.isVisible = custom
        binding.addButton.isVisible = custom
        // toList submits a new list instance. ListAdapter ignores a list that is the same instance
        // as the current one, so submitting the mutable list again after an edit would show
        // nothing new.
        adapter.submitList(viewModel.userAccessList.toList())
        // Runs after every type switch and every period edit. The !! relies on onViewCreated
        // having set the selected type before anything can call showPeriods.
        viewModel.checkAccessTypeChanged(viewModel.userSelectedAccess!!, ScheduleHours.customHours)
    }
}
