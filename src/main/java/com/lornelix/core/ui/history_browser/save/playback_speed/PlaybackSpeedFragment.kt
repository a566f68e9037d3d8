/*
 * Lists every PlaybackSpeedOption with the current one marked and returns the tapped option to the
 * opening screen. onViewCreated pairs each option with a selected flag for the adapter and passes
 * onOptionSelected as the click callback. That callback sets a fragment result and pops back,
 * while the back button pops without one. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lornelix.core.ui.history_browser.save.playback_speed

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
import app.history.playbackspeed.PlaybackSpeedFragmentArgs
import app.ui.binding.SaveVideoPlaybackSpeedBinding

class PlaybackSpeedFragment : Fragment(), EenToolbar.Listener {
    companion object {
        const val PLAYBACK_SPEED_RESULT_KEY = "playback_speed_result_key"
        const val PLAYBACK_SPEED_RESULT_DATA_KEY = "playback_speed_result_key"
    }
    private val args: PlaybackSpeedFragmentArgs? by navArgs<PlaybackSpeedFragmentArgs>()

    private var _binding: SaveVideoPlaybackSpeedBinding? = null
    val binding: SaveVideoPlaybackSpeedBinding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = SaveVideoPlaybackSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no argument, X1 is treated as the current speed.
        val selectedSpeed = args?.selectedSpeed ?: PlaybackSpeedOption.X1

        binding.toolbar.setListener(this)


        // Each option is paired with true only when it equals selectedSpeed, so exactly one row is
        // flagged; for example, with X1 selected, X1 maps to true and every other option to false.
        binding.recyclerView.adapter = PlaybackSpeedAdapter(
            PlaybackSpeedOption.values().map { it to (it == selectedSpeed) },
            ::onOptionSelected
        )
    }

    private fun onOptionSelected(option: PlaybackSpeedOption) {
        // An enum is stored in the bundle as a Serializable, so the listener must read it back as
        // PlaybackSpeedOption.
        setFragmentResult(PLAYBACK_SPEED_RESULT_KEY, bundleOf(PLAYBACK_SPEED_RESULT_DATA_KEY to option))
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view tree.
        _binding = null
    }

    override fun onBackClick() {
        findNavController().popBackStack()
    }
}
