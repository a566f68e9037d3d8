package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import app.inputdialog.InputDialog
import com.lornelix.core.component.bridge_configurator.BridgeManager
import com.lornelix.core.component.bridge_configurator.model.BridgeResponse
import com.lornelix.core.component.bridge_configurator.model.LteResponse
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.core.component.bridge_configurator.viewmodel.PersonalityViewModel
import com.lornelix.mobotix.android.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LteBridgeConfiguratorFragment : Fragment(), EenToolbar.Listener {

    private val viewModel: PersonalityViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    private lateinit var bridgeManager: BridgeManager

    /**
     * Method that is executed when [view] is created
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_lte_bridge_configurator, container, false)
    }

    /**
     * Method that is executed after the [view] creation
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BridgeConfiguratorActivity).let {
            // The cast throws unless the host is BridgeConfiguratorActivity. bridgeManager must be
            // set here, before fetchData and any click uses it.
            bridgeManager = BridgeManager(consoleManager = it.consoleManager)
        }
        view.findViewById<EenToolbar>(R.id.toolbar).setListener(this)
        view.findViewById<EenToolbar>(R.id.toolbar).setTextButtonText(getString(R.string.Save))
        configureView()
        configureViewModel()
        // This runs after configureViewModel, so the observers are already attached when the
        // results arrive.
        fetchData()
    }

    /**
     * Method that is executed when the fragment is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are disposed so that no success or error callback runs after the
        // fragment is gone.
        compositeDisposable.clear()
    }

    /**
     * Method that is executed when the [view] is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * Method that is executed when the go back button is clicked
     */
    override fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Method to initialize [view]
     */
    private fun configureView() {
        requireView().findViewById<View>(R.id.modemRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.Modem)
        }
        requireView().findViewById<View>(R.id.errorRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.Error)
        }
        requireView().findViewById<View>(R.id.statusRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.Status)
        }
        requireView().findViewById<View>(R.id.apnRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.APN)
        }
        requireView().findViewById<View>(R.id.monthlyRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.MonthlyGB)
        }
        requireView().findViewById<View>(R.id.monthBeginsRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.MonthBegins)
        }
        requireView().findViewById<View>(R.id.throttleRowBridge).findViewById<TextView>(R.id.text_item_text_name).apply {
            text = getString(R.string.ThrottleTo)
        }
        requireView().findViewById<View>(R.id.apnRowBridge).setOnClickListener(::onApnClick)
        requireView().findViewById<View>(R.id.monthlyRowBridge).setOnClickListener(::onMonthlyGbClick)
        requireView().findViewById<View>(R.id.monthBeginsRowBridge).setOnClickListener(::onMonthBeginsClick)
        requireView().findViewById<View>(R.id.throttleRowBridge).setOnClickListener(::onThrottleClick)
        requireView().findViewById<MaterialButton>(R.id.disableLteMaterialButton).setOnClickListener(::onDisableLteClick)
        requireView().findViewById<MaterialButton>(R.id.resetModemMaterialButton).setOnClickListener(::onResetModemClick)
    }

    /**
     * Method to handle clicks on APN
     */
    private fun onApnClick(view: View) {
        // Rows are clickable before loading finishes. Until onDataLoaded sets personality, a tap
        // does nothing.
        val personality = viewModel.personality.value ?: return
        (activity as BridgeConfiguratorActivity).inputDialogView = InputDialog.show(
            activity = activity!!,
            label = getString(R.string.APN),
            value = personality.network?.wwan0?.apn
        ) { apn ->
            (activity as BridgeConfiguratorActivity).inputDialogView = null
            // This mutates the loaded object in place. The !! throws if wwan0 was absent when the
            // dialog was confirmed.
            personality.network!!.wwan0!!.apn = apn
            // Setting the same instance again still notifies observers, which redraws the rows
            // through showPersonality.
            viewModel.personality.value = personality
        }
    }

    /**
     * Method to handle clicks on Monthly GB (bwcap)
     */
    private fun onMonthlyGbClick(view: View) {
        val personality = viewModel.personality.value ?: return
        (activity as BridgeConfiguratorActivity).inputDialogView = InputDialog.show(
            activity = activity!!,
            label = getString(R.string.MonthlyGB),
            value = personality.network?.wwan0?.bwcap,
            numeric = true
        ) { bwcap ->
            (activity as BridgeConfiguratorActivity).inputDialogView = null
            // The carousel value is stored as entered. Range checks only happen at save time in
            // validatePersonality.
            personality.network!!.wwan0!!.bwcap = bwcap
            viewModel.personality.value = personality
        }
    }

    /**
     * Method to handle clicks on Month Begins (bwstart)
     */
    private fun onMonthBeginsClick(view: View) {
        val personality = viewModel.personality.value ?: return
        (activity as BridgeConfiguratorActivity).inputDialogView = InputDialog.show(
            activity = activity!!,
            label = getString(R.string.MonthBegins),
            value = personality.network?.wwan0?.bwstart,
            numeric = true
        ) { bwstart ->
            (activity as BridgeConfiguratorActivity).inputDialogView = null
            // As with bwcap, the day is checked only on save.
            personality.network!!.wwan0!!.bwstart = bwstart
            viewModel.personality.value = personality
        }
    }

    /**
     * Method to handle clicks on Throttle To (bwthrottle)
     */
    private fun onThrottleClick(view: View) {
        val personality = viewModel.personality.value ?: return
        (activity as BridgeConfiguratorActivity).inputDialogView = InputDialog.show(
            activity = activity!!,
            label = getString(R.string.ThrottleTo),
            value = personality.network?.wwan0?.bwthrottle,
            numeric = true
        ) { bwthrottle ->
            (activity as BridgeConfiguratorActivity).inputDialogView = null
            // As with bwcap, the value is checked only on save.
            personality.network!!.wwan0!!.bwthrottle = bwthrottle
            viewModel.personality.value = personality
        }
    }

    /**
     * Method that is executed when the right text button is clicked
     */
    override fun onTextButtonClick() {
        // Nothing is saved before loading has finished.
        val personality = viewModel.personality.value ?: return

        // Validate data
        validatePersonality()?.let { errorMessage ->
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            // let is inline, so this return leaves onTextButtonClick itself and nothing is sent.
            return // Exit if validation fails
        }

        // This sets cmd on the object held by the view model. The value stays there even if the
        // request later fails.
        personality.cmd = "set_personality"

        // Show progress bar
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE

        // Convert personality to JSON
        val json = Gson().toJson(personality)

        // Perform API call
        val disposable = bridgeManager.request(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSaveSuccess, ::onSaveError)

        // Keeping the disposable lets onDestroy cancel a save that is still in flight.
        compositeDisposable.add(disposable)
    }

    /**
     * Method to handle a successful save operation
     */
    private fun onSaveSuccess(response: BridgeResponse) {
        // Show success toast
        Toast.makeText(activity, getString(R.string.SettingsSaved), Toast.LENGTH_SHORT).show()

        // Navigate back to the previous fragment
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Method to handle a save operation error
     */
    private fun onSaveError(e: Throwable) {
        // Show error toast
        Toast.makeText(
            activity,
            getString(R.string.ErrorWhileSavingData),
            Toast.LENGTH_SHORT
        ).show()

        // Hide progress bar
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Method to validate Personality object fields
     * @return Error message if validation fails, otherwise null
     */
    private fun validatePersonality(): String? {
        val personality = viewModel.personality.value!!
        val wwan0 = personality.network?.wwan0

        // Validate APN
        if (wwan0?.apn.isNullOrBlank()) {
            return getString(R.string.InvalidAPN)
        }

        // Validate bwcap
        val bwcap = wwan0?.bwcap
        // matches needs the whole string to be digits, so "" and "2.5" fail. "1" is rejected and
        // "02" passes as 2.
        if (bwcap == null || !bwcap.matches(Regex("\\d+")) || bwcap.toInt() < 2) {
            return getString(R.string.InvalidMonthlyGB)
        }

        // Validate bwstart
        val bwstart = wwan0?.bwstart
        // Allowed days are 1 to 28, for example "28" passes and "29" fails. Every month has a day
        // with each of these numbers.
        if (bwstart == null || !bwstart.matches(Regex("\\d+")) || bwstart.toInt() !in 1..28) {
            return getString(R.string.InvalidMonthBegins)
        }

        // Validate bwthrottle
        val bwthrottle = wwan0?.bwthrottle
        // This uses the same digits-only rule and minimum of 2 as bwcap.
        if (bwthrottle == null || !bwthrottle.matches(Regex("\\d+")) || bwthrottle.toInt() < 2) {
            return getString(R.string.InvalidThrottleTo)
        }

        return null // All validations passed
    }

    /**
     * Method to configure the [viewModel]
     */
    private fun configureViewModel() {
        // Obtain data
        viewModel.lteResponse.observe(viewLifecycleOwner) {
            showLteInfo(it)
        }

        // Obtain data
        viewModel.logs.observe(viewLifecycleOwner) {
            showUsage(it)
        }

        // Obtain data
        viewModel.personality.observe(viewLifecycleOwner) {
            showPersonality(it)
        }
    }

    /**
     * Method to handle clicks on Reset modem button
     */
    private fun onResetModemClick(view: View) {
        EenAlertDialog.Builder(view.context)
            .body(R.string.ResetModemConfirmation)
            .negativeButton(R.string.Yes) { ->
                // Show progress bar
                requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
                // The reset sends a fixed command body instead of serializing personality.
                val disposable = bridgeManager.request("{\"cmd\": \"reset_lte\"}")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onResetSuccess, ::onResetError)
                compositeDisposable.add(disposable)
            }
            .positiveButton(R.string.No)
            .show()
    }

    private fun onResetSuccess(response: BridgeResponse) {
        // Show success toast
        Toast.makeText(activity, getString(R.string.ModemResetSuccess), Toast.LENGTH_SHORT).show()

        // Navigate back to the previous fragment
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onResetError(e: Throwable) {
        Toast.makeText(activity, getString(R.string.ModemResetError), Toast.LENGTH_SHORT).show()
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Method to handle clicks on Disable LTE button
     */
    private fun onDisableLteClick(view: View) {
        EenAlertDialog.Builder(view.context)
            .body(R.string.DisableLTEConfirmation)
            .negativeButton(R.string.Yes) { ->
                val personality = viewModel.personality.value ?: return@negativeButton
                personality.cmd = "set_personality"
                // This nulls wwan0 on the shared view model object while the JSON is built and
                // restores it afterwards. Gson leaves null fields out of the JSON by default, so
                // wwan0 is simply absent from the request.
                val wwan0 = personality.network?.wwan0
                personality.network?.wwan0 = null
                requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
                val json = Gson().toJson(personality)
                personality.network?.wwan0 = wwan0
                val disposable = bridgeManager.request(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ::onSaveSuccess,
                        ::onSaveError
                    )
                compositeDisposable.add(disposable)
            }
            .positiveButton(R.string.No)
            .show()
    }

    /**
     * Method to fetch the [Bridge] server data
     */
    private fun fetchData() {
        // Show progress bar
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE

        // Each command names its own response class. The usage list comes back as a raw List, and
        // its contents are cast in onDataLoaded.
        val sources = listOf(
            bridgeManager.command("get_personality", Personality::class.java),
            bridgeManager.command("get_lte", BridgeResponse::class.java),
            bridgeManager.command("get_lte_usage", List::class.java)
        )

        // The three requests run together and emit one list in the same order as sources. If any
        // one fails, the whole load fails and ignoreError runs, so none of the three view model
        // values is set.
        val disposable = Single.zip(sources) {
            it.asList()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDataLoaded, ::ignoreError)
        compositeDisposable.add(disposable)
    }

    /**
     * Method that is executed after the [Bridge] server data is loaded
     */
    private fun onDataLoaded(data: List<Any>) {
        // The indexes and casts depend on the order of the sources list. Reordering or adding a
        // source means changing these casts too.
        viewModel.personality.value = data[0] as Personality
        viewModel.lteResponse.value = (data[1] as BridgeResponse).lte
        // This cast is unchecked for the element type. A non-string element only fails later,
        // inside the try in showUsage, which then falls back to raw text.
        viewModel.logs.value = data[2] as List<String>
        // The progress bar is hidden here on success and in ignoreError on failure.
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Method that is executed after the [Bridge] server data is loaded
     */
    private fun showPersonality(personality: Personality) {
        // When wwan0 is null the four rows are not touched and keep whatever text they had before.
        if (personality.network?.wwan0 != null) {
            requireView().findViewById<View>(R.id.apnRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
                text = personality.network?.wwan0?.apn
            }
            requireView().findViewById<View>(R.id.monthlyRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
                text = "${personality.network?.wwan0?.bwcap} ${getString(R.string.GBMonthAvailable)}"
            }
            requireView().findViewById<View>(R.id.monthBeginsRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
                text = "${personality.network?.wwan0?.bwstart} ${getString(R.string.DayOfTheMonth)}"
            }
            requireView().findViewById<View>(R.id.throttleRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
                text = "${personality.network?.wwan0?.bwthrottle} ${getString(R.string.KbpsOnceDataLimit)}"
            }
        }
    }

    /**
     * Method that is executed after the [Bridge] server data is loaded
     */
    private fun showLteInfo(lteResponse: LteResponse) {
        requireView().findViewById<View>(R.id.modemRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
            text = lteResponse.modem
        }
        requireView().findViewById<View>(R.id.errorRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
            text = lteResponse.error
        }
        requireView().findViewById<View>(R.id.statusRowBridge).findViewById<TextView>(R.id.text_item_text_value).apply {
            text = lteResponse.status
        }
    }

    /**
     * Method that is executed after the [Bridge] server data is loaded
     */
    private fun showUsage(usageList: List<String>) {
        // If parsing throws partway through, some table cells may already be filled. The table is
        // hidden and the raw lines are shown instead.
        try {
            requireView().findViewById<View>(R.id.lteUsageTableLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.usageTextView).visibility = View.GONE
            fillLteUsageTable(usageList)
        } catch (e: Exception) {
            requireView().findViewById<View>(R.id.lteUsageTableLayout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.usageTextView).visibility = View.VISIBLE
            val builder = StringBuilder()
            // Each entry goes on its own line, so the fallback text keeps the original line
            // layout.
            usageList.forEach {
                builder.append("$it\n")
            }
            requireView().findViewById<TextView>(R.id.usageTextView).text = builder.toString()
        }
    }

    /**
     * This expects at least ten lines. Index 1 holds the headers, indexes 2, 4, 6 and 8 hold the
     * period labels, and indexes 3, 5, 7 and 9 hold the data rows. Header and data lines are split
     * on "|". Too few lines or cells throw IndexOutOfBoundsException, which showUsage catches.
     */
    private fun fillLteUsageTable(usageList: List<String>) {
        // Set table headers (line 1)
        val headers = usageList[1].split("|")
        requireView().findViewById<TextView>(R.id.title1TextView).text = headers[0].trim()
        requireView().findViewById<TextView>(R.id.title2TextView).text = headers[1].trim()
        requireView().findViewById<TextView>(R.id.title3TextView).text = headers[2].trim()
        requireView().findViewById<TextView>(R.id.title4TextView).text = headers[3].trim()
        requireView().findViewById<TextView>(R.id.title5TextView).text = headers[4].trim()

        // Set table rows (line 2, 3, 4, 5)
        val row1 = usageList[3].split("|")
        val row2 = usageList[5].split("|")
        val row3 = usageList[7].split("|")
        val row4 = usageList[9].split("|")

        // Set period text views (line 2,4,6,8)
        requireView().findViewById<TextView>(R.id.titleRow1TextView).text = usageList[2].trim()
        requireView().findViewById<TextView>(R.id.titleRow2TextView).text = usageList[4].trim()
        requireView().findViewById<TextView>(R.id.titleRow3TextView).text = usageList[6].trim()
        requireView().findViewById<TextView>(R.id.titleRow4TextView).text = usageList[8].trim()

        // Fill table with data (line 2)
        requireView().findViewById<TextView>(R.id.row11TextView).text = row1[0].trim()
        requireView().findViewById<TextView>(R.id.row12TextView).text = row1[1].trim()
        requireView().findViewById<TextView>(R.id.row13TextView).text = row1[2].trim()
        requireView().findViewById<TextView>(R.id.row14TextView).text = row1[3].trim()
        requireView().findViewById<TextView>(R.id.row15TextView).text = row1[4].trim()

        // Fill table with data (line 3)
        requireView().findViewById<TextView>(R.id.row21TextView).text = row2[0].trim()
        requireView().findViewById<TextView>(R.id.row22TextView).text = row2[1].trim()
        requireView().findViewById<TextView>(R.id.row23TextView).text = row2[2].trim()
        requireView().findViewById<TextView>(R.id.row24TextView).text = row2[3].trim()
        requireView().findViewById<TextView>(R.id.row25TextView).text = row2[4].trim()

        // Fill table with data (line 4)
        requireView().findViewById<TextView>(R.id.row31TextView).text = row3[0].trim()
        requireView().findViewById<TextView>(R.id.row32TextView).text = row3[1].trim()
        requireView().findViewById<TextView>(R.id.row33TextView).text = row3[2].trim()
        requireView().findViewById<TextView>(R.id.row34TextView).text = row3[3].trim()
        // Row 3 may carry only four cells. The fifth is then cleared so that text from an earlier
        // fill does not remain.
        if (row3.size > 4) {
            requireView().findViewById<TextView>(R.id.row35TextView).text = row3[4].trim()
        } else {
            requireView().findViewById<TextView>(R.id.row35TextView).text = ""
        }

        // Fill table with data (line 5)
        requireView().findViewById<TextView>(R.id.row41TextView).text = row4[0].trim()
        requireView().findViewById<TextView>(R.id.row42TextView).text = row4[1].trim()
        requireView().findViewById<TextView>(R.id.row43TextView).text = row4[2].trim()
        requireView().findViewById<TextView>(R.id.row44TextView).text = row4[3].trim()
        // Row 4 follows the same rule as row 3: with four cells the fifth is cleared.
        if (row4.size > 4) {
            requireView().findViewById<TextView>(R.id.row45TextView).text = row4[4].trim()
        } else {
            requireView().findViewById<TextView>(R.id.row45TextView).text = ""
        }
    }

    /**
     * Method that is executed when the server data cannot be loaded
     */
    private fun ignoreError(error: Throwable) {
        // The screen stays open: Reset modem needs none of the data, and the rows and Save do
        // nothing without it
        Toast.makeText(activity, getString(R.string.Error), Toast.LENGTH_SHORT).show()
        requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

}
