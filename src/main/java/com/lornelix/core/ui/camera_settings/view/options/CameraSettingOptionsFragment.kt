/*
 * Shows the choices of one options-type camera setting as a list and applies the one the user
 * taps. onCreateView reads the setting from the navigation arguments, sets up the toolbar and
 * list, then fills the adapter with rows that mark the current value. Each tap comes back through
 * onOptionSelected, which either rewrites the composite's panes and navigates back, or stores the
 * new value and hands the setting to the view model.
 */
package com.lornelix.core.ui.camera_settings.view.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.mobotix.android.R.id as Ids
import h.d.a.c0.b.settings.options.CameraSettingOptionsAdapter
import h.d.a.c0.b.settings.options.OnSelectedOptionCallback
import h.d.a.c0.b.settings.options.OptionItem
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.camera.briderio.Pane
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import camera.settings.format.SettingValueConverter
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R

class CameraSettingOptionsFragment : BaseCameraSettingsFragment(), OnSelectedOptionCallback {


    companion object {
        const val TAG = "SettingOptionsFragment"
    }

    /**
     * Set from the navigation argument in onCreateView; the tap handler reads it too, so taps must
     * come after view creation.
     */
    private lateinit var settingItem: CameraSettingsItem.OptionsItem

    private lateinit var adapter: CameraSettingOptionsAdapter

    private val args: CameraSettingOptionsFragmentArgs by navArgs()

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    /**
     * The adapter gets this fragment as its callback, so taps on rows reach onOptionSelected; it
     * must run after rootView is assigned.
     */
    private fun initDetailsAdapter() {
        adapter = CameraSettingOptionsAdapter(this)
        val recycler = rootView.findViewById<RecyclerView>(Ids.recycler_setting_options)
        recycler.adapter = adapter

        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(context)
        val settingsRecycler = rootView.findViewById<RecyclerView>(Ids.recycler_setting_options)

        settingsRecycler.layoutManager = layoutManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument must be an OptionsItem, or this cast throws.
        settingItem = args.item as CameraSettingsItem.OptionsItem

        val rootView =
            inflater.inflate(R.layout.fragment_camera_setting_options, container, false)

        // Stored on the base class field, which initDetailsAdapter reads.
        this.rootView = rootView

        this.rootView.findViewById<EenToolbar>(Ids.toolbar)
            .setListener(toolbarListener)

        this.rootView.findViewById<EenToolbar>(Ids.toolbar)
            .apply {
                setHeaderText(settingItem.title)
            }

        initDetailsAdapter()

        setAdapterData(settingItem.options, SettingValueConverter.getCurrentValueString(
            settingItem.value))

        return this.rootView
    }

    override fun onOptionSelected(position: Int) {
        val item: String = settingItem.options[position].value

        // Composite values are parsed with toInt, so a non-numeric value throws
        // NumberFormatException.
        if (settingItem.isComposite) {
            settingItem.composite!!.panes = Pane.fillOrRemove(item.toInt(),
                settingItem.composite!!.panes!!)
            requireActivity().onBackPressed()
        } else {
            // Unlike the composite branch, this stays on the screen after storing the value.
            SettingValueConverter.setStringValue2(settingItem.value, item)
            viewModel.toggleItem(settingItem)
        }
    }

    private fun setAdapterData(
        options: Array<CameraSettingsItem.OptionEntry>,
        selectedOption: String,
    ) {
        // With option values "a" and "b" and a current value of "b", the rows are marked
        // unselected and selected.
        val data = options.map {
            OptionItem(
                it.label,
                it.isHeader,
                it.value == selectedOption
            )
        }

        // Clearing first replaces the list rather than appending to it.
        adapter.items.clear()
        adapter.items.addAll(data)

        adapter.notifyDataSetChanged()
    }
}
