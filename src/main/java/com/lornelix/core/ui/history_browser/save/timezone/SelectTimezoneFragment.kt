/*
 * Shows the timezone ids from TimeZones in a list, pairing each with a flag for whether it equals
 * the id passed in the navigation arguments. Tapping an id sends it back to the caller as a
 * fragment result and pops this screen. The toolbar's back action pops without a result. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.lornelix.core.ui.history_browser.save.timezone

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
import app.ui.binding.FragmentSelectTimezoneBinding
import app.util2.TimeZones
import app.imagecache.Callback

class SelectTimezoneFragment : Fragment(), EenToolbar.Listener {
    private var _binding: FragmentSelectTimezoneBinding? = null
    val binding: FragmentSelectTimezoneBinding
        get() {
            // Throws if read before onCreateView or after onDestroyView, because _binding is null
            // then.
            return _binding!!
        }

    val args: SelectTimezoneFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it stays on the
        // back stack.
        _binding = null
    }

    override fun onBackClick() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectTimezoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setListener(this)

        val recyclerView = binding.recyclerView

        // Each timezone id paired with whether it is the currently selected one
        val timezones = TimeZones.INSTANCE.timeZones.map {
            // If selectedTimezone matches none of the ids, every flag is false.
            it to (it == args.selectedTimezone)
        }

        recyclerView.adapter = TimezoneAdapter(
            items = timezones,
            onClick = Callback<String> { timezone ->
                setFragmentResult(
                    requestKey = RESULT_KEY,
                    bundleOf(RESULT_DATA_KEY to timezone),
                )
                // The result is set before popping, so the previous screen can read it under
                // RESULT_KEY.
                findNavController().popBackStack()
            },
        )
    }

    companion object {
        /**
         * Callers listen on RESULT_KEY and read the chosen id from the bundle under
         * RESULT_DATA_KEY.
         */
        const val RESULT_KEY = "timezone_result_key"
        const val RESULT_DATA_KEY = "timezone_result_data_key"
    }
}
