/*
 * Shows a searchable list of map cameras inside a parent search fragment. The cameras arrive as a
 * serialized SearchContainer.MapCameras in the arguments set by newInstance. onViewCreated reads
 * them, fills MapCameraSearchAdapter, then re-filters on every query value from the
 * SearchViewModel shared with the parent fragment. A tap wraps the device in SearchItem.Camera and
 * hands it, together with the parent DialogFragment, to the listener taken from the host context
 * in onAttach.
 */
package com.lornelix.core.ui.search.map_camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchItemsBinding
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import com.lornelix.core.ui.search.SearchDialogFragment
import app.search.ui.SearchViewModel
import com.lornelix.mobotix.android.R

class MapCameraSearchFragment : Fragment() {

    /**
     * Scoped to the parent fragment so the query typed there reaches this list;
     * requireParentFragment throws if this fragment is added without a parent.
     */
    private val viewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var searchListener: SearchDialogFragment.Listener? = null
    private var _binding: SearchItemsBinding? = null
    private var data: SearchContainer.MapCameras? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private var adapter: MapCameraSearchAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SearchItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * getSerializable(String) is deprecated on newer Android versions, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        data = (arguments?.getSerializable(DATA_KEY) as? SearchContainer.MapCameras)

        // Without arguments from newInstance, no recycler is set up, the adapter stays null and
        // the observer below can only show the empty state.
        data?.let { data ->
            binding.noData.isVisible = data.items.isEmpty()

            initRecycler(view.context, data)
        }

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.white,
            ),
        )

        // Filter the cameras whenever the search query changes
        viewModel.query.observe(viewLifecycleOwner) { value ->
            val filteredItems = data?.items?.filter { it.contains(value) } ?: listOf()
            adapter?.setDevices(filteredItems.map { it.data })

            // Shown whenever the filtered result is empty, which includes the case where data is
            // null.
            binding.noData.isVisible = filteredItems.isEmpty()
        }
    }

    private fun initRecycler(context: Context, data: SearchContainer.MapCameras) {
        adapter = MapCameraSearchAdapter(context) { selectedDevice ->
            searchListener?.onSearchItemClick(
                parentFragment as? DialogFragment,
                SearchItem.Camera(selectedDevice),
            )
        }
        adapter?.setDevices(data.items.map { it.data })

        binding.itemsRecycler.layoutManager = LinearLayoutManager(context)
        binding.itemsRecycler.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the listener, in which case taps on cameras do
        // nothing.
        searchListener = context as? SearchDialogFragment.Listener
    }

    companion object {
        const val DATA_KEY = "data_key"
        fun newInstance(data: SearchContainer.MapCameras): MapCameraSearchFragment {
            return MapCameraSearchFragment().apply {
                arguments = bundleOf(
                    DATA_KEY to data,
                )
            }
        }
    }
}
