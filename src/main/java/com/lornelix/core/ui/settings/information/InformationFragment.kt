/*
 * Shows the items from the navigation argument's data in a recycler list, and navigates up when
 * the toolbar's back is pressed.
 */
package com.lornelix.core.ui.settings.information

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import app.ui.binding.InformationBinding
import com.lornelix.core.ui.BindingFragment
import app.util2.DimensionUtils
import ui.settings.information.InformationFragmentArgs
import app.ui.stickyheader.SpacingItemDecoration

/**
 * Fragment showing a list of information items.
 */
class InformationFragment : BindingFragment<InformationBinding>(InformationBinding::inflate),
    EenToolbar.Listener {

    private val args: InformationFragmentArgs by navArgs()

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)

        // The adapter is built from args.data.items each time the view is created.
        val adapter = InformationAdapter(args.data.items)
        with(binding.recycler) {
            setAdapter(adapter)
            // The fourth spacing value is 2 dp converted to pixels by dpToPx; the other three are
            // zero.
            addItemDecoration(SpacingItemDecoration(0, 0, 0, DimensionUtils.dpToPx(2)))
        }
    }
}
