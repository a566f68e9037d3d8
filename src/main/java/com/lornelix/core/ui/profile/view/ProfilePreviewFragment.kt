/*
 * A profile screen whose only handler set here is the toolbar's back button, which pops the
 * navigation stack.
 */
package com.lornelix.core.ui.profile.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfilePreviewBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment

/** Preview video (the profile's preview row): its plugins, analytics and motion boxes switch rows. */
class ProfilePreviewFragment : BindingFragment<ProfilePreviewBinding>(ProfilePreviewBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only onBackClick is overridden, so the toolbar's other callbacks keep the listener's
        // defaults.
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }
        })
    }
}
