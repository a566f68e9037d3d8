package com.lornelix.core.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.search.ui.SearchPagerAdapter
import app.search.ui.SearchViewModel
import app.ui.binding.SearchDialogBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import com.lornelix.mobotix.android.R

/**
 * Full-screen search: a toolbar search field over one page per container (cameras, texts, map
 * cameras), with tabs when there is more than one page. The query goes to the pages through
 * [SearchViewModel]; a picked item goes to the host activity's [Listener].
 */
class SearchDialogFragment : DialogFragment(), EenToolbar.Listener {

    /** The host activity hears which item was picked; [parent] is this dialog, to dismiss. */
    interface Listener {
        fun onSearchItemClick(parent: DialogFragment?, item: SearchItem)
    }

    private var _binding: SearchDialogBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val containers = (arguments?.getSerializable(DATA_KEY) as? ArrayList<SearchContainer<*>>) ?: arrayListOf()

        binding.toolbar.setListener(this)
        binding.toolbar.binding.searchContainer.visibility = View.VISIBLE
        binding.viewPager.adapter = SearchPagerAdapter(this, containers)
        binding.tabLayout.visibility = if (containers.size > 1) View.VISIBLE else View.GONE
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(containers[position].title)
        }.attach()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The whole screen is the search's panel: no see-through margins around it.
        dialog?.window?.setBackgroundDrawableResource(R.color.white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSearchQueryChange(value: String) {
        viewModel.query.value = value
    }

    override fun onBackClick() {
        dismiss()
    }

    companion object {
        const val DATA_KEY = "data_key"

        fun newInstance(containers: List<SearchContainer<*>>): SearchDialogFragment =
            SearchDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(DATA_KEY, ArrayList(containers)) }
            }

        fun newInstance(container: SearchContainer<*>): SearchDialogFragment = newInstance(listOf(container))
    }
}
