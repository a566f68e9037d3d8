/*
 * Holds the state of one user's access while it is being edited, and sends it to the server
 * through two requests: the access itself and a notification schedule. Each request sets its
 * LiveData to loading, then to failed or success on the main thread, and its subscription goes
 * into compositeDisposable, which onCleared empties. Callers fill userSelectedAccess,
 * accountWorkHours, accountWorkDays and the access lists before requesting. The helper methods
 * turn the account hours and day flags into display text. The change checks compare the current
 * type and list against the originals stored at the start.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.ui.user.model.AccessItem
import app.vms.api.VmsRepository
import app.user.helpers.ScheduleHours
import app.util2.ServiceLocator
import app.util2.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AccessViewModel : ViewModel() {

    /**
     * Both requests add their subscriptions here, so clearing it in onCleared stops late results
     * from updating LiveData after the ViewModel is gone.
     */
    val compositeDisposable = CompositeDisposable()

    var userSelectedAccess: String? = null
    var accountWorkHours: Array<String>? = null
    var accountWorkDays: String? = null
    var userAccessList: MutableList<AccessItem> = mutableListOf()
    var userAccessListOriginal: MutableList<AccessItem> = mutableListOf()
    /**
     * Stays empty until setOriginalAccessType is called, so checkAccessTypeChanged treats any
     * non-empty type as changed before then.
     */
    private var originalAccessType: String = ""

    private val _userAccess = MutableLiveData<State<Unit>>()
    val userAccess: LiveData<State<Unit>> = _userAccess

    private val _notifyAccess = MutableLiveData<State<Array<String>?>>()
    val notifyAccess: LiveData<State<Array<String>?>> = _notifyAccess

    private val _accessChanged = MutableLiveData<Boolean>()
    val accessChanged: LiveData<Boolean> = _accessChanged

    var workHoursBegging: String? = null
    var workHoursEnd: String? = null
    var checkedWorkDay: String? = null

    fun setOriginalAccessType(accessType: String) {
        originalAccessType = accessType
    }

    // Updates user access
    fun setUserAccess(userId: String) {
        // Loading is set synchronously before subscribing, so observers always see it before the
        // success or failure result.
        _userAccess.value = State.Companion2.createLoading()
        compositeDisposable += VmsRepository(ServiceLocator.apiComponentProvider.apiClient())
            .setUserAccess(userId, userSelectedAccess, userAccessList, accountWorkHours, accountWorkDays)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    _userAccess.value = State.Companion2.createFailed("Sorry, couldn't change user access")
                },
                onComplete = {
                    _userAccess.value = State.Companion2.createSuccess(Unit)
                }
            )
    }

    // Sends the notification schedule built from the selected access and the account working hours / days
    fun setNotifyAccess(userId: String) {
        _notifyAccess.value = State.Companion2.createLoading()
        // The schedule is built once from the current fields, and the same array is published on
        // success, so observers receive exactly what was sent.
        val schedule = ScheduleHours.buildAccessSchedule(
            userSelectedAccess, accountWorkHours, accountWorkDays, userAccessList
        )
        VmsRepository(ServiceLocator.apiComponentProvider.apiClient())
            .setUserGroups(userId, schedule)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    _notifyAccess.value = State.Companion2.createFailed("Sorry, couldn't change notify access")
                },
                onComplete = {
                    _notifyAccess.value = State.Companion2.createSuccess(schedule)
                }
            )
            .addTo(compositeDisposable)
    }

    // Called for calculating local formatted values for working hours start / end
    fun setAccountWorkingHoursFields() {
        accountWorkHours?.let {
            // Index 0 is the start and index 1 the end; with fewer than two entries, or a null
            // array, both fields keep their previous values.
            if (it.size > 1) {
                workHoursBegging = formatTime(it[0])
                workHoursEnd = formatTime(it[1])
            }
        }
    }

    // Sets the range of working days from the account work days ('1' marks a working day)
    fun checkSelectedWorkingDaysForUserAccount() {
        var fromToDays = ""
        accountWorkDays?.let {
            val userWorkDays = it.filter { char -> char == '1' }
            // Only the number of '1' characters counts, not their positions: "1111100" and
            // "1010111" both give 5, which becomes "Mon - Fri". Any other count, or null
            // accountWorkDays, gives an empty string.
            fromToDays = when (userWorkDays.length) {
                5 -> "Mon - Fri"
                6 -> "Mon - Sat"
                7 -> "Mon - Sun"
                else -> ""
            }
        }
        checkedWorkDay = fromToDays
    }

    // Turns 0701 to 7:01 AM or 1230 to 12:30 PM
    private fun formatTime(toBeFormatted: String): String {
        var formatted: String = toBeFormatted
        val morning = "AM"
        val afternoon = "PM"
        // Expects at least four characters with two leading digits; shorter input throws
        // StringIndexOutOfBoundsException and non-digit hours throw NumberFormatException.
        val hours = toBeFormatted.substring(0, 2)
        var intHours = hours.toInt()
        val minutes = toBeFormatted.substring(2, 4)
        // For example, "1230" keeps 12 and gives "12:30 PM", and "1815" becomes 6 and gives "6:15
        // PM"; the minutes are copied unchanged.
        if (intHours >= 12) {
            // afternoon
            if (intHours > 12) intHours -= 12
            formatted = "$intHours:$minutes $afternoon"

        } else {
            // morning; midnight (00) is 12 AM
            formatted = "${if (intHours == 0) 12 else intHours}:$minutes $morning"
        }
        return formatted
    }

    // Checks if the user has changed access:
    // if the original access list array is == to the new one
    fun checkAccessDateChanged() {
        _accessChanged.value = when {
            // Uses List structural equality, so the result depends on AccessItem's equals and on
            // element order.
            userAccessListOriginal == userAccessList -> false
            else -> true
        }
    }

    // Checks if the user has changed access,
    // Comparing if the original access type is == to the new one
    fun checkAccessTypeChanged(accessType: String, custom: String) {
        when {
            // With an unchanged type, the list matters only when the type equals custom; with a
            // different type, the result is true whatever the list holds.
            originalAccessType == accessType -> {
                if (originalAccessType == custom) {
                    checkAccessDateChanged()
                } else {
                    _accessChanged.value = false
                }
            }
            else -> _accessChanged.value = true
        }
    }

    // Clear all disposable items
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

}
