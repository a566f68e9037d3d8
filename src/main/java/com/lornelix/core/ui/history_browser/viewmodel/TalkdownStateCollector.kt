/*
 * Passes each value collected from a flow to the view model's handleTalkdownEvent, suspending
 * until the model returns.
 */
package com.lornelix.core.ui.history_browser.viewmodel

import talkdown.client.core.events.TalkdownEvent
import kotlinx.coroutines.flow.FlowCollector

class TalkdownStateCollector<T>(private val model: HistoryBrowserViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a TalkdownEvent makes this cast throw ClassCastException.
        collectEvent(value as TalkdownEvent)
    }

    private suspend fun collectEvent(event: TalkdownEvent) {
        model.handleTalkdownEvent(event)
    }
}
