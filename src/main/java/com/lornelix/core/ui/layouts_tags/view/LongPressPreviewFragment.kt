/*
 * Shows the preview of one device pane, large, taken from the pane passed in the arguments. It
 * asks the layouts view model to start ticking and binds the preview again each time the model's
 * refresh tick turns true. The view model is handed over only through newInstance and is not kept
 * in the arguments, so a fragment the system recreates gets no model and shows a still preview.
 */
package com.lornelix.core.ui.layouts_tags.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.LongPressPreviewBinding
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.layout.DevicePane
import com.lornelix.core.ui.layouts_tags.viewmodel.LayoutsViewModel

/**
 * The quick preview a long press on a tile opens: the camera's preview, large, reloaded on every
 * refresh tick of the view model. A tap outside it goes back.
 */
class LongPressPreviewFragment : Fragment() {

    private var _binding: LongPressPreviewBinding? = null
    private val binding get() = _binding!!

    private var viewModel: LayoutsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LongPressPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a pane in the arguments nothing is bound, and the background tap is not set
        // either.
        val pane = arguments?.getParcelable<DevicePane>(PANE_KEY) ?: return
        // Uses the user's timestamp pattern, or 24-hour clock time when there is no user or no
        // pattern.
        val pattern = SessionManager.user?.timestampPattern ?: "HH:mm:ss"
        binding.preview.setShowMoreButton(false)
        binding.preview.bind(pane, pattern, null)
        binding.previewContainerBackground.setOnClickListener { parentFragmentManager.popBackStack() }

        viewModel?.let { model ->
            model.isLongPressRefreshTick.observe(viewLifecycleOwner) { tick ->
                if (tick) binding.preview.bind(pane, pattern, null)
            }
            model.applyLongPressRefreshTicking()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val PANE_KEY = "device_pane"

        fun newInstance(devicePane: DevicePane, viewModel: LayoutsViewModel): LongPressPreviewFragment =
            LongPressPreviewFragment().apply {
                arguments = bundleOf(PANE_KEY to devicePane)
                this.viewModel = viewModel
            }
    }
}
