/*
 * Wires the sign-in screen to the login dispatcher: the login button sends the typed e-mail and
 * password, the forgot-password link sends its event, and a shake sends the demo event. Errors
 * from the login view model stop the button's spinner and show the error's general message. The
 * accelerometer listener lives only between onResume and onPause, so shakes count only while the
 * screen is in front.
 */
package com.lornelix.core.ui.login.screen.authentication

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.dispatcher.UserActionEvent
import app.login.screen.authentication.ShakeDetector
import com.lornelix.core.component.LoadingButtonView
import com.lornelix.core.component.RoundedEditField
import com.lornelix.core.model.user.Credentials
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The sign-in screen: e-mail and password, the way to the forgot-password screen, and a shake
 * of the phone that signs in with the demo account.
 */
class CredentialsFragment : BaseLoginFragment() {

    private var shakeDetector: ShakeDetector? = null
    private var shakeDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_credentials, container, false)
        // The lookups below and the returned view go through rootView, not the view inflated here.
        initViews(view)
        rootView.findViewById<LoadingButtonView>(R.id.btn_login).setOnClickListener { onLoginClick() }
        // The event named BiometricUnlocked is the one the coordinator takes for "forgot password"
        rootView.findViewById<TextView>(R.id.btn_forgot_password)
            .setOnClickListener { dispatcher.dispatch(UserActionEvent.BiometricUnlocked.INSTANCE) }
        loginViewModel.errorEvent.observe(viewLifecycleOwner) { once ->
            once.take()?.let { error ->
                rootView.findViewById<LoadingButtonView>(R.id.btn_login).restore(true)
                rootView.findViewById<TextView>(R.id.text_credentials_error).apply {
                    text = error.generalMessage
                    visibility = View.VISIBLE
                }
            }
        }
        return rootView
    }

    private fun onLoginClick() {
        val email = rootView.findViewById<RoundedEditField>(R.id.edit_email).getText()
        val password = rootView.findViewById<RoundedEditField>(R.id.edit_password).getText()
        // An empty field makes the tap do nothing: no error shows and the button does not animate.
        if (email.isEmpty() || password.isEmpty()) return
        hideKeyboard()
        // The previous error is hidden before the new attempt; a later error event shows it again.
        rootView.findViewById<TextView>(R.id.text_credentials_error).visibility = View.GONE
        rootView.findViewById<LoadingButtonView>(R.id.btn_login).startAnimation()
        dispatcher.dispatch(UserActionEvent.CredentialsSubmitted(Credentials(email, password, false)))
    }

    override fun onResume() {
        super.onResume()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // A device without a sensor service or an accelerometer simply gets no shake gesture.
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        val detector = ShakeDetector()
        shakeDetector = detector
        // SENSOR_DELAY_UI is a rate suited to the user interface, lower than the game or fastest
        // rates.
        sensorManager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        shakeDisposable = detector.getShakeEventObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dispatcher.dispatch(UserActionEvent.ShakeToDemoPerformed.INSTANCE) }
    }

    override fun onPause() {
        // Disposing before unregistering stops shake events from being dispatched once paused.
        // Both references are nulled so that the next onResume starts afresh.
        shakeDisposable?.dispose()
        shakeDisposable = null
        shakeDetector?.let {
            (requireContext().getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(it)
        }
        shakeDetector = null
        super.onPause()
    }
}
