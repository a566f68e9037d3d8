/*
 * Shows and edits a profile's notification levels, which are stored as an integer list under the
 * notify_levels key in the profile's JSON. When the view is created, it reads that list from the
 * activity-scoped ProfileViewModel and ticks each row to match. Each toggle then adds or removes
 * its level in that one mutable list and writes the whole list back through updateProfile. The
 * system-wide row stays hidden unless the session user's isMaster equals 1. The schedule row opens
 * another screen with the current profile, and a Profile returned under "result_key" replaces the
 * view model's profile.
 */
package com.lornelix.core.ui.profile.view.notify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.ProfileNotifyBinding
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.ui.BindingFragment
import app.util.EenJsonHelper
import app.profile.notifyaccess.ProfileNotifyFragmentDirections
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import app.user.helpers.ScheduleHours

class ProfileNotifyFragment :
    BindingFragment<ProfileNotifyBinding>(ProfileNotifyBinding::inflate) {

    companion object {
        const val LEVEL_ONE = 1
        const val LEVEL_TWO = 2
        const val LEVEL_THREE = 3
        const val NOTIFY_LEVELS_KEY = "notify_levels"
    }

    /**
     * Scoped to the activity, so the profile edited here is the same instance that other fragments
     * of that activity hold.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is registered in onCreate, so it is in place when the schedule screen returns, and
        // the returned Profile, which may be null, replaces the current one.
        setFragmentResultListener("result_key") { _, bundle ->
            viewModel.profile.value = bundle.getParcelable<Profile>("result_data_key")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                this@ProfileNotifyFragment.findNavController().navigateUp()
            }
        })

        val profile = viewModel.profile.value

        // Read once per view creation, and all three toggles change this same list, so each
        // write-back carries every selected level; for example, [1] becomes [1, 2] when the low
        // row is turned on.
        val levels: MutableList<Int> =
            EenJsonHelper.INSTANCE.getIntList(profile?.json, NOTIFY_LEVELS_KEY)

        // Hidden first, so the row stays gone when there is no session user or isMaster is
        // anything but 1.
        binding.systemAllRow.visibility = View.GONE

        // Only master users may change the system-wide level
        SessionManager.user?.isMaster?.let {
            if (it == 1) {
                binding.systemAllRow.visibility = View.VISIBLE
                binding.systemAllRow.isChecked = levels.contains(LEVEL_THREE)
                binding.systemAllRow.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        levels.add(LEVEL_THREE)
                    } else {
                        levels.remove(LEVEL_THREE)
                    }
                    viewModel.updateProfile {
                        // A profile without JSON is left unchanged
                        json = json?.let { original ->
                            EenJsonHelper.INSTANCE.putIntList(
                                original, NOTIFY_LEVELS_KEY, levels
                            )
                        } ?: return@updateProfile this
                        this
                    }
                }
            }
        }
        binding.highRow.isChecked = levels.contains(LEVEL_ONE)
        binding.highRow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                levels.add(LEVEL_ONE)
            } else {
                levels.remove(LEVEL_ONE)
            }

            viewModel.updateProfile {
                // As with the system row, the full current list replaces the stored one, not just
                // this row's level.
                json = json?.let { original ->
                    EenJsonHelper.INSTANCE.putIntList(
                        original, NOTIFY_LEVELS_KEY, levels
                    )
                } ?: return@updateProfile this
                this
            }

        }

        binding.lowRow.isChecked = levels.contains(LEVEL_TWO)
        binding.lowRow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                levels.add(LEVEL_TWO)
            } else {
                levels.remove(LEVEL_TWO)
            }

            viewModel.updateProfile {
                json = json?.let { original ->
                    EenJsonHelper.INSTANCE.putIntList(
                        original, NOTIFY_LEVELS_KEY, levels
                    )
                } ?: return@updateProfile this
                this
            }
        }

        // The label is computed only here, from the profile present when the view is created.
        binding.whenRow.value = ScheduleHours.getScheduleLabel(
            view.context,
            viewModel.profile.value
        )

        binding.whenRow.setOnClickListener {
            // Navigation is skipped when no profile is loaded.
            val prof = viewModel.profile.value ?: return@setOnClickListener
            val action =
                ProfileNotifyFragmentDirections.actionNotifyFragment(prof)
            findNavController().navigate(action)
        }
    }
}
