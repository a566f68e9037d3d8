package com.lornelix.core.ui.profile.view.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornelix.core.databinding.FragmentNotifyBinding

/**
 * Lets FragmentNotifyBinding.inflate be passed where a three-argument inflater function is
 * expected.
 */
object NotifyBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotifyBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentNotifyBinding {
        return FragmentNotifyBinding.inflate(inflater, viewGroup, attachToParent)
    }
}
