/*
 * Shows where the two-factor code was sent and passes the typed code to RootActivity through the
 * shared view model. The method chosen earlier arrives as a navigation argument. On submit, a new
 * TFA is built from that method's name and value plus the typed code, and the button's animation
 * starts before the event is dispatched. Errors reported to the shared view model come back
 * through errorEvent, which restores the button and shows the message under the code field.
 */
package com.lornelix.core.ui.login.screen.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.login.dispatcher.UserActionEvent
import app.login.screen.authentication.TFACodeFragmentArgs
import app.ui.binding.FragmentTfaCodeBinding
import com.lornelix.core.model.user.TFA
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment
import com.lornelix.mobotix.android.R

/**
 * The two-factor code screen: the code the server sent by the chosen method. Cancel goes back
 * to the credentials screen.
 */
class TFACodeFragment : BaseLoginFragment() {

    /**
     * Read lazily from the fragment's arguments by navArgs, so it is first touched in
     * onCreateView, once the arguments are set.
     */
    private val args: TFACodeFragmentArgs by navArgs()
    private lateinit var binding: FragmentTfaCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTfaCodeBinding.inflate(inflater, container, false)
        initViews(binding.root)
        val method = args.selectedTFAMethod
        binding.textTfaCodeDescription.text = "${getString(R.string.TFACodeSentTo)} ${method.value}"
        binding.btnSubmitTfaCode.setOnClickListener { onSubmitClick(method) }
        // The event named None is the one RootActivity takes for "two-factor code cancelled"
        binding.btnCancelTfaCode.setOnClickListener {
            hideKeyboard()
            dispatcher.dispatch(UserActionEvent.None.INSTANCE)
        }
        // The view model is activity-scoped, and LiveData replays its latest value to a new
        // observer. take() hands each error out only once, so an error already consumed gives null
        // here and is not shown again.
        loginViewModel.errorEvent.observe(viewLifecycleOwner) { once ->
            once.take()?.let { error ->
                binding.btnSubmitTfaCode.restore(true)
                binding.tfaCodeTextField.setError(error.generalMessage)
            }
        }
        return rootView
    }

    private fun onSubmitClick(method: TFA) {
        val code = binding.tfaCodeTextField.getText()
        // An empty field sends nothing and sets no error; the button stays as it is.
        if (code.isEmpty()) return
        hideKeyboard()
        binding.tfaCodeTextField.setError(null)
        binding.btnSubmitTfaCode.startAnimation()
        // The sent TFA keeps the chosen method's name and value and carries the typed code as its
        // third field.
        dispatcher.dispatch(UserActionEvent.TFACodeSubmitted(TFA(method.name, method.value, code)))
    }
}
