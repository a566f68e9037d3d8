package lib.shared.talkdown.state

/** Kind of a talkdown connection failure. */
sealed class FailureDetail {
    /** Worth retrying at once. */
    object Retryable : FailureDetail()
    /** Expected to clear by itself (e.g. a network hiccup). */
    object Transient : FailureDetail()
    /** Cannot be recovered by retrying. */
    object Fatal : FailureDetail()
}
