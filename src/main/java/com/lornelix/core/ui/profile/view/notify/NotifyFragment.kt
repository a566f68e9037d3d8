/*
 * Lets the user pick one of three notify schedules for the profile passed in the arguments, then
 * saves it. The picker's rows line up with types, so the index of the profile's current schedule
 * selects a row, and the selected row picks the type to build. Save builds the period from the
 * account's work hours and days and sends it for the session user. On success, a copy of the
 * profile with the new period goes back as a fragment result and the screen closes; on error, a
 * toast shows the message.
 */
package com.lornelix.core.ui.profile.view.notify

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.profile.notifyaccess.NotifyAccessViewModel
import app.profile.notifyaccess.NotifyFragmentArgs
import app.ui.binding.NotifyFragmentBinding
import app.user.helpers.ScheduleHours
import app.util2.CustomState
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * When alerts are sent (the notify schedule): all day, in work hours or outside them. Save sends
 * the notify period through NotifyAccessViewModel and hands the changed profile back to the alert
 * levels screen as the fragment result "result_key"/"result_data_key".
 */
class NotifyFragment : BindingFragment<NotifyFragmentBinding>(NotifyFragmentBinding::inflate) {

    /**
     * Fragment-scoped, so a result still pending when the screen closes is not delivered.
     */
    private val viewModel: NotifyAccessViewModel by viewModels()
    /**
     * Order must match the picker labels set below: index 0 is all day, 1 work hours, 2 non-work
     * hours.
     */
    private val types = listOf(ScheduleHours.twentyFourHours, ScheduleHours.workHours, ScheduleHours.notWorkingHours)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = NotifyFragmentArgs.fromBundle(requireArguments()).profile
        binding.accessTypesPicker.setValues(listOf(R.string.Hours24, R.string.WorkHours, R.string.NonWorkHours).map(::getString))
        // indexOf gives -1 for a type not in the list, which coerceAtLeast turns into 0, so an
        // unrecognised schedule shows as all day.
        binding.accessTypesPicker.setSelectedValue(types.indexOf(ScheduleHours.resolveScheduleType(profile)).coerceAtLeast(0))
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                // The picker index maps through types; for example, index 1 builds a workHours
                // schedule from the profile's account work hours and days.
                val period = ScheduleHours.buildSchedule(types[binding.accessTypesPicker.getSelectedValue()],
                    profile.accountWorkHours, profile.accountWorkDays, "0000-2359")
                // With no session user, nothing is sent and the screen stays open.
                viewModel.setNotifyAccess(SessionManager.user?.userId ?: return, period)
            }
        })
        viewModel.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    @Suppress("UNCHECKED_CAST")
                    setFragmentResult("result_key", bundleOf("result_data_key" to profile.copy(notifyPeriod = state.data as Array<String>)))
                    findNavController().navigateUp()
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    // The error is shown as a text toast, and the screen stays open so the user
                    // can try again.
                    Toast.makeText(requireContext(), state.error as String, Toast.LENGTH_SHORT).show()
                }
                else -> binding.progressBar.show()
            }
        }
    }
}
