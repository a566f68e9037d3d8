/*
 * Keeps an ordered list of permission rows, where each row's row value marks its nesting level,
 * and sends the user's choices to the server. Toggling a row with filterPermissionsCheckBoxesState
 * applies the same checked state to the deeper rows below it and republishes the list through
 * list. updatePermissions then reads that same permissionsItemList, turns it into
 * PermissionSelected entries and sends them through VmsRepository. Loading, error and success
 * states reach observers as OnceValue wrappers on updatePermissions. userId must be set before
 * that call, or nothing is sent or posted.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vms.api.VmsRepository
import app.user.helpers.Resource
import com.lornelix.core.ui.user.model.PermissionItem
import com.lornelix.core.ui.user.model.PermissionSelected
import app.util2.ServiceLocator
import app.util2.State
import app.imagecache.OnceValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PermissionsDetailViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    var permissions: Array<String>? = null
    var permissionTitle: String? = null
    var userId: String? = null
    /**
     * Used as a flag: only the value 1 starts the superuser check in updatePermissions, and that
     * check can reset it to 0.
     */
    var isSuperUserPermission: Int = 0

    var permissionsItemList = mutableListOf<PermissionItem>()
    var permissionsItemListOriginal = mutableListOf<PermissionItem>()
    /**
     * Rebuilt from nothing on each updatePermissions call, so entries from an earlier call never
     * carry over.
     */
    var selectedPermissions = mutableListOf<PermissionSelected>()

    private val _list = MutableLiveData<State<List<PermissionItem>>>()
    val list: LiveData<State<List<PermissionItem>>> = _list

    private val _updatePermissions = MutableLiveData<OnceValue<Resource<Unit>>>()
    val updatePermissions: LiveData<OnceValue<Resource<Unit>>> = _updatePermissions

    fun updatePermissions() {
        // With a null userId this returns quietly: no loading state, no request.
        userId?.let { userId ->
            _updatePermissions.postValue(OnceValue(Resource.loading(null)))

            // Every row is sent, checked or not, and each row's isChild becomes its showToggle.
            selectedPermissions.clear()
            permissionsItemList.forEach {
                selectedPermissions.add(
                    PermissionSelected(
                        name = it.fieldName,
                        isChecked = it.isChecked,
                        showToggle = it.isChild
                    )
                )
            }

            // Any unchecked permission revokes the superuser flag
            if (isSuperUserPermission == 1) {
                // For example, with the flag at 1 and one unchecked row out of ten, the flag drops
                // to 0 and an unchecked is_account_superuser entry is added to the request.
                if (permissionsItemList.count { !it.isChecked } > 0) {
                    isSuperUserPermission = 0
                    selectedPermissions.add(
                        PermissionSelected(
                            name = "is_account_superuser",
                            isChecked = false,
                            showToggle = false
                        )
                    )
                }
            }

            // The request is subscribed on the io scheduler and its results arrive on the main
            // thread. postValue is still safe from either thread. An error with no message falls
            // back to its toString text.
            val disposable =
                VmsRepository(ServiceLocator.apiComponentProvider.apiClient())
                    .updateUserPermissions(userId, selectedPermissions.toSet())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = {
                            _updatePermissions.postValue(OnceValue(Resource.error(it.message ?: it.toString(), null)))
                        },
                        onComplete = {
                            _updatePermissions.postValue(OnceValue(Resource.success(null)))
                        }
                    )
            // Kept here so that onCleared can dispose a request that is still running.
            compositeDisposable.add(disposable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending subscriptions but keeps the container usable.
        compositeDisposable.clear()
    }

    fun filterPermissionsCheckBoxesState(item: PermissionItem) {
        // The clicked row is found by its name, and the first matching name wins.
        val selectedIndex = permissionsItemList.indexOfFirst { it.name == item.name }

        // These are the later rows at the same level as the clicked row. Only the first of them is
        // used, as the end of the range of deeper rows to update.
        val children = permissionsItemList.filterIndexed { index, i ->
            index > selectedIndex && i.row == item.row
        }

        val firstChild = children.firstOrNull()

        // Checking marks the nested rows checked and as children, and the selected item checked.
        val updated = if (item.isChecked) {
            if (firstChild != null) {

                val firstChildIndex = permissionsItemList.indexOfFirst { it.name == firstChild.name }

                // Example: rows A(0), B(1), C(2), D(1) and B is checked. selectedIndex is 1, the
                // first same-level row is D at index 3, so only C is marked checked and isChild. B
                // is marked checked and its isChild is left as it was.
                permissionsItemList.mapIndexed { index, i ->
                    when {
                        index > selectedIndex && i.row > item.row && index < firstChildIndex -> {
                            i.copy(isChecked = true, isChild = true)

                        }

                        index == selectedIndex -> i.copy(isChecked = true)
                        else -> i
                    }
                }

            } else {
                permissionsItemList.mapIndexed { index, i ->
                    when {
                        // With no later row at the same level, every later row with a greater row
                        // value is updated.
                        index > selectedIndex && i.row > item.row -> {
                            i.copy(isChecked = true, isChild = true)
                        }

                        index == selectedIndex -> i.copy(isChecked = true)
                        else -> i
                    }
                }
            }
        } else {
            if (firstChild != null) {
                val firstChildIndex = permissionsItemList.indexOfFirst { it.name == firstChild.name }

                permissionsItemList.mapIndexed { index, i ->
                    when {
                        index > selectedIndex && i.row > item.row && index < firstChildIndex -> {
                            i.copy(isChecked = false, isChild = false)
                        }

                        // Unchecking also clears isChild on the clicked row itself, which checking
                        // never sets.
                        index == selectedIndex -> i.copy(isChecked = false, isChild = false)
                        else -> i
                    }
                }
            } else {
                permissionsItemList.mapIndexed { index, i ->
                    when {
                        index > selectedIndex && i.row > item.row -> {
                            i.copy(isChecked = false, isChild = false)
                        }

                        index == selectedIndex -> i.copy(isChecked = false, isChild = false)
                        else -> i
                    }
                }
            }
        }
        // Contents are replaced in place, so any other holder of this list object sees the new
        // rows.
        permissionsItemList.clear()
        permissionsItemList.addAll(updated)

        // Setting value directly means this method must run on the main thread.
        _list.value = State.Success(permissionsItemList)
    }
}
