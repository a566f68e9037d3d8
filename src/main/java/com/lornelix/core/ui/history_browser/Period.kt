package com.lornelix.core.ui.history_browser

import org.joda.time.DateTime

/** One cell of the history browser's timeline: the span [startTime] to [endTime]. */
data class Period(val id: String, val startTime: DateTime, val endTime: DateTime)
