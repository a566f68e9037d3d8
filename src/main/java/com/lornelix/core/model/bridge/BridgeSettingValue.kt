package com.lornelix.core.model.bridge

/**
 * One bridge setting being changed. (Type only here; owned by area A2.)
 */
abstract class BridgeSettingValue
