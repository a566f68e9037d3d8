package com.lornelix.core.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/feedback: a message to support.
 */
data class FeedbackRequest(
    @SerializedName("subject")
    val title: String,
    @SerializedName("message")
    val message: String,
)
