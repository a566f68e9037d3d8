package lib.shared.talkdown.state

/** Why a talkdown session was disconnected. */
sealed class TalkdownReason {
    /** The session ended on the camera's side. */
    object Ended : TalkdownReason()
    /** The session was closed from this side. */
    object Closed : TalkdownReason()
    /** The connection failed; [detail] tells whether it may be retried. */
    class Failure(private val detail: FailureDetail) : TalkdownReason() {
        fun detail(): FailureDetail = detail
    }
}
