package com.lornelix.core.model.user

/**
 * What the user signs in with. Demo-account credentials are never stored.
 */
data class Credentials(
    val email: String,
    val password: String,
    val isDemoAccount: Boolean
)
