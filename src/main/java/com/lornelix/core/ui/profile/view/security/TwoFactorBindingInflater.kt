/*
 * Exposes TwoFactorAuthBinding.inflate as a function object by delegating its invoke to that
 * method reference.
 */
package com.lornelix.core.ui.profile.view.security

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TwoFactorAuthBinding

private object TwoFactorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TwoFactorAuthBinding by TwoFactorAuthBinding::inflate
