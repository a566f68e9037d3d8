/*
 * Lets the user set a new password for the local bridge. The toolbar's Save button reads both
 * fields and, only when they match, sends change_password through a BridgeManager that logs to the
 * host activity's console. The error text in the reply decides the outcome: a saved message with a
 * return to the previous screen, or that text shown on its own.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.bridge_configurator.BridgeManager
import com.lornelix.core.component.bridge_configurator.model.BridgeResponse
import com.lornelix.core.component.text_field.EenConditionTextField
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Changes the local bridge's password (change_password). The new password must be typed twice.
 */
class ChangePasswordBridgeConfiguratorFragment : Fragment(), EenToolbar.Listener {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var bridgeManager: BridgeManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password_bridge_configurator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be hosted by BridgeConfiguratorActivity, whose
        // console receives this screen's traffic.
        bridgeManager = BridgeManager(consoleManager = (activity as BridgeConfiguratorActivity).consoleManager)
        view.findViewById<EenToolbar>(R.id.toolbar).setListener(this)
        view.findViewById<EenToolbar>(R.id.toolbar).setTextButtonText(getString(R.string.Save))
        field(R.id.new_password).binding.header.text = getString(R.string.NewPassword)
        field(R.id.confirm_new_password).binding.header.text = getString(R.string.ConfirmNewPassword)
    }

    private fun field(id: Int): EenConditionTextField = requireView().findViewById(id)

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here drops a pending request, so its callbacks do not run after the fragment is
        // destroyed.
        compositeDisposable.clear()
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onTextButtonClick() {
        val password = field(R.id.new_password).binding.textField.text.toString()
        val confirmation = field(R.id.confirm_new_password).binding.textField.text.toString()
        // An empty password is refused like a mismatch, with the same message, and no request is
        // sent.
        if (password.isEmpty() || password != confirmation) {
            Toast.makeText(activity, getString(R.string.PasswordsDoNotMatch), Toast.LENGTH_SHORT).show()
            return
        }
        // Stays visible until one of the two callbacks hides it.
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can touch views.
        compositeDisposable.add(
            bridgeManager.command("change_password", BridgeResponse::class.java, mapOf("password" to password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                    // Success is an error that is missing, blank or exactly "OK.". Any other text,
                    // for example "bad password", is shown as it is and the screen stays open.
                    if (response.error.isNullOrBlank() || response.error == "OK.") {
                        Toast.makeText(activity, getString(R.string.SettingsSaved), Toast.LENGTH_SHORT).show()
                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        Toast.makeText(activity, response.error, Toast.LENGTH_SHORT).show()
                    }
                }, {
                    // An error from the request itself gets a generic message rather than any text
                    // from the bridge.
                    requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                    Toast.makeText(activity, getString(R.string.ErrorWhileSavingData), Toast.LENGTH_SHORT).show()
                })
        )
    }
}
