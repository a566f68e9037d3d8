/*
 * Lists accounts from ResellerDashboardViewModel in AccountAdapter and filters them through the
 * toolbar's search field. Two sources fill the adapter, the one-shot state events and the accounts
 * state, so whichever arrives last sets the rows. A tap calls switchAccount, and when that event
 * succeeds the session's active account opens its layouts and this activity finishes.
 */
package com.lornelix.core.ui.reseller_dashboard

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.event.LayoutsTagsNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import app.reseller.adapters.AccountAdapter
import app.ui.binding.FragmentResellerDashboardBinding
import app.user.helpers.Resource
import app.util2.State
import com.lornelix.core.SideMenuController
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.reseller_dashboard.viewmodel.ResellerDashboardViewModel
import com.lornelix.core.ui.user.helpers.Status
import com.lornelix.mobotix.android.R

/**
 * The reseller's sub-accounts (the active one left out), searchable by name; a tap switches
 * into that account and opens its layouts.
 */
class ResellerDashboardFragment :
    BindingFragment<FragmentResellerDashboardBinding>(FragmentResellerDashboardBinding::inflate) {

    private val viewModel: ResellerDashboardViewModel by viewModels()
    /**
     * Created with the fragment rather than its view, so the same adapter is reused when the view
     * is recreated.
     */
    private val accountAdapter = AccountAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.accountsRecyclerView.adapter = accountAdapter
        accountAdapter.setOnItemClickListener { account ->
            viewModel.switchAccount(account.accountId)
        }

        // The side menu shares the view model's compositeDisposable and finds the drawer by id in
        // this fragment's view.
        val sideMenu = SideMenuController(requireActivity(), viewModel.compositeDisposable,
            SideMenuController.ButtonSelected.RESELLER, view.findViewById(R.id.drawerLayout))
        binding.toolbar.setHeaderText(getString(R.string.ResellerAccounts))
        binding.toolbar.setShowSearchButton(true)
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                requireActivity().finish()
            }

            override fun onNavigationIconClick() {
                sideMenu.openDrawer()
            }

            override fun onSearchValueChange(value: String) {
                viewModel.filter(value)
            }
        })

        // take() gives null once the event has been handled, so a value redelivered after
        // recreation is not handled twice. A successful resource with null data clears the list.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            val resource = event.take() ?: return@observe
            showResource(resource) { accountAdapter.submitList(resource.data.orEmpty()) }
        }
        viewModel.accounts.observe(viewLifecycleOwner) { state ->
            if (state is State.Success) accountAdapter.submitList(state.data.accounts.toList())
        }
        viewModel.switchAccount.observe(viewLifecycleOwner) { event ->
            val resource = event.take() ?: return@observe
            showResource(resource) {
                // The session now holds the chosen account: open its layouts.
                val accountId = SessionManager.user?.activeAccountId ?: return@showResource
                navigateFrom(LayoutsTagsNavigationEvent.Enter(accountId, "layouts", "8.1.4", null), requireActivity())
                requireActivity().finish()
            }
        }

        // Loaded only on first creation; after a recreation the view model still holds the data.
        if (savedInstanceState == null) viewModel.getAccounts()
    }

    /**
     * Handles one resource for both observers: LOADING shows the spinner, SUCCESS hides it and
     * runs onSuccess, and ERROR hides it and toasts the message, or the generic internal error
     * text when there is none.
     */
    private fun <T> showResource(resource: Resource<T>, onSuccess: () -> Unit) {
        when (resource.status) {
            Status.LOADING -> binding.progressBar.show()
            Status.SUCCESS -> {
                binding.progressBar.hide()
                onSuccess()
            }
            Status.ERROR -> {
                binding.progressBar.hide()
                Toast.makeText(requireContext(), resource.message ?: getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
