package com.lornelix.core.model.bridge

/**
 * One bridge setting being changed.
 */
abstract class BridgeSettingValue
