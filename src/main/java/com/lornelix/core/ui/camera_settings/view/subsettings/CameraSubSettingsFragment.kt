/*
 * Shows the sub-settings of one camera settings item as a scrolling list. When the view is
 * created, the navigation argument is cast to a sub-settings item and the layout is inflated into
 * rootView. The toolbar then gets a back listener and the item's title, and the adapter is built
 * and filled. initDetailsAdapter must run before setAdapterData, because setAdapterData writes
 * into the lateinit adapter.
 */
package com.lornelix.core.ui.camera_settings.view.subsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.mobotix.android.R.id as Ids
import app.camera.settings.sub.CameraSubSettingsFragmentArgs
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R

class CameraSubSettingsFragment : BaseCameraSettingsFragment() {

    companion object {
        const val TAG = "SubSettingsFragment"
    }

    private lateinit var settingItem: CameraSettingsItem.SubSettingsItem
    private lateinit var adapter: CameraSubSettingsAdapter

    private val args: CameraSubSettingsFragmentArgs by navArgs()
    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            // The toolbar's back button is forwarded to the activity's back handling, and nothing
            // happens if the fragment is detached.
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws ClassCastException if the argument is any other kind of settings item.
        settingItem = args.settingItem as CameraSettingsItem.SubSettingsItem

        rootView = inflater.inflate(R.layout.fragment_camera_sub_settings, container, false)
        // setup toolbar
        rootView.findViewById<EenToolbar>(Ids.toolbar).setListener(toolbarListener)
        // set titles
        rootView.findViewById<EenToolbar>(Ids.toolbar).run {
            setHeaderText(settingItem.title)
        }

        initDetailsAdapter()
        setAdapterData(settingItem.subSettings)

        return rootView
    }

    private fun initDetailsAdapter() {
        adapter = CameraSubSettingsAdapter()

        rootView.findViewById<RecyclerView>(Ids.recycler_sub_settings).adapter = adapter
        rootView.findViewById<RecyclerView>(Ids.recycler_sub_settings).layoutManager =
            LinearLayoutManager(context)
    }

    private fun setAdapterData(subSettings: Map<String, String?>) {
        // Entries with null values are dropped, so the non-null assertion below cannot fail. For
        // example, {"A" to "1", "B" to null} yields the single row ("A", "1").
        val list: List<CameraSubSettingObject> = subSettings.filterValues {
            it != null
        }.map { (key, value) ->
            CameraSubSettingObject(key, value!!)
        }

        // The list is cleared before the new rows are added, so repeated calls replace the rows
        // instead of adding to them. notifyDataSetChanged then redraws the whole list.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
