/*
 * Lists the alert options of one camera setting, with an extra "All" row at adapter position 0. It
 * builds the rows from the navigation argument and tracks the chosen option values in
 * pickedOptionsToSave as the adapter reports taps through onSelected. On each pause it posts the
 * result as a sticky EventBus event. onCreateView must set settingItem and the adapter before
 * setAdapterData fills them.
 */
package com.lornelix.core.ui.camera_settings.view.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.alerts.OptionsAdapterEntry
import app.camera.settings.alerts.SettingsItemData
import org.greenrobot.eventbus.EventBus

class CameraAlertEntryFragment :
    BaseCameraSettingsFragment(), OnSelectedOptionCallback {
    companion object {
        const val TAG = "AlertEntryFragment"
    }

    private lateinit var settingItem: CameraSettingsItem.CameraAlertEntry
    private val args: CameraAlertEntryFragmentArgs by navArgs()

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    private lateinit var adapter: CameraAlertEntryAdapter
    /**
     * Holds the option values to save, or only the "select-all-option" marker. It is seeded by
     * setAdapterData and edited by onSelected.
     */
    private val pickedOptionsToSave = mutableListOf<String>()

    private fun initDetailsAdapter() {
        adapter = CameraAlertEntryAdapter(this)
        rootView.findViewById<RecyclerView>(R.id.recycler_setting_options).adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recycler_setting_options).layoutManager = layoutManager
    }

    override fun onPause() {
        super.onPause()
        // Sticky posting keeps the last value for subscribers that register later. The event is
        // sent on every pause, not only when leaving through the back button.
        EventBus.getDefault().postSticky(
            SettingsItemData(
                settingItem.dataName,
                settingItem.keyName,
                pickedOptionsToSave,
                settingItem.selectedIndex
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        settingItem =
            args.settingItem as CameraSettingsItem.CameraAlertEntry
        rootView =
            inflater.inflate(R.layout.fragment_camera_setting_options, container, false)

        val toolbar = rootView.findViewById<EenToolbar>(R.id.toolbar)
        toolbar.setListener(toolbarListener)
        toolbar.setHeaderText(settingItem.dataName)

        // The adapter has to exist here because setAdapterData writes into its items.
        initDetailsAdapter()
        val options = settingItem.options
        val selectedOptions = settingItem.selectedOptions

        setAdapterData(options, selectedOptions ?: arrayOf())

        return rootView
    }


    /**
     * Adapter position n maps to options[n-1] because row 0 is "All"; checking position 3 adds
     * options[2].value. Checking All replaces the list with the marker alone, and unchecking All
     * empties it. With addAllAndRemoveSelected, unchecking one row expands the list to every
     * option except that one. For example, with options A, B and C, unchecking position 2 leaves
     * [A, C].
     */
    override fun onSelected(position: Int, isAdded: Boolean, addAllAndRemoveSelected: Boolean) {
        if (isAdded) {
            if (position == 0) {
                pickedOptionsToSave.clear()
                pickedOptionsToSave.add("select-all-option")
            } else
                pickedOptionsToSave.add(settingItem.options[position - 1].value)
        } else {
            if (position == 0) {
                pickedOptionsToSave.clear()
            } else {
                if (addAllAndRemoveSelected) {
                    pickedOptionsToSave.clear()
                    pickedOptionsToSave.addAll(settingItem.options.map { it.value })
                    pickedOptionsToSave.remove(settingItem.options[position - 1].value)
                } else
                    pickedOptionsToSave.remove(settingItem.options[position - 1].value)
            }
        }
    }

    private fun setAdapterData(
        options: Array<CameraSettingsItem.OptionEntry>,
        selectedOptions: Array<CameraSettingsItem.OptionEntry>
    ) {
        // Appends to the list without clearing it, so calling this twice would duplicate the
        // values.
        selectedOptions.forEach {
            pickedOptionsToSave.add(it.value)
        }

        // Capacity is the option count plus one for the "All" row.
        val data: MutableList<OptionsAdapterEntry> = ArrayList(options.size + 1)

        // All counts as enabled only when it is the sole selection and holds one of the two marker
        // values. So ["all"] checks every row, while ["all", X] does not.
        val isEnableAllByDefault =
            selectedOptions.size == 1 && (selectedOptions[0].value == "select-all-option" || selectedOptions[0].value == "all")

        data.add(
            OptionsAdapterEntry(
                "All",
                false,
                isEnableAllByDefault
            )
        )

        data.addAll(options.map {
            OptionsAdapterEntry(
                it.label,
                it.isHeader,
                isEnableAllByDefault ||
                        (selectedOptions.find { selectedOption ->
                            selectedOption.value == it.value
                        } != null)
            )
        })

        // Replaces the adapter contents wholesale, then refreshes the full list.
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.setAllSelected(isEnableAllByDefault)
        adapter.notifyDataSetChanged()
    }
}
