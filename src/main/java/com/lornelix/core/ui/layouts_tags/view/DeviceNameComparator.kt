/*
 * Orders devices by name in natural order, with any null name first.
 */
package com.lornelix.core.ui.layouts_tags.view

import com.lornelix.core.model.device.Device

class DeviceNameComparator : Comparator<Device> {
    override fun compare(a: Device, b: Device): Int {
        return compareValues(a.name, b.name)
    }
}
