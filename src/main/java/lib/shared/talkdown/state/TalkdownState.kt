package lib.shared.talkdown.state

/**
 * State of a talkdown (speaker) session: talking live, stopped by the user, failed to start,
 * or disconnected for a [TalkdownReason].
 */
sealed class TalkdownState {
    object Live : TalkdownState()
    object Stopped : TalkdownState()
    object Failed : TalkdownState()
    class Disconnected(private val reason: TalkdownReason) : TalkdownState() {
        fun reason(): TalkdownReason = reason
    }
}
