package talkdown.client.core.events

import lib.shared.talkdown.state.TalkdownState

/** An event of the talkdown client: the session moved to [state]. */
class TalkdownEvent(val state: TalkdownState)
