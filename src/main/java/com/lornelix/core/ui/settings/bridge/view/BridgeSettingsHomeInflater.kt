package com.lornelix.core.ui.settings.bridge.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornelix.core.databinding.FragmentBridgeSettingsHomeBinding

/**
 * Stateless singleton matching the binding's inflate signature, so it can be passed as a function
 * value.
 */
object BridgeSettingsHomeInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBridgeSettingsHomeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentBridgeSettingsHomeBinding {
        return FragmentBridgeSettingsHomeBinding.inflate(inflater, parent, attach)
    }
}
