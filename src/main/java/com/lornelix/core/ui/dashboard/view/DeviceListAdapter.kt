package com.lornelix.core.ui.dashboard.view

import app.dashboard.adapter.DashboardAdapter
import app.dashboard.adapter.DashboardItem
import com.lornelix.core.model.device.AdapterItem

/**
 * The dashboard's device list. Row taps reach the screen through OnItemClickListener, one method
 * per kind of row.
 */
class DeviceListAdapter(
    listener: OnItemClickListener
) : DashboardAdapter(ClickRouter(listener)) {

    /** What the dashboard screen does for each kind of row. */
    interface OnItemClickListener {
        fun onAddCameraClicked()
        fun onAddBridgeClicked()
        fun onUnsupportedCameraClicked(item: DashboardItem.DeviceItem)
        fun onAvailableCameraClicked(item: DashboardItem.DeviceItem)
        fun onMultiCameraClicked(item: DashboardItem.MultiViewCameraItem)
        fun onViewportClicked(item: DashboardItem.ViewportItem)
        fun onCameraClicked(item: DashboardItem.CameraItem2)
        fun onBridgeClicked(item: DashboardItem.BridgeItem)
        fun onManagedSwitchClicked(item: DashboardItem.ManagedSwitchesItem)
    }

    /** Sends each row tap to the listener method of its kind. */
    private class ClickRouter(private val listener: OnItemClickListener) : ItemClickListener {
        override fun onItemClicked(item: DashboardItem) {
            when (item) {
                is DashboardItem.BridgeItem -> listener.onBridgeClicked(item)
                is DashboardItem.CameraItem2 -> listener.onCameraClicked(item)
                is DashboardItem.ViewportItem -> listener.onViewportClicked(item)
                is DashboardItem.MultiViewCameraItem -> listener.onMultiCameraClicked(item)
                is DashboardItem.ManagedSwitchesItem -> listener.onManagedSwitchClicked(item)
                // Device rows list unsupported cameras and cameras available to add.
                is DashboardItem.DeviceItem ->
                    if (item.device.isUnsupported() == 1) listener.onUnsupportedCameraClicked(item)
                    else listener.onAvailableCameraClicked(item)
                is DashboardItem.AddDeviceItem -> when (item.type) {
                    ItemType.ADD_BRIDGE -> listener.onAddBridgeClicked()
                    ItemType.ADD_CAMERA -> listener.onAddCameraClicked()
                    else -> {}
                }
                else -> {}
            }
        }
    }

    /** Shows a new list. */
    fun submitItems(newItems: List<DashboardItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Redraws the rows that show this device. */
    fun updateItem(item: AdapterItem) {
        items.forEachIndexed { index, row ->
            if (row.item === item) notifyItemChanged(index)
        }
    }
}
