package com.lornelix.core.ui.layouts_tags.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.model.layout.FullLayout

/**
 * State of the layout settings screen: the layout being edited (kept across rotation) and
 * whether it still has to be fetched, is loading, or is ready to edit.
 */
class LayoutSettingsViewModel : ViewModel() {

    enum class UI_STATUS { FETCH, LOADING, READY }

    val uiStatus = MutableLiveData<UI_STATUS>()

    val layout = MutableLiveData<FullLayout>()
}
