/*
 * Lets the user choose a two-factor method from those passed in the navigation arguments.
 * onCreateView keys the TFA entries by name, then shows the SMS and email buttons only when a
 * matching entry exists. Each shown button gets a click listener that captures that map. A click
 * starts the button's loading animation and dispatches TFAMethodSelected with the chosen entry.
 */
package com.lornelix.core.ui.login.screen.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.LoadingButtonView
import com.lornelix.core.model.user.TFA
import app.login.dispatcher.UserActionEvent
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment
import com.lornelix.mobotix.android.R

class TFAMethodFragment : BaseLoginFragment() {

    companion object {
        const val TAG = "TFAMethodFragment"
        const val NO_SMS_PHONE_MESSAGE = "No sms phone found."
    }

    private val args by navArgs<TFAMethodFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tfa_method, container, false)
        initViews(view)
        // Keys are TFA names; if two entries share a name, the later one wins.
        val availableTFAMethodsMap =
            args.tfas.associateTo(mutableMapOf<String, TFA>()) { Pair(it.name, it) }
        // The && short-circuits, so the !! lookup runs only once "sms" is known to be present. For
        // example, an sms entry whose value is "No sms phone found." hides the button.
        rootView.findViewById<LoadingButtonView>(R.id.btn_sms_method).visibility =
            if (availableTFAMethodsMap.keys.contains("sms") &&
                NO_SMS_PHONE_MESSAGE != availableTFAMethodsMap["sms"]!!.value
            ) {
                rootView.findViewById<LoadingButtonView>(R.id.btn_sms_method)
                    .setOnClickListener { onSmsMethodClick(availableTFAMethodsMap) }
                View.VISIBLE
            } else {
                View.GONE
            }

        rootView.findViewById<LoadingButtonView>(R.id.btn_email_method).visibility =
            if (availableTFAMethodsMap.keys.contains("email")) {
                rootView.findViewById<LoadingButtonView>(R.id.btn_email_method)
                    .setOnClickListener {
                        onEmailMethodClick(availableTFAMethodsMap)
                    }
                View.VISIBLE
            } else {
                View.GONE
            }
        return rootView
    }

    private fun onSmsMethodClick(availableTFAMethodsMap: MutableMap<String, TFA>) {
        rootView.findViewById<LoadingButtonView>(R.id.btn_sms_method).startAnimation()
        // The !! cannot fail here, because this listener is set only when the "sms" key exists.
        dispatcher.dispatch(UserActionEvent.TFAMethodSelected(availableTFAMethodsMap["sms"]!!))
    }

    private fun onEmailMethodClick(availableTFAMethodsMap: MutableMap<String, TFA>) {
        rootView.findViewById<LoadingButtonView>(R.id.btn_email_method).startAnimation()
        dispatcher.dispatch(UserActionEvent.TFAMethodSelected(availableTFAMethodsMap["email"]!!))
    }

}
