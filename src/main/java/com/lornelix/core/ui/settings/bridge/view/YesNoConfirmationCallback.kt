/*
 * Wraps a no-argument callback and forwards invoke to it through Kotlin delegation.
 */
package com.lornelix.core.ui.settings.bridge.view

class YesNoConfirmationCallback(
    private val callback: () -> Unit
) : () -> Unit by callback
