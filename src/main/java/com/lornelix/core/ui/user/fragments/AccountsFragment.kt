/*
 * Shows the accounts passed in through navigation arguments as a checkable list, with search
 * filtering, select-all and deselect-all, and a Save action. onViewCreated sets things up in a
 * fixed order: adapter, recycler view, toolbar, listeners, initial data, then observers. The view
 * model holds the selection and the filter. The fragment only reacts to its LiveData: selectedNum
 * sets the count label, listChanged enables Save, filtered redraws the list and buttons, and state
 * reports how a save went. Whenever the super-user flag is set, the list is never filled and a
 * message view replaces it.
 */
package com.lornelix.core.ui.user.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelix.core.component.EenToolbar
import app.ui.binding.AccountsBinding
import com.lornelix.core.ui.user.adapters.AccountAdapter
import com.lornelix.core.ui.user.model.AccountItem
import com.lornelix.core.ui.user.viewmodel.AccountViewModel
import app.util2.State
import app.user.args.FlagStateKt
import com.lornelix.mobotix.android.R

class AccountsFragment : Fragment(), EenToolbar.Listener {
    private var _binding: AccountsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated and set to null in onDestroy, so every use goes through a safe
     * call.
     */
    private var accountAdapter: AccountAdapter? = null
    private val args: AccountsFragmentArgs by navArgs()
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)

        // Must exist before setupRecyclerView and bindListeners, because both of them read it.
        accountAdapter = AccountAdapter()

        setupRecyclerView(view.context)
        initTopBar()
        bindListeners()
        initView()
        // Registered last, but LiveData hands each new observer its latest value, so data set by
        // initView still reaches the views.
        subscribeToObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        accountAdapter = null
    }

    private fun setupRecyclerView(context: Context) {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = accountAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun initView() {
        val accounts = args.accountItems

        // A null list leaves the screen as the layout defines it. An empty list shows the
        // no-accounts message. A non-empty list is loaded only for non-super-users, because
        // initTopBar has already shown the admin view for them.
        if (accounts != null) {
            if (accounts.isNotEmpty()) {
                if (!FlagStateKt.isSet(args.isAccountSuperUser)) {
                    viewModel.setAccounts(accounts)
                }
            } else {
                displayViewWhenEmptyList()
            }
        }
    }

    /**
     * Swaps the two buttons so that only Select all stays visible.
     */
    private fun deselectAll() {
        viewModel.deselectAll()
        binding.deselectAll.visibility = View.GONE
        binding.selectAll.visibility = View.VISIBLE
    }

    /**
     * Hides Save, search, the list and every selection control. adminText keeps the text it
     * already has.
     */
    private fun displayViewWhenAdmin(){
        binding.toolbar.showTextButton = false
        binding.toolbar.showSearchButton = false

        binding.recyclerView.visibility = View.INVISIBLE
        binding.adminText.visibility = View.VISIBLE
        binding.selectedView.visibility = View.INVISIBLE
        binding.selectAll.visibility = View.INVISIBLE
        binding.deselectAll.visibility = View.INVISIBLE
    }

    private fun displayViewWhenEmptyList() {

        binding.toolbar.showTextButton = false
        binding.toolbar.showSearchButton = false

        binding.recyclerView.visibility = View.INVISIBLE
        // Reuses the admin message view to show the no-accounts text.
        binding.adminText.text = getString(R.string.NoAccounts)
        binding.adminText.visibility = View.VISIBLE
        binding.selectedView.visibility = View.INVISIBLE
        binding.selectAll.visibility = View.INVISIBLE
        binding.deselectAll.visibility = View.INVISIBLE
    }

    private fun hideLoader() {
        binding.settingDim.visibility = View.INVISIBLE
        binding.settingsLoadingIcon.visibility = View.INVISIBLE

        binding.settingsLoadingIcon.stopAnimation()
    }

    private fun initTopBar() {
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        // Runs before initView, so the admin layout is already in place when initView checks the
        // same flag.
        if (FlagStateKt.isSet(args.isAccountSuperUser)) {
            displayViewWhenAdmin()
        }
    }

    private fun bindListeners() {
        binding.deselectAll.setOnClickListener { onDeselectAllClick(it) }
        binding.selectAll.setOnClickListener { onSelectAllClick(it) }
        // Clicks only notify the view model. The checkbox state and count come back through the
        // observers.
        accountAdapter?.setOnItemClick {
            viewModel.onItemClick(it)
        }
    }

    private fun onDeselectAllClick(view: View) { deselectAll() }

    private fun onSelectAllClick(view: View) {
        selectAll()
    }

    private fun selectAll() {
        viewModel.selectAll()
        binding.deselectAll.visibility = View.VISIBLE
        binding.selectAll.visibility = View.GONE
    }

    private fun showLoader() {
        binding.settingDim.visibility = View.VISIBLE
        binding.settingsLoadingIcon.visibility = View.VISIBLE
        binding.settingsLoadingIcon.startAnimation()
    }

    private fun changeNoResultVisibility(isVisible: Boolean) {
        binding.accountsEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun subscribeToObservers() {
        viewModel.selectedNum.observe(viewLifecycleOwner) { updateSelectionCount(it) }
        viewModel.listChanged.observe(viewLifecycleOwner) { updateTextButtonState(it) }
        viewModel.state.observe(viewLifecycleOwner) { handleAccountEvent(it) }
        viewModel.filtered.observe(viewLifecycleOwner) { updateAccountList(it) }
    }

    private fun updateSelectionCount(count: Int) {
        // For example, a count of 3 becomes "3 " followed by the localized selected text.
        binding.selectedView.text = "$count " + getString(R.string.selected)
    }

    private fun updateTextButtonState(changed: Boolean) {
        // Save stays enabled only while the view model reports unsaved changes.
        binding.toolbar.isTextBtnEnabled = changed
    }

    private fun handleAccountEvent(event: State<Unit>) {
        when (event) {
            is State.Loading -> showLoader()
            is State.Success -> {
                hideLoader()
                Toast.makeText(context, "Accounts edited successfully", Toast.LENGTH_LONG).show()
                // The result must be set before navigateUp so that the previous destination
                // receives both the full account list and the selected accounts.
                setFragmentResult(RESULT_KEY, bundleOf(ACCOUNTS_ITEMS_KEY to viewModel.allAccounts, ACCOUNTS_KEY to viewModel.accountSelected))
                findNavController().navigateUp()
            }

            is State.Failed -> {
                hideLoader()
                Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun updateAccountList(filtered: List<AccountItem>) {
        // For super users the adapter never receives items, so the admin view stays as it is.
        if (!FlagStateKt.isSet(args.isAccountSuperUser)) {
            accountAdapter?.submitList(filtered)
            // Branch order matters. Any unchecked item shows Select all. An empty list has no
            // unchecked item and so reaches the no-results branch. A list where every item is
            // checked shows Deselect all. For example, [checked, unchecked] takes the first branch
            // and [] takes the second.
            when {
                filtered.any { !it.isChecked } -> {
                    changeNoResultVisibility(false)
                    binding.deselectAll.visibility = View.INVISIBLE
                    binding.selectAll.visibility = View.VISIBLE
                    binding.selectedView.visibility = View.VISIBLE
                }

                filtered.isEmpty() -> {
                    changeNoResultVisibility(true)
                    binding.deselectAll.visibility = View.INVISIBLE
                    binding.selectAll.visibility = View.INVISIBLE
                    binding.selectedView.visibility = View.INVISIBLE
                }

                else -> {
                    changeNoResultVisibility(false)
                    binding.selectAll.visibility = View.INVISIBLE
                    binding.deselectAll.visibility = View.VISIBLE
                    binding.selectedView.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones the receiving listener reads.
         */
        const val RESULT_KEY = "Result"
        const val ACCOUNTS_ITEMS_KEY = "Accounts items"
        const val ACCOUNTS_KEY = "Accounts"
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        // With a userId, the edit goes through the view model and the result is returned later on
        // State.Success. Without one, the result is returned at once and no request is made.
        args.userId?.let {
            viewModel.editAccounts(it)
        } ?: run {
            setFragmentResult(RESULT_KEY, bundleOf(ACCOUNTS_ITEMS_KEY to viewModel.allAccounts, ACCOUNTS_KEY to viewModel.accountSelected))
            findNavController().navigateUp()
        }
    }

    override fun onSearchValueChange(value: String) {
        // Every change to the search text re-filters, and the filtered observer then redraws the
        // list.
        viewModel.filter(value)
    }
}
