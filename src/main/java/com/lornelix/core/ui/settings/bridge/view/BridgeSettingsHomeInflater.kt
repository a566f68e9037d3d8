/*
 * Singleton function object that builds the bridge settings home binding, usable wherever a
 * three-argument inflater function is expected.
 */
package com.lornelix.core.ui.settings.bridge.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BridgeSettingsHomeBinding

object BridgeSettingsHomeInflater : (LayoutInflater, ViewGroup?, Boolean) -> BridgeSettingsHomeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): BridgeSettingsHomeBinding {
        // The attach flag decides whether the inflated root is added to parent.
        return BridgeSettingsHomeBinding.inflate(inflater, parent, attach)
    }
}
