/*
 * Shows a list of text search results passed in through the fragment arguments and narrows it as
 * the search query changes. The parent fragment's SearchViewModel supplies the query, and each new
 * value refilters the stored items and pushes them to the adapter. The "no data" view is shown
 * whenever the visible list is empty. Item clicks go to the hosting context if it implements
 * SearchDialogFragment.Listener.
 */
package com.lornelix.core.ui.search.text

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchItemsBinding
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import com.lornelix.core.ui.search.SearchDialogFragment
import app.search.ui.SearchViewModel
import app.ui.stickyheader.SpacingItemDecoration
import app.search.results.SearchTextAdapter

class TextSearchFragment : Fragment() {

    private var _binding: SearchItemsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    // Shared with the parent search fragment, which publishes the query
    private val viewModelDelegate = viewModels<SearchViewModel>({ requireParentFragment() })
    private val viewModel get() = viewModelDelegate.value

    private var listener: SearchDialogFragment.Listener? = null
    private var adapter: SearchTextAdapter? = null
    private var data: SearchContainer.Texts? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data: SearchContainer.Texts? =
            arguments?.getSerializable(DATA_KEY) as? SearchContainer.Texts

        if (data != null) {
            binding.noData.visibility = if (data.items.isEmpty()) View.VISIBLE else View.GONE
            this.data = data

            initRecycler(view.context, data)
        }

        // Tied to viewLifecycleOwner, so filterItems only runs while the view exists and binding
        // is non-null.
        viewModel.query.observe(viewLifecycleOwner, ::filterItems)
    }

    private fun initRecycler(context: Context, data: SearchContainer.Texts) {
        adapter = SearchTextAdapter(data.items, ::onItemClicked)

        binding.itemsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(0, 0, 0, 8))
            adapter = this@TextSearchFragment.adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context does not implement the listener, and clicks are then
        // dropped.
        this.listener = (context as? SearchDialogFragment.Listener?)
    }

    private fun onItemClicked(item: SearchItem.Text) {
        // Passes null instead of the parent when the parent is not a DialogFragment.
        listener?.onSearchItemClick(parentFragment as? DialogFragment, item)
    }

    private fun filterItems(text: String) {
        // With no arguments data, every query yields an empty list: setItems is skipped because
        // adapter is null, but noData still becomes visible.
        val items = data?.items?.filter { it.contains(text) } ?: emptyList()
        adapter?.setItems(items)

        binding.noData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {

        const val DATA_KEY = "data_key"

        /**
         * Build instances through this method so that onViewCreated finds the container under
         * DATA_KEY.
         */
        fun newInstance(data: SearchContainer.Texts): TextSearchFragment {
            return TextSearchFragment().apply {
                arguments = bundleOf(DATA_KEY to data)
            }
        }
    }
}
