package com.lornelix.core.model

/**
 * One session cookie; toString gives the value of a Cookie request header ("name=value").
 */
data class Cookie(val name: String, val value: String) {
    override fun toString(): String = "$name=$value"
}
