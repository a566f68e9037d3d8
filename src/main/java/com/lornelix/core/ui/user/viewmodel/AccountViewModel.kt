/*
 * Keeps a checkable list of account items for a screen, with a text filter, a count of checked
 * items and a flag for changes since loading, and sends the selection to the server. setAccounts
 * fills the list and stores the snapshot that listChanged compares against. selectAll, deselectAll
 * and onItemClick each replace the list with copied items, which refreshes every derived LiveData.
 * editAccounts turns the checked ids into change entries and reports loading, then success or
 * failure, through state.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.lornelix.core.model.camera.NewCamera
import app.vms.api.VmsRepository
import com.lornelix.core.ui.user.helpers.combine
import com.lornelix.core.ui.user.model.AccountItem
import app.util2.ServiceLocator
import app.util2.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AccountViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val all = MutableLiveData(
        listOf<AccountItem>()
    )
    private val filter = MutableLiveData("")

    private val _accounts = MutableLiveData<State<List<AccountItem>>>()

    /**
     * Names and filter are both trimmed and compared case-insensitively as substrings, so " ann"
     * matches "Joanna"; an empty filter keeps every item.
     */
    val filtered: LiveData<List<AccountItem>> =
        all.combine(filter) { items, filterString ->
            filterString?.let { f ->
                items?.filter { s -> s.name.trim().contains(f.trim(), true) }
            } ?: items
        }.map {
            it ?: listOf()
        }

    val accounts: LiveData<State<List<AccountItem>>> = _accounts

    val selectedNum = all.map { list -> list?.count { it.isChecked } ?: 0 }

    val listChanged = all.map {
        // Lists compare element by element, so checking an item and unchecking it again makes this
        // false once more.
        original != it
    }

    private val _state = MutableLiveData<State<Unit>>()

    val state: LiveData<State<Unit>> = _state

    val allAccounts: List<AccountItem>?
        get() = all.value

    private val selectedIds: List<String>
        get() = all.value?.filter { it.isChecked }?.map { it.id }.orEmpty()

    val accountSelected: Array<String>
        get() = selectedIds.toTypedArray()

    private var original = listOf<AccountItem>()

    fun filter(filterString: String) {
        filter.value = filterString
    }

    fun deselectAll() {
        // Only items visible under the current filter are changed, matched by id, and hidden items
        // keep their state; filtered holds a value only while observed, so with no observer
        // nothing happens.
        filtered.value?.let { filteredList ->
            var tempList = all.value?.map {
                if (filteredList.any { item -> item.id == it.id }) {
                    it.copy(isChecked = false)
                } else {
                    it
                }
            }.orEmpty()
            all.value = tempList
        }
    }

    fun selectAll() {
        filtered.value?.let { filteredList ->
            var tempList = all.value?.map {
                if (filteredList.any { item -> item.id == it.id }) {
                    it.copy(isChecked = true)
                } else {
                    it
                }
            }.orEmpty()
            all.value = tempList
        }
    }

    fun onItemClick(item: AccountItem) {
        val tempList = all.value?.map {
            // Every item with the clicked id flips its checked state.
            if (it.id == item.id) {
                it.copy(isChecked = !it.isChecked)
            } else {
                it
            }
        }
        all.value = tempList ?: listOf()
    }

    fun editAccounts(accountId: String) {
        _state.value = State.Companion2.createLoading()
        val locationSelectedIds: Array<String> = accountSelected

        // selected accounts are sent as "M"/"R" entries, all others as "D" entries
        val locationChanges =
            (allAccounts?.map { locationModel ->
                accountSelected.let { locationsSelected ->
                    locationsSelected.takeIf {
                        it.contains(locationModel.id)
                    }?.let {
                        arrayOf("M", locationModel.id, "R")
                    } ?: arrayOf("D", locationModel.id)
                }
            }?.toTypedArray())!!

        // The request runs on the IO scheduler and reports on the main thread; keeping the
        // disposable lets onCleared cancel it.
        compositeDisposable.add(
            VmsRepository(ServiceLocator.apiComponentProvider.apiClient()).addCamera(
                NewCamera(accountId, locationChanges)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { _state.value = State.Companion2.createFailed("Couldn't edit accounts") },
                    onComplete = { _state.value = State.Companion2.createSuccess(Unit) },
                )
        )
    }

    fun setAccounts(accountItem: Array<AccountItem>) {
        // Both copies come from the same array, so listChanged starts false.
        original = accountItem.toList()
        all.value = accountItem.toList()
    }

    override fun onCleared() {
        super.onCleared()
        // Pending requests are disposed so their callbacks no longer set state after the ViewModel
        // is gone.
        compositeDisposable.clear()
    }
}
