package com.lornelix.core.model

/**
 * A failed VMS request: its status code, a general message for the user, the server's detailed
 * message and, when known, the request method, URL and response body.
 */
class VMSError(
    val code: VMSErrorCode,
    val subcode: String,
    val generalMessage: String,
    val detailedMessage: String,
    val method: String? = null,
    val url: String? = null,
    val body: String? = null
) : Throwable(generalMessage) {

    override fun toString(): String =
        "VMSError(code=$code, subcode=$subcode, generalMessage=$generalMessage, " +
            "detailedMessage=$detailedMessage, method=$method, url=$url, body=$body)"
}
