package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.inputdialog.log.IpAddressValidator
import com.google.gson.Gson
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.bridge_configurator.BridgeManager
import com.lornelix.core.component.bridge_configurator.model.BridgeResponse
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Common part of the configurator screens that edit the bridge's personality: loads it with
 * get_personality, lets the screen show and edit it, and saves it with set_personality.
 */
abstract class NetworkBridgeConfiguratorFragment(private val layoutId: Int) : Fragment(), EenToolbar.Listener {

    protected val compositeDisposable = CompositeDisposable()
    protected lateinit var bridgeManager: BridgeManager

    /** The loaded configuration; null until get_personality has answered. */
    protected var personality: Personality? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bridgeManager = BridgeManager(consoleManager = (activity as BridgeConfiguratorActivity).consoleManager)
        view.findViewById<EenToolbar>(R.id.toolbar).setListener(this)
        view.findViewById<EenToolbar>(R.id.toolbar).setTextButtonText(getString(R.string.Save))
        configureView(view)
        showProgress(true)
        compositeDisposable.add(
            bridgeManager.command("get_personality", Personality::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    personality = it
                    showProgress(false)
                    showPersonality(it)
                }, {
                    showProgress(false)
                    Toast.makeText(activity, getString(R.string.ErrorWhileSavingData), Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    /** Saves the edited configuration; nothing is sent before it has loaded or while it is invalid. */
    override fun onTextButtonClick() {
        val loaded = personality ?: return
        val error = applyChanges(loaded)
        if (error != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            return
        }
        loaded.cmd = "set_personality"
        save(Gson().toJson(loaded))
    }

    protected fun save(json: String) {
        showProgress(true)
        compositeDisposable.add(
            bridgeManager.request(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _: BridgeResponse ->
                    Toast.makeText(activity, getString(R.string.SettingsSaved), Toast.LENGTH_SHORT).show()
                    activity?.supportFragmentManager?.popBackStack()
                }, { e ->
                    showProgress(false)
                    // The bridge's own messages are shown translated when they are known ones.
                    Toast.makeText(
                        activity,
                        BridgeManager.localizeError(activity, e.message) ?: getString(R.string.ErrorWhileSavingData),
                        Toast.LENGTH_SHORT
                    ).show()
                })
        )
    }

    protected fun showProgress(show: Boolean) {
        view?.findViewById<FrameLayout>(R.id.progressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Sets up listeners before the data is loaded. */
    protected open fun configureView(view: View) {}

    /** Shows the loaded configuration. */
    protected abstract fun showPersonality(personality: Personality)

    /** Writes the screen's values into [personality]; returns an error message when they are invalid. */
    protected abstract fun applyChanges(personality: Personality): String?

    /**
     * Checks a static address: each field must be an IP address, address and netmask must make a
     * network, the address must be neither the network nor its broadcast address, and the gateway
     * (when given) must be another address of that network.
     */
    protected fun validateAddress(address: String, netmask: String, gateway: String?): String? {
        if (!isIp(address)) return getString(R.string.PleaseenteravalidIPaddress)
        if (!isIp(netmask)) return getString(R.string.Pleaseenteravalidnetmask)
        if (gateway != null && !isIp(gateway)) return getString(R.string.Pleaseenteravaliddefaultgateway)
        if (!IpAddressValidator.INSTANCE.isValidSubnet(address, netmask)) return getString(R.string.InvalidIPAddressNetmaskCombination)
        if (IpAddressValidator.INSTANCE.isNetworkAddress(address, netmask)) return getString(R.string.IPaddressissettotheaddressofthenetworkitself)
        if (IpAddressValidator.INSTANCE.isBroadcastAddress(address, netmask)) return getString(R.string.IPaddressissettothebroadcastaddressofthenetwork)
        if (gateway != null) {
            if (gateway == address) return getString(R.string.IPaddresssettothesameasthedefaultgateway)
            if (!IpAddressValidator.INSTANCE.isInSubnet(address, gateway, netmask)) return getString(R.string.Defaultgatewayisnotinthelocalnetwork)
        }
        return null
    }

    protected fun isIp(value: String): Boolean = Patterns.IP_ADDRESS.matcher(value).matches()
}
