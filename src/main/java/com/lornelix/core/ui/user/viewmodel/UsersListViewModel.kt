/*
 * Loads the user list and the current user's permission flags in one combined request, and reports
 * loading, success or failure through the users LiveData. It also filters the cached list locally.
 * filter does nothing until getData has succeeded, because only the zip step fills fullUserList.
 * Subscriptions are collected in compositeDisposable and disposed when the ViewModel is cleared.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vms.api.VmsRepository
import com.lornelix.core.model.user.User
import com.lornelix.core.ui.user.model.PojoListUsers
import app.util2.ServiceLocator
import app.util2.State
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class UsersListViewModel : ViewModel() {
    /**
     * These permission values are copied from the current user in getData. Each one keeps its
     * previous value, starting at 0, when the matching field on the user is null.
     */
    var isEditUsersPermissions: Int = 0

    var isAccountSuperUserPermission: Int = 0

    var isAdminAccount: Int = 0

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mutableUsers = MutableLiveData<State<PojoListUsers>>()
    val users: LiveData<State<PojoListUsers>> = mutableUsers

    private val mutableDeleteUser = MutableLiveData<State<Unit>>()
    val deleteUser: LiveData<State<Unit>> = mutableDeleteUser


    /**
     * The unfiltered list is kept so that repeated filter calls search the whole set rather than
     * the last filtered result. It stays null until getData succeeds.
     */
    private var fullUserList: List<PojoListUsers.PojoListUser>? = null

    fun getData() {
        mutableUsers.postValue(State.Companion2.createLoading())


        val usersObservable = VmsRepository(ServiceLocator.apiComponentProvider.apiClient()).fetchUserList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val currentUserObservable = VmsRepository(ServiceLocator.apiComponentProvider.apiClient()).getCurrentUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // Loads the user list together with the current user's permissions
        val zipped = Observable.zip(
            usersObservable.toObservable(),
            currentUserObservable.toObservable(),
            BiFunction { listUsers: PojoListUsers, user: User ->
                user.isUserAdmin?.let {
                    isAdminAccount = it
                }
                user.isAccountSuperUser?.let {
                    isAccountSuperUserPermission = it
                }
                user.canEditUsers?.let {
                    isEditUsersPermissions = it
                }
                // Success is posted only when both requests have emitted. If either request
                // errors, the zip ends and onError runs instead.
                mutableUsers.postValue(State.Companion2.createSuccess(listUsers))
                fullUserList = listUsers.users
            })

        // onComplete does nothing. The failed state carries the throwable's message, or an empty
        // string when there is none.
        val d = zipped.subscribeBy(
            onError = { t ->
                mutableUsers.postValue(State.Companion2.createFailed(t.message ?: ""))
            },
            onComplete = { })

        compositeDisposable.add(d)
    }

    fun filter(filterString: String) {
        if (fullUserList != null) {
            val filteredList = fullUserList?.filter { user ->
                val userInfo = "${user.first_name.trim()} ${user.last_name.trim()}${user.email.trim()}"
                return@filter userInfo.contains(filterString.trim(), true)
            }
            val filteredUsers = PojoListUsers(filteredList as ArrayList<PojoListUsers.PojoListUser>?)
            // The value is set directly rather than posted, so LiveData requires this call to run
            // on the main thread.
            mutableUsers.value = State.Success(filteredUsers)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
