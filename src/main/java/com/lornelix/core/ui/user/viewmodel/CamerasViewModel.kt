/*
 * Holds a camera list with a check mark per item for a selection screen, plus a text filter over
 * it. setCameras must run first: it stores the baseline and fills cameraItems, from which
 * filtered, selectedNum and listChanged are all derived. Clicks and select or deselect all replace
 * cameraItems with newly built lists of copies rather than changing items in place. editCameras
 * sends the checked state of every camera to the repository and reports progress through state.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.vms.api.VmsRepository
import com.lornelix.core.model.camera.NewCamera
import com.lornelix.core.ui.user.helpers.output
import com.lornelix.core.ui.user.model.CameraItem
import app.util2.ServiceLocator
import app.util2.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CamerasViewModel : ViewModel() {
    // cameras as last set, compared against to detect changes
    private var originalCameras = emptyList<CameraItem>()

    private val compositeDisposable = CompositeDisposable()
    private val cameraItems = MutableLiveData<List<CameraItem>>(emptyList())
    private val filterText = MutableLiveData<String>("")
    private val stateSource = MutableLiveData<State<List<CameraItem>>>()
    val cameras: LiveData<State<List<CameraItem>>> = stateSource

    private val editResultSource = MutableLiveData<State<Unit>>()
    val state: LiveData<State<Unit>> = editResultSource

    /**
     * Keeps cameras whose name contains the trimmed filter text, ignoring case; for example, the
     * filter " cam " matches "Front Camera".
     */
    val filtered: LiveData<List<CameraItem>> = output(cameraItems, filterText) { cameras, filterString ->
            if (filterString != null) {
                cameras?.filter { it.name.trim().contains(filterString.trim(), true) }
            } else cameras
        }
        .map { it.orEmpty() }

    val selectedNum: LiveData<Int> = cameraItems.map { list -> list.count { it.isChecked } }

    /**
     * Compares by list equality, so checking and then unchecking the same item makes this false
     * again.
     */
    val listChanged: LiveData<Boolean> = cameraItems.map { originalCameras != it }

    val allCameras: List<CameraItem>?
        get() = cameraItems.value

    private val selectedIds: List<String>
        get() = cameraItems.value.orEmpty().filter { it.isChecked }.map { it.id }

    val camerasSelected: Array<String>
        get() = selectedIds.toTypedArray()

    fun filter(filterString: String) {
        filterText.value = filterString
    }

    /**
     * Only items visible under the current filter are unchecked; the rest keep their state.
     * Nothing happens while filtered holds no value.
     */
    fun deselectAll() {
        filtered.value?.let { filtered ->
            cameraItems.value = cameraItems.value
                ?.map { item ->
                    if (filtered.find { it.id == item.id } != null)
                        item.copy(isChecked = false)
                    else item
                }
                .orEmpty()
        }
    }

    /**
     * Every camera becomes one entry: checked ones ["M", id, "R"], others ["D", id]. Loading is
     * published first, then success or failure on the main thread.
     */
    fun editCameras(cameraId: String) {
        editResultSource.value = State.Companion2.createLoading()
        val cameras = camerasSelected
        val add = allCameras?.map { item ->
            if (camerasSelected.any { it == item.id }) arrayOf("M", item.id, "R")
            else arrayOf("D", item.id)
        }?.toTypedArray()
        val apiClient = ServiceLocator.apiComponentProvider.apiClient()
        compositeDisposable.add(
            VmsRepository(apiClient).addCamera(NewCamera(cameraId, add!!)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeBy(onError = {
                editResultSource.value = State.Companion2.createFailed("Couldn't edit cameras")
            }, onComplete = {
                editResultSource.value = State.Companion2.createSuccess(Unit)
            })
        )
    }

    /**
     * Mirrors deselectAll, checking only the items that pass the current filter.
     */
    fun selectAll() {
        filtered.value?.let { filtered ->
            cameraItems.value = cameraItems.value
                ?.map { item ->
                    if (filtered.find { it.id == item.id } != null)
                        item.copy(isChecked = true)
                    else item
                }
                .orEmpty()
        }
    }

    fun onItemClick(item: CameraItem) {
        cameraItems.value = cameraItems.value.orEmpty()
            .map { if (it.id == item.id) it.copy(isChecked = !it.isChecked) else it }
    }

    /**
     * Sets the baseline and the current list to equal lists, so listChanged starts out false.
     */
    fun setCameras(cameras: Array<CameraItem>) {
        originalCameras = cameras.toList()
        cameraItems.value = cameras.toList()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests stops their results from being posted after the view model is
        // gone.
        compositeDisposable.clear()
    }
}
