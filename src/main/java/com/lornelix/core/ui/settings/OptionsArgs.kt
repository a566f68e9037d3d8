package com.lornelix.core.ui.settings

import java.io.Serializable

/**
 * The argument of the options screen (actionOptionsFragment, key "data").
 */
class OptionsArgs : Serializable
