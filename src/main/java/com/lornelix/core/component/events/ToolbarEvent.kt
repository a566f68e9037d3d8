package com.lornelix.core.component.events

/**
 * Toolbar events posted on the EventBus.
 */
sealed class ToolbarEvent {
    /** The toolbar's title area was tapped. */
    object TitleClick : ToolbarEvent()
}
