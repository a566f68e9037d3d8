package com.lornelix.core.component.bridge_configurator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.component.bridge_configurator.model.LteResponse
import com.lornelix.core.component.bridge_configurator.model.Personality

/**
 * What the LTE screen loaded from the bridge: its configuration, the modem state and the usage
 * lines.
 */
class PersonalityViewModel : ViewModel() {
    val personality = MutableLiveData<Personality>()
    val lteResponse = MutableLiveData<LteResponse>()
    val logs = MutableLiveData<List<String>>()
}
