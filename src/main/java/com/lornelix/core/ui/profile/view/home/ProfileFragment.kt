/*
 * Shows the signed-in user's profile, account and brand data from an activity-scoped
 * ProfileViewModel, and turns row clicks into view-model updates, navigation or confirmation
 * dialogs. onViewCreated first wires every row listener in initView, then subscribes to the view
 * model's LiveData in initViewModel, and requests a fetch only when no profile is held yet. Name,
 * notification and timezone edits all go through viewModel.updateProfile with a lambda that
 * mutates the profile and returns it, while the two time-format switches use dedicated setters.
 * The timezone picker opens as a separate screen through an activity-result launcher whose result
 * arrives in onTimezoneResult. The toolbar header is first filled from the session user and
 * replaced by the profile's names once bindProfile runs.
 */
package com.lornelix.core.ui.profile.view.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.ProfileBinding
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.profile.Brand
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.ProfileActivity
import app.util2.TimeZones
import app.imagecache.OnceValue
import com.lornelix.core.util.event.SelectEvent
import app.navigation.event.SelectNavigationEvent
import app.profile.home.directions.ProfileFragmentDirections
import app.navigation2.NavigatorKt.navigateWithLauncher
import com.lornelix.core.widget.ResponderWidget
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime

class ProfileFragment :
    BindingFragment<ProfileBinding>(ProfileBinding::inflate) {

    /**
     * Scoped to the host activity, so the same instance and its profile are shared with the other
     * fragments reached from this screen.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * Opens the drawer only when the host is a ProfileActivity; in any other host the click does
     * nothing.
     */
    private val toolbarListener = object : EenToolbar.Listener {
        override fun onNavigationIconClick() {
            (getActivity() as? ProfileActivity)?.openDrawer()
        }
    }

    /**
     * Activity-result launchers must be registered while the fragment is being created, which is
     * why this is a property initializer rather than being set up inside openTimezonePicker.
     */
    var selectTimezoneResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTimezoneResult(it)
    }

    companion object {
        /**
         * Sent with the timezone picker request and checked again in onTimezoneResult, which
         * ignores results that carry any other number.
         */
        const val FIRST_STEP_SEQUENCE_NUMBER = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewModel()

        // When the view is recreated with a profile already loaded, the observer added in
        // initViewModel receives the current value and rebinds it, so no second fetch is made.
        if (viewModel.profile.value == null)
            viewModel.fetchProfile()
    }

    /**
     * Null names are shown as empty strings, so a profile with only lastName "Lee" gives the
     * header " Lee". A null notifyRule leaves both notification switches off. Brand support rows
     * are refreshed only if the view model already holds a brand.
     */
    private fun bindProfile(profile: Profile) {
        binding.emailRow.setSubHeader(profile.email)
        binding.alternateEmailRow.setSubHeader(profile.alternateEmail)
        binding.firstNameRow.setValue(
            profile.firstName ?: "")
        binding.lastNameRow.setValue(profile.lastName ?: "")

        binding.timeZoneRow.value = profile.timezone
        binding.supportPinRow.value = profile.supportPin

        binding.toolbar.setHeaderText("${profile.firstName ?: ""} ${profile.lastName ?: ""}")

        // A switch is on only when the rule list contains that exact token.
        binding.emailNotificationRow.isChecked =
             profile.notifyRule?.contains("one-email-0") == true
        binding.pushNotificationRow.isChecked =
             profile.notifyRule?.contains("one-push-0") == true

        // The row shows 24-hour time, so it is checked when showTimeInFormatAMPM is false.
        binding.hoursInFormat24Row.isChecked = profile.showTimeInFormatAMPM.not()
        binding.millisecondsDisplayRow.isChecked = profile.showTimeInMilliseconds

        viewModel.brand?.let {
            updateBrandSupport(it)
        }
    }

    private fun initView() {
        val session = SessionManager.user
        val firstName = session?.firstName
        val lastName = session?.lastName

        val profileActivity = getActivity() as? ProfileActivity
        with(binding) {
            toolbar.setListener(toolbarListener)
            toolbar.setHeaderText("$firstName $lastName")

            // Only an isMaster value converting to 1 counts as master; a missing session or any
            // other value is treated as a regular user.
            val isMaster = session?.isMaster?.toInt() == 1
            if (isMaster) {
                accountSettingsSection.isVisible = false
                sharingRow.isVisible = false
            }
            sharingRow.setOnClickListener(::openShareCamera)
            responderActiveRow.setOnClickListener(::confirmFirstResponders)

            // change email
            emailRow.setOnClickListener(::openEmailEdit)
            alternateEmailRow.setOnClickListener(::openAlternateEmail)
            // The validator accepts only non-blank text.
            firstNameRow.setValidate { it.isNotBlank() }
            firstNameRow.setListener(object : EenTextField.Listener {
                override fun onValueChanged(text: String) {
                    // The lambda mutates the profile it receives as its receiver and returns that
                    // same profile as its last expression.
                    viewModel.updateProfile {
                        this.firstName = text
                        this
                    }
                }
            })
            lastNameRow.setValidate { it.isNotBlank() }
            lastNameRow.setListener(object : EenTextField.Listener {
                override fun onValueChanged(text: String) {
                    viewModel.updateProfile {
                        this.lastName = text
                        this
                    }
                }
            })

            passwordRow.setOnClickListener(::openPasswordRules)
            loginRow.setOnClickListener(::openAbout)
            deviceSettingsRow.setOnClickListener(::openPrivacyPolicy)
            previewRow.setOnClickListener(::openFaq)
            supportPinRow.setOnClickListener(::openSupportPin)
            callSupportRow.setOnClickListener { onCallSupportClick(profileActivity, it) }
            emailSupportRow.setOnClickListener { onActivityNavClick(profileActivity, it) }
            notifyOnAlertRow.setOnClickListener(::openTerms)
            emailNotificationRow.setOnClickListener(::toggleEmailNotify)
            pushNotificationRow.setOnClickListener(::togglePushNotify)
            timeZoneRow.setOnClickListener { openTimezonePicker(profileActivity, it) }
            hoursInFormat24Row.setOnClickListener(::toggleTimeFormat)
            millisecondsDisplayRow.setOnClickListener(::toggleMilliseconds)
            logoutRow.setOnClickListener(::confirmLogout)

            // The current year is built into the format string itself, and the two %s slots take
            // the app name and the fixed version text.
            appVersionRow.text = String.format(
                "©${DateTime.now().year}. %s %s",
                getString(R.string.app_name),
                "8.1.4"
            )
        }
    }

    private fun initViewModel() {
        viewModel.profile.observe(viewLifecycleOwner, ::bindProfile)
        viewModel.message.observe(viewLifecycleOwner, ::showToastMessage)
        viewModel.status.observe(viewLifecycleOwner, ::updateLoadingState)
        viewModel.updateFirstResponder.observe(viewLifecycleOwner, ::onResponderWidgetChanged)
        viewModel.account.observe(viewLifecycleOwner, ::updateResponderSection)
    }

    // clicks
    private fun openEmailEdit(view: View) {
        // With no profile loaded the click returns without navigating.
        val email = viewModel.profile.value?.email ?: return

        findNavController().navigate(ProfileFragmentDirections.companion.actionChangeEmailFragment(email))
    }

    private fun openAlternateEmail(view: View) {
        // A missing alternate email is passed on as an empty string.
        val email = viewModel.profile.value?.alternateEmail ?: ""

        findNavController().navigate(ProfileFragmentDirections.companion.actionAlternateEmailFragment(email))
    }

    private fun openPasswordRules(view: View) {
        // Password rules come from the account data and are passed as null when none is loaded.
        findNavController().navigate(
            ProfileFragmentDirections.companion.actionPasswordFragment(
                viewModel.account.value?.passwordRules ?: null
            )
        )
    }

    private fun openAbout(view: View) {
        findNavController().navigate(ProfileFragmentDirections.companion.actionSecurityFragment())
    }

    private fun openPrivacyPolicy(view: View) {
        findNavController().navigate(ProfileFragmentDirections.companion.actionDeviceSettingsFragment())
    }

    private fun openFaq(view: View) {
        findNavController().navigate(ProfileFragmentDirections.companion.actionPreviewFragment())
    }

    private fun openTerms(view: View) {
        findNavController().navigate(ProfileFragmentDirections.companion.actionProfileNotifyFragment())
    }

    private fun openShareCamera(view: View) {
        // Navigates by destination id with no arguments, unlike the other rows, which use
        // generated directions.
        findNavController().navigate(R.id.shareCameraFragment)
    }

    private fun openSupportPin(view: View) {
        findNavController().navigate(ProfileFragmentDirections.companion.actionSupportPinFragment(viewModel.profile.value?.supportPin))
    }

    private fun confirmLogout(view: View) {
        // Logout is wired to the negative button labelled Yes; the positive button labelled No
        // only closes the dialog.
        EenAlertDialog.Builder(view.context)
            .body(R.string.LogoutConfirmation)
            .negativeButton(R.string.Yes) { -> viewModel.logout(view.context) }
            .positiveButton(R.string.No)
            .show()
    }

    private fun confirmFirstResponders(view: View) {
        // The current switch state picks both the question and the value sent: checked asks to
        // disable and sends false, unchecked asks to activate and sends true. The switch itself is
        // set only in updateResponderSection, from account data.
        val del = binding.responderActiveRow.isChecked
        val message = if (del) {
            R.string.DisableFirstRespondersConfirmation
        } else {
            R.string.ActivateFirstRespondersConfirmation
        }

        EenAlertDialog.Builder(view.context)
            .body(message)
            .negativeButton(R.string.Yes) { -> viewModel.updateFirstResponders(!del) }
            .positiveButton(R.string.No)
            .show()
    }

    private fun toggleEmailNotify(view: View) {
        // The switch is flipped before the profile update. A null rule list is created first, so
        // turning the switch on with rules ["one-push-0"] gives ["one-push-0", "one-email-0"], and
        // turning it off removes the first matching entry.
        var isChecked = !binding.emailNotificationRow.isChecked
        binding.emailNotificationRow.isChecked = isChecked
        viewModel.updateProfile {
            if (this.notifyRule == null)
                this.notifyRule = arrayListOf()

            if (isChecked) {
                this.notifyRule?.add("one-email-0")
            } else {
                this.notifyRule?.remove("one-email-0")
            }

            this
        }
    }

    private fun togglePushNotify(view: View) {
        // Same flow as toggleEmailNotify, for the push token.
        var isChecked = !binding.pushNotificationRow.isChecked
        binding.pushNotificationRow.isChecked = isChecked
        viewModel.updateProfile {
            if (this.notifyRule == null)
                this.notifyRule = arrayListOf()

            if (isChecked) {
                this.notifyRule?.add("one-push-0")
            } else {
                this.notifyRule?.remove("one-push-0")
            }

            this
        }
    }

    private fun toggleTimeFormat(view: View) {
        // The view model receives the inverse, so checking the 24-hour row calls
        // setAMPMTimeFormat(false).
        var isChecked = !binding.hoursInFormat24Row.isChecked

        binding.hoursInFormat24Row.isChecked = isChecked
        viewModel.setAMPMTimeFormat(isChecked.not())
    }

    private fun toggleMilliseconds(view: View) {
        // Unlike the time-format row, the checked state is passed through unchanged.
        var isChecked = !binding.millisecondsDisplayRow.isChecked

        binding.millisecondsDisplayRow.isChecked = isChecked
        viewModel.setMillisecondsTimeFormat(isChecked)
    }


    /**
     * The preselected index defaults to 0 when the profile has no timezone. If the timezone is not
     * in the list, indexOfFirst yields -1 and that value is passed on as is. The same list is
     * given for both list arguments, and nothing opens unless the host is a ProfileActivity.
     */
    private fun openTimezonePicker(profileActivity: ProfileActivity?, view: View) {
        val profile = viewModel.profile.value
        val currentTimezone = profile?.timezone
        var current = 0

        if (currentTimezone != null)
            current = TimeZones.INSTANCE.getTimeZones().indexOfFirst { it == currentTimezone }

        val selectTimezoneDirections = SelectNavigationEvent.SelectEnter(
            getString(R.string.TimeZone),
            TimeZones.INSTANCE.getTimeZones(),
            TimeZones.INSTANCE.getTimeZones(),
            current,
            FIRST_STEP_SEQUENCE_NUMBER
        )
        if (profileActivity == null) return
        navigateWithLauncher(selectTimezoneDirections, profileActivity, selectTimezoneResultLauncher)
    }

    /**
     * Ignores a result with no data, with a "data_key" extra that is not a SelectEvent, or with
     * another sequence number; otherwise the selected item becomes the profile timezone.
     */
    private fun onTimezoneResult(result: ActivityResult) {
        (result.data?.getSerializableExtra("data_key") as? SelectEvent)?.let { event ->
            if (event.sequenceNumber != FIRST_STEP_SEQUENCE_NUMBER)
                return

            viewModel.updateProfile {
                this.timezone = event.selectedItem
                this
            }
        }
    }

    /**
     * Both support rows hand off to the host activity and do nothing outside a ProfileActivity.
     */
    private fun onActivityNavClick(profileActivity: ProfileActivity?, view: View) {
        profileActivity?.let {
            it.sendEmailSupport()
        }
    }

    private fun onCallSupportClick(profileActivity: ProfileActivity?, view: View) {
        profileActivity?.checkPhoneCallPermission()
    }

    /**
     * Returns early when take() yields null or the fragment has no activity; otherwise the
     * responder widget is refreshed.
     */
    private fun onResponderWidgetChanged(event: OnceValue<Unit>) {
        event.take() ?: return
        val activity = activity ?: return
        ResponderWidget.update(activity)
    }

    /**
     * The taken value is used as a string resource id for the toast text.
     */
    private fun showToastMessage(event: OnceValue<Int>) {
        val number = event.take() ?: return
        Toast.makeText(activity, number, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only LOADING shows the progress bar; every other status hides it.
     */
    private fun updateLoadingState(status: ProfileViewModel.Status) {
        if (status == ProfileViewModel.Status.LOADING)
            binding.progressBar.show()
        else
            binding.progressBar.hide()
    }

    /**
     * The responder rows are visible only when the account has at least one responder camera, and
     * the switch is on only when responderActive is exactly true.
     */
    private fun updateResponderSection(response: AccountResponse) {
        val responder = response.responderCameras?.isNotEmpty() == true
        binding.responderSection.isVisible = responder
        binding.responderActiveRow.isVisible = responder
        binding.responderActiveRow.isChecked = response.responderActive == true
    }

    /**
     * The chosen phone and email are stored on the shared view model. Each support row is hidden
     * when its value is null or empty, so a brand without a phone number hides the call row. Only
     * non-master accounts get the reseller headers.
     */
    private fun updateBrandSupport(brand: Brand) {
        // master accounts use the default support contacts, others the brand's
        val session = SessionManager.user
        val isMaster = session?.isMaster?.toInt() == 1

        if (isMaster) {
            viewModel.supportPhone = getString(R.string.support_phone)
            viewModel.supportEmail = getString(R.string.support_email)
        } else {
            viewModel.supportPhone = brand.brandSupportPhone
            viewModel.supportEmail = brand.brandSupportEmail
            binding.callSupportRow.setHeader(getString(R.string.CallResellers))
            binding.emailSupportRow.setHeader(getString(R.string.ContactResellers))
        }

        binding.callSupportRow.isVisible = viewModel.supportPhone.isNullOrEmpty().not()
        binding.emailSupportRow.isVisible = viewModel.supportEmail.isNullOrEmpty().not()
    }
}
