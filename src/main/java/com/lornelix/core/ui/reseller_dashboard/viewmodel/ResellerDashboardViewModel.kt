/*
 * Loads the reseller's accounts for a dashboard, filters them by name and switches the session to
 * another account. getAccounts fetches the list, removes the session's active account, caches the
 * rest for filter and publishes it on state, while filter republishes the matches on accounts.
 * switchAccount calls the server switch first, then setSwitchedUserAndAccount fetches the new
 * account and user together and stores both in SessionManager before reporting the result on
 * switchAccount. Every subscription is added to compositeDisposable, which is cleared in
 * onCleared.
 */
package com.lornelix.core.ui.reseller_dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.User
import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts
import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts.Account
import app.reseller.api.AccountRepository
import app.user.helpers.Resource
import app.util2.ServiceLocator
import app.util2.State
import app.imagecache.OnceValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class ResellerDashboardViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()
    private val _state = MutableLiveData<OnceValue<Resource<List<Account>?>>>()
    val state: LiveData<OnceValue<Resource<List<Account>?>>>
        get() = _state

    private val _switchAccount = MutableLiveData<OnceValue<Resource<Unit>>>()
    val switchAccount: LiveData<OnceValue<Resource<Unit>>>
        get() = _switchAccount

    private fun setSwitchedUserAndAccount(id: String) {
        val account: Observable<AccountResponse> =
            AccountRepository(ServiceLocator.apiComponentProvider.apiClient())
                .getAccount(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable()
        val user: Observable<User> =
            AccountRepository(ServiceLocator.apiComponentProvider.apiClient())
                .getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable()
        // zip runs its function only once both requests have emitted, so SessionManager is updated
        // only if both succeed. If either one fails, onError reports the failure and the session
        // is left unchanged.
        Observable.zip(account, user) { accountResponse, userResponse ->
            SessionManager.setUser(userResponse)
            SessionManager.updateAccount(accountResponse)
        }.also {
            // Success is posted from onComplete rather than onNext, so observers hear of it only
            // after the session has been updated.
            compositeDisposable.add(
                it.subscribeBy(
                    onComplete = {
                        _switchAccount.postValue(OnceValue(Resource.success(null)))
                    },
                    onError = {
                        _switchAccount.postValue(OnceValue(Resource.error(it.message!!, null)))
                    }
                )
            )
        }
    }

    fun switchAccount(accountId: String) {
        _switchAccount.postValue(OnceValue(Resource.loading(null)))
        compositeDisposable.add(
            AccountRepository(ServiceLocator.apiComponentProvider.apiClient())
                .switchAccount(accountId)
                .subscribe(
                    {
                        // The switch call's result value is ignored. It only gates the session
                        // refresh, which reuses accountId.
                        setSwitchedUserAndAccount(accountId)
                    },
                    { error ->
                        _switchAccount.postValue(OnceValue(Resource.error(error.message!!, null)))
                    }
                )
        )
    }

    /**
     * Stays null until getAccounts succeeds, and until then filter does nothing.
     */
    private var accountsList: List<Account>? = null
    private val _accounts = MutableLiveData<State<PojoListAccounts>>()
    val accounts: LiveData<State<PojoListAccounts>>
        get() = _accounts

    fun filter(filterString: String) {
        accountsList?.also { list ->
            val filtered = list
                .filter {
                    // Both sides are trimmed and compared ignoring case. For example, " acme "
                    // matches "Acme Store", and an empty filter keeps every account.
                    it.accountName
                        .trim()
                        .contains(filterString.trim(), true)
                }.toMutableList()

            // Uses setValue, so filter must be called on the main thread, unlike the postValue
            // calls elsewhere.
            _accounts.value = State.Success(PojoListAccounts(accounts = filtered))
        }
    }

    fun getAccounts() {
        _state.postValue(OnceValue(Resource.loading(null)))
        val accountsSingle = AccountRepository(ServiceLocator.apiComponentProvider.apiClient())
            .getAccounts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        compositeDisposable.add(
            accountsSingle.subscribeBy(
                onError = {
                    _state.postValue(OnceValue(Resource.error(it.message ?: it.toString(), null)))
                },
                onSuccess = {
                    // Hide the account that is currently active
                    val list = it.accounts.filter {
                        // Needs a user in SessionManager. If there is none, !! throws inside
                        // onSuccess.
                        SessionManager.user!!.activeAccountId != it.accountId
                    }
                    accountsList = list

                    _state.postValue(OnceValue(Resource.success(list)))
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so no results are posted after the ViewModel is gone.
        compositeDisposable.clear()
    }
}
