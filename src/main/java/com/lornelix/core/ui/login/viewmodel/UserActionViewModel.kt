package com.lornelix.core.ui.login.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.imagecache.OnceValue
import app.login.dispatcher.UserActionEvent
import com.lornelix.core.model.VMSError

/**
 * Shared by RootActivity and its login screens (activity scope): the screens send the user's
 * actions here and RootActivity forwards them; RootActivity reports errors here and the visible
 * screen shows them once. It also keeps the password-reset token between the token and the
 * new-password screens.
 */
class UserActionViewModel : ViewModel() {

    private val events = MutableLiveData<UserActionEvent>()
    private val errors = MutableLiveData<OnceValue<VMSError>>()
    private var resetToken: String? = null

    /** The user's actions, latest first delivered to RootActivity. */
    fun getEvents(): LiveData<UserActionEvent> = events

    /** Errors to show, each to be taken once. */
    val errorEvent: LiveData<OnceValue<VMSError>>
        get() = errors

    fun sendUserAction(event: UserActionEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
    }

    fun onUserAction(event: UserActionEvent) = sendUserAction(event)

    fun sendEvent(event: UserActionEvent) = sendUserAction(event)

    fun reportError(error: VMSError) {
        val value = OnceValue(error)
        if (Looper.myLooper() == Looper.getMainLooper()) errors.value = value else errors.postValue(value)
    }

    fun storeResetToken(token: String) {
        resetToken = token
    }

    fun getResetToken(): String? = resetToken
}
