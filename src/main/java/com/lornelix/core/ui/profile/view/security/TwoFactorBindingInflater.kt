package com.lornelix.core.ui.profile.view.security

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornelix.core.databinding.FragmentProfileTwoFactorAuthenticationBinding

/**
 * Delegates the function type to the generated inflate reference, so calls take inflater, optional
 * parent and attach flag.
 */
private object TwoFactorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileTwoFactorAuthenticationBinding by FragmentProfileTwoFactorAuthenticationBinding::inflate
