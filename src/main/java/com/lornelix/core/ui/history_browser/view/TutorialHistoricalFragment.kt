package com.lornelix.core.ui.history_browser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.TimelineTutorialBinding

/** The history browser's tutorial shown over the historical view (layout fragment_timeline_tutorial). */
class TutorialHistoricalFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TimelineTutorialBinding.inflate(inflater, container, false).root
}
