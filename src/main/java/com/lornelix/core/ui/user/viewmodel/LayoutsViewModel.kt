/*
 * Keeps an editable, filterable list of layouts with a checked flag on each item, then sends the
 * resulting access changes for one user to the server. setLayouts fills both the working list and
 * the baseline snapshot. Clicks, selectAll and deselectAll replace the working list with copied
 * items, which updates filtered, selectedNum and listChanged. editLayouts turns every layout into
 * one request, merges the requests and reports loading, success or failure through state.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.vms.api.VmsRepository
import com.lornelix.core.model.layout.FullLayout
import com.lornelix.core.ui.user.helpers.combine
import com.lornelix.core.ui.user.model.LayoutItem
import app.util2.ServiceLocator
import app.util2.State
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LayoutsViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    private val layouts = MutableLiveData<List<LayoutItem>>(listOf())

    // Layouts as they were handed in, used to detect changes
    private var original: List<LayoutItem> = emptyList()
    
    private val filter: MutableLiveData<String> = MutableLiveData("")
    
    private val mutableLayout = MutableLiveData<State<List<LayoutItem>>>()
    val layout: LiveData<State<List<LayoutItem>>> = mutableLayout

    private val mutableState = MutableLiveData<State<Unit>>()
    val state: LiveData<State<Unit>> = mutableState

    /**
     * Matching ignores case and trims both the name and the filter, so " lob " matches "Lobby". A
     * null filter passes the whole list, and a layout with a null name never matches a filter.
     */
    val filtered = layouts.combine(filter) { list, f ->
        f?.let { filterString ->
            list?.filter {
                it.name?.trim()?.contains(filterString.trim(), true) == true
            }
        } ?: list
    }.map { it.orEmpty() }

    /**
     * Rebuilt from the working list on every read, so it always reflects the latest toggles.
     */
    private val selectedIds: List<String>
        get() = (layouts.value ?: emptyList()).filter { it.isChecked }.map { it.id }

    val layoutsSelected get() = selectedIds.toTypedArray()

    val selectedNum = layouts.map { it.count { item -> item.isChecked } }

    fun filter(filterString: String) {
        filter.value = filterString
    }

    fun setLayouts(layouts: Array<LayoutItem>) {
        original = layouts.toList()
        this.layouts.value = layouts.toList()
    }

    val allLayouts: List<LayoutItem>? get() = layouts.value

    /**
     * Compares lists with equals, so toggling an item twice makes this false again.
     */
    val listChanged = layouts.map {
        original != it
    }

    // Checks every layout that passes the current filter
    fun selectAll() {
        // Items hidden by the filter keep their current flag, because items are matched to the
        // filtered list by id.
        filtered.value?.let { filteredList ->
            layouts.value = layouts.value?.map { child ->
                if (filteredList.find { it.id == child.id } != null) {
                    child.copy(isChecked = true)
                } else {
                    child
                }
            } ?: emptyList()
        }
    }

    // Unchecks every layout that passes the current filter
    fun deselectAll() {
        filtered.value?.let { filteredList ->
            layouts.value = layouts.value?.map { child ->
                if (filteredList.find { it.id == child.id } != null) {
                    child.copy(isChecked = false)
                } else {
                    child
                }
            } ?: emptyList()
        }
    }

    fun onItemClick(item: LayoutItem) {
        // Always assigns a new list so observers fire, even when no id matches.
        layouts.value = layouts.value?.map {
            if (it.id == item.id) {
                it.copy(isChecked = !it.isChecked)
            } else {
                it
            }
        } ?: emptyList()
    }

    fun editLayouts(userId: String) {
        // Loading is published before any request is built.
        mutableState.value = State.Companion2.createLoading()

        // Grants access to selected layouts and revokes it from the rest
        val allMergeJobs = allLayouts?.map { layout ->
            if (layout.id in layoutsSelected) {
                FullLayout(
                    layoutId = layout.id,
                    userAccess = arrayOf(arrayOf("M", userId, "R"))
                )
            } else {
                FullLayout(
                    layoutId = layout.id,
                    userAccess = arrayOf(arrayOf("D", userId))
                )
            }
        }?.map(::addLayoutForUser)

        // The merged Completable completes only after every request completes, and fails as soon
        // as any one fails. Results are delivered on the main thread because they are written to
        // LiveData with setValue.
        val mergeCompletable = Completable.merge(allMergeJobs).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        compositeDisposable.add(mergeCompletable.subscribeBy(
            onComplete = {
                mutableState.value = State.Companion2.createSuccess(Unit)
            },
            onError = {
                mutableState.value = State.Companion2.createFailed("Couldn't edit layouts")
            }
        ))
    }

    /**
     * Builds a new VmsRepository for each layout.
     */
    private fun addLayoutForUser(layout: FullLayout): Completable =
        ServiceLocator.apiComponentProvider.apiClient().let(::VmsRepository).createLayout(layout)


    override fun onCleared() {
        super.onCleared()
        // Disposes any request still running, so state is not updated after the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
