package com.lornelix.core.model

/**
 * The HTTP status of a failed VMS request.
 */
sealed class VMSErrorCode(val code: Int) {
    class UnauthorizedErrorCode : VMSErrorCode(401)
    class ForbiddenErrorCode : VMSErrorCode(403)
    class InternalServerErrorCode : VMSErrorCode(500)
    /** Any other status. */
    class CustomErrorCode(code: Int) : VMSErrorCode(code)

    override fun toString(): String = code.toString()
}
