/*
 * Shows a bridge's status and opens its configuration screens, reboot and factory reset. When the
 * view is created, it builds a BridgeManager from the hosting BridgeConfiguratorActivity's
 * consoleManager, sends a "bridge_status" command on the io scheduler, and fills the info rows on
 * the main thread in updateStatus. Each row click swaps a sub-screen into fragmentContainerView
 * and pushes it on the back stack. Reboot and reset send raw JSON commands, but only after
 * confirmation dialogs. All subscriptions share one CompositeDisposable, which is cleared when the
 * view or the fragment is destroyed.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenButton
import com.lornelix.core.component.bridge_configurator.BridgeManager
import com.lornelix.core.component.bridge_configurator.model.BridgeStatus
import com.lornelix.core.component.row.EenTextRow
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MenuBridgeConfiguratorFragment : Fragment() {

    /**
     * Holds the status load and the reboot and reset requests. clear() disposes them but leaves
     * the container usable, so a later onViewCreated can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A new instance is created in every onViewCreated. The reboot and reset handlers are reached
     * only from view clicks, so it is always set before they use it.
     */
    private lateinit var bridgeManager: BridgeManager

    /**
     * Stays null until the first status reply arrives. The diagnostics screen gets whatever value
     * it holds at click time, including null.
     */
    private var bridgeSerialNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_menu_bridge_configurator,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires this fragment to be hosted by BridgeConfiguratorActivity; under any
        // other activity it throws ClassCastException.
        bridgeManager = BridgeManager(consoleManager = (activity as BridgeConfiguratorActivity).consoleManager)
        // The command runs on the io scheduler and results come back on the main thread, because
        // updateStatus touches views. Errors go to ignoreError, so the rows keep the values from
        // the layout.
        compositeDisposable.add(
            bridgeManager.command("bridge_status", BridgeStatus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateStatus, ::ignoreError)
        )

        // Each row opens one sub-screen through the same replace-and-back-stack pattern.
        requireView().findViewById<EenTextRow>(R.id.wanRowBridge).setOnClickListener(::showWanConfigurator)
        requireView().findViewById<EenTextRow>(R.id.camLanRowBridge).setOnClickListener(::showCamLanConfigurator)


        requireView().findViewById<EenTextRow>(R.id.wifiRowBridge).setOnClickListener(::showWifiConfigurator)
        requireView().findViewById<EenTextRow>(R.id.lteRowBridge).setOnClickListener(::showLteConfigurator)
        requireView().findViewById<EenTextRow>(R.id.changePasswordRowBridge).setOnClickListener(::showChangePasswordConfigurator)
        requireView().findViewById<EenTextRow>(R.id.diagnosticsRowBridge).setOnClickListener(::showDiagnosticsConfigurator)
        // The two button headers are set here from string resources, before their click listeners
        // are attached.
        requireView().findViewById<EenButton>(R.id.rebootButton).setHeader(getString(R.string.BridgeReboot))
        requireView().findViewById<EenButton>(R.id.eraseAllDataButton).setHeader(getString(R.string.BridgeEraseAllData))
        requireView().findViewById<EenButton>(R.id.rebootButton).setOnClickListener(::showRebootConfirmation)
        requireView().findViewById<EenButton>(R.id.eraseAllDataButton).setOnClickListener(::showEraseAllDataConfirmation)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A sub-screen replaces this view; onViewCreated loads the status again on the way back.
        compositeDisposable.clear()
    }


    /**
     * Fills the info rows from one status reply. personality is read with !! first, so a reply
     * without it throws before any row or bridgeSerialNumber changes.
     */
    private fun updateStatus(response: BridgeStatus) {
        // The serial number is kept so it can be passed to the diagnostics screen, in addition to
        // being shown in serialRowBridge.
        bridgeSerialNumber = response.personality!!.serialNumber
        requireView().findViewById<EenTextRow>(R.id.esnRowBridge).setSubHeader(response.esn)
        requireView().findViewById<EenTextRow>(R.id.attachIdRowBridge).setSubHeader(response.activationCode)
        // Surrounding whitespace is trimmed from the version before it is shown, e.g. " 3.1\n"
        // becomes "3.1". A null version passes null through.
        requireView().findViewById<EenTextRow>(R.id.versionRowBridge).setSubHeader(response.version?.trim())
        requireView().findViewById<EenTextRow>(R.id.modelRowBridge).setSubHeader(response.personality!!.hardwareRev)
        requireView().findViewById<EenTextRow>(R.id.stateRowBridge).setSubHeader(response.state)
        requireView().findViewById<EenTextRow>(R.id.routingRowBridge).setSubHeader(response.route)
        requireView().findViewById<EenTextRow>(R.id.serialRowBridge).setSubHeader(response.personality!!.serialNumber)
        requireView().findViewById<EenTextRow>(R.id.guidRowBridge).setSubHeader(response.personality!!.id)

        // The Wi-Fi and LTE rows stay only for a bridge that has those interfaces.
        requireView().findViewById<EenTextRow>(R.id.wifiRowBridge).visibility =
            if (response.personality?.network?.wlan0 == null) View.GONE else View.VISIBLE
        requireView().findViewById<EenTextRow>(R.id.lteRowBridge).visibility =
            if (response.personality?.network?.wwan0 == null) View.GONE else View.VISIBLE

    }

    // Errors while loading the bridge status are ignored.
    private fun ignoreError(throwable: Throwable) {

    }

    /**
     * replace, unlike add, destroys this fragment's view, so onDestroyView disposes the status
     * subscription. Popping back recreates the view, and onViewCreated loads the status again.
     */
    private fun showWanConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, WanBridgeConfiguratorFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun showCamLanConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, CamLanBridgeConfiguratorFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun showWifiConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, WifiBridgeConfiguratorFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun showLteConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, LteBridgeConfiguratorFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun showChangePasswordConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, ChangePasswordBridgeConfiguratorFragment())
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Passes the serial number captured by updateStatus. If the row is tapped before the status
     * reply arrives, the diagnostics screen receives null.
     */
    private fun showDiagnosticsConfigurator(view: View) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, DiagnosticsBridgeConfiguratorFragment(bridgeSerialNumber))
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Yes is wired to the dialog's negative button and No to its positive one, so confirming means
     * pressing the negative slot. On Yes, the progress overlay is shown and the reboot command is
     * sent. When the request ends, either callback hides the overlay, shows a toast and pops the
     * back stack.
     */
    private fun showRebootConfirmation(view: View) {
        EenAlertDialog.Builder(view.context)
            .body(R.string.RebootConfirmation)
            .negativeButton(R.string.Yes) { ->
                requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
                // The request is added to compositeDisposable. If the view is destroyed first, the
                // subscription is disposed and neither callback runs its requireView call.
                compositeDisposable.add(
                    bridgeManager.request("{\"cmd\": \"reboot\"}")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                            Toast.makeText(activity, getString(R.string.RebootSuccess), Toast.LENGTH_LONG).show()
                            activity?.supportFragmentManager?.popBackStack()
                        },
                            {
                                requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                                Toast.makeText(activity, getString(R.string.RebootSuccess), Toast.LENGTH_LONG).show()
                                activity?.supportFragmentManager?.popBackStack()
                            })
                )
            }
            .positiveButton(R.string.No)
            .show()
    }

    /**
     * Factory reset needs two dialogs. The first is a Yes/No prompt laid out like the reboot one.
     * The second has a text field where the typed text must equal ERASE exactly, with no trimming
     * or case folding, before factoryReset runs. Any other input, such as "erase" or "ERASE ",
     * keeps the dialog open and shows an error.
     */
    private fun showEraseAllDataConfirmation(view: View) {
        EenAlertDialog.Builder(view.context)
            .body(R.string.FactoryResetConfirmation)
            .negativeButton(R.string.Yes) { ->
            EenAlertDialog.Builder(view.context)
                .textFieldHint(R.string.InputText)
                .title(R.string.Confirmation)
                .body(R.string.ERASEConfirm)
                .positiveButton(R.string.OK) { dialog, text ->
                    if (text == "ERASE") {
                        // Perform erase action
                        dialog.dismiss()
                        factoryReset()
                    } else {
                        // Display an error message for invalid input
                        dialog.showError(getString(R.string.InvalidWord))
                    }
                }
                .show()
            }
            .positiveButton(R.string.No)
            .show()
    }

    /**
     * Follows the reboot flow with the factory_reset command. The progress overlay is shown before
     * the request and hidden in both callbacks, which then show a toast and pop the back stack.
     */
    private fun factoryReset() {
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
        // subscribeOn keeps the request off the main thread. observeOn is needed because both
        // callbacks change views and show toasts.
        compositeDisposable.add(
            bridgeManager.request("{\"cmd\": \"factory_reset\"}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                    Toast.makeText(activity, getString(R.string.FactoryResetSuccess), Toast.LENGTH_LONG).show()
                    activity?.supportFragmentManager?.popBackStack()
                },
                    {
                        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                        Toast.makeText(activity, getString(R.string.FactoryResetSuccess), Toast.LENGTH_LONG).show()
                        activity?.supportFragmentManager?.popBackStack()
                    }
                )
        )
    }


}
