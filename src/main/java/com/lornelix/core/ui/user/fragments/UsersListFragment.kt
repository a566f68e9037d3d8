/*
 * Shows the account's users in a list fed by UsersListViewModel, whose users LiveData delivers
 * Loading, Success or Failed states to showUsers. Typing in the toolbar search passes each value
 * to the view model's filter. The Add button and each row both open the profile screen; Add opens
 * it with no user. Edit and superuser permissions are read from the view model only when a Success
 * state arrives, so the rows and the Add button follow the latest load.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.UsersListBinding
import app.user.args.UsersFragmentDirections
import app.users.diff.UsersAdapter
import app.util2.State
import com.lornelix.core.SideMenuController
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.user.model.PojoListUsers
import com.lornelix.core.ui.user.viewmodel.UsersListViewModel
import com.lornelix.mobotix.android.R

/**
 * The account's users (first screen of UserScreenRootActivity): name, e-mail and "Admin" per
 * row, a search in the toolbar, and a row opens the user's profile when the viewer may edit users.
 */
class UsersListFragment : BindingFragment<UsersListBinding>(UsersListBinding::inflate) {

    /**
     * Its compositeDisposable is also handed to the side menu controller.
     */
    val viewModel: UsersListViewModel by viewModels()

    private val usersAdapter = UsersAdapter()
    private var sideMenuController: SideMenuController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built again on each view creation because it is tied to this view's drawerLayout.
        sideMenuController = SideMenuController(
            requireActivity(),
            viewModel.compositeDisposable,
            SideMenuController.ButtonSelected.USERS,
            binding.drawerLayout
        )

        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.usersRecyclerView.adapter = usersAdapter
        // A row passes the user's full name, id and the account's admin flag. Navigation would
        // throw for an action the current destination lacks, which is why the guard below is
        // needed.
        usersAdapter.setOnItemClickListener { user ->
            val directions = UsersFragmentDirections.companion.actionUsersToProfile(
                "${user.firstName} ${user.lastName}",
                user.userId,
                viewModel.isAdminAccount
            )
            // Only when the graph holds the user profile screen.
            if (findNavController().currentDestination?.getAction(directions.actionId) != null) {
                findNavController().navigate(directions)
            }
        }

        binding.toolbar.setHeaderText(getString(R.string.Users))
        binding.toolbar.setShowSearchButton(true)
        binding.toolbar.setTextButtonText(getString(R.string.Add))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onNavigationIconClick() {
                sideMenuController?.openDrawer()
            }

            override fun onSearchValueChange(value: String) {
                viewModel.filter(value)
            }

            override fun onTextButtonClick() {
                // The new-user form: the profile screen without a user.
                findNavController().navigate(UsersFragmentDirections.companion.actionUsersToProfile(null, null, viewModel.isAdminAccount))
            }
        })

        viewModel.users.observe(viewLifecycleOwner, ::showUsers)
        // Reloaded whenever the list shows again, so an added or deleted user is seen at once.
        viewModel.getData()
    }

    private fun showUsers(state: State<PojoListUsers>) {
        // The bar is visible only while loading. Success and Failed both hide it and stop its
        // animation.
        binding.progressBar.isVisible = state is State.Loading
        when (state) {
            is State.Loading -> binding.progressBar.startAnimation()
            is State.Success -> {
                binding.progressBar.stopAnimation()
                // Permission values are ints, and only 1 counts as granted, so 0 or any other
                // value denies editing.
                usersAdapter.setUserPermissions(
                    viewModel.isEditUsersPermissions == 1,
                    viewModel.isAccountSuperUserPermission == 1
                )
                binding.toolbar.setShowTextButton(viewModel.isEditUsersPermissions == 1)
                val users = state.data.users.orEmpty()
                // toList submits a copy, so the adapter never holds the view model's own list.
                usersAdapter.submitList(users.toList())
                // If no user is left, for example after a search that matches nobody, the
                // empty-result view replaces the list.
                binding.noResult.isVisible = users.isEmpty()
                binding.usersRecyclerView.isVisible = users.isNotEmpty()
            }
            is State.Failed -> {
                binding.progressBar.stopAnimation()
                // An empty server message falls back to the generic internal-error text.
                Toast.makeText(requireContext(), state.message.ifEmpty { getString(R.string.InternalError) }, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Closes the side menu if it is open; false when there was nothing to close. */
    fun closeDrawer(): Boolean {
        val drawer = binding.drawerLayout
        // false leaves the event to the caller when the start-side drawer is already closed.
        if (!drawer.isDrawerOpen(GravityCompat.START)) return false
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
}
