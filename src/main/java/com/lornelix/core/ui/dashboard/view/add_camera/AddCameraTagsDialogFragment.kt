/*
 * Lets the user edit a list of tag strings passed in through navigation arguments, showing each
 * tag as a chip in a ChipGroup, followed by a text field and then a blank spacer. Pressing Done in
 * the field adds a chip for the typed text. The toolbar text button collects all tags and hands
 * them back to the previous back stack entry's saved state under tagsKey before navigating up.
 * Back navigation leaves without returning anything. The spacer is shared between onViewCreated,
 * initChipsUi and onTagEditorAction, and it is kept as the last child of the group.
 */
package com.lornelix.core.ui.dashboard.view.add_camera

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Space
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.FullscreenDialogFragment
import app.ui.binding.AddCameraTagsDialogBinding
import app.inputdialog.FilterChip
import com.lornelix.mobotix.android.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class AddCameraTagsDialogFragment : FullscreenDialogFragment<AddCameraTagsDialogBinding>(AddCameraTagsDialogBinding::inflate), EenToolbar.Listener {

    private val args: AddCameraTagsDialogFragmentArgs by navArgs()
    /**
     * Spacer that stays the last child of the group. Its height is also the fallback minimum
     * height for the input field.
     */
    private lateinit var emptyChipPlaceholder: View
    private lateinit var actualChips: Array<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        // Built before initChipsUi runs, because the input field reads this view's height.
        emptyChipPlaceholder = Space(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.setting_chip_placeholder_height),
            )
        }
        // The initial tag list shown as chips. saveChips does not read it; it reads the chip views
        // instead.
        actualChips = args.tags
        initChipsUi()
    }

    private fun initChipsUi() {
        // Set before any view is added, so every initial add also triggers a relayout of the root.
        binding.chips.setOnHierarchyChangeListener(ChildChangeListener(binding))
        // Add actual chips
        actualChips.forEach { chipText ->
            val context = context ?: return
            val chip = FilterChip(context, null, R.style.Widget_MaterialComponents_Chip_Filter).apply {
                text = chipText
                setOnCloseIconClickListener { view -> removeChip(binding, this, view) }
                setEnsureMinTouchTargetSize(false)
            }
            binding.chips.addView(chip)
        }

        // Add Visual modified EditText
        val chipInputField = EditText(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            hint = "add tag"
            gravity = Gravity.CENTER_VERTICAL
            imeOptions = EditorInfo.IME_ACTION_DONE
            this.setSingleLine(true)
            minWidth =
                resources.getDimensionPixelSize(R.dimen.setting_chip_add_field_width)
            layoutParams = ChipGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Takes the height of the first existing child, or the spacer's height when the group
            // is empty, so the field lines up with the chips.
            val height = binding.chips.getChildAt(0)?.height ?: emptyChipPlaceholder.height
            minHeight = height

            val padding = resources.getDimensionPixelSize(R.dimen.setting_chip_padding)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, chipTextSize)
            setOnEditorActionListener { view, actionId, event ->
                onTagEditorAction(binding, this@AddCameraTagsDialogFragment, view, actionId, event)
            }
        }
        binding.chips.addView(chipInputField)

        // Add fake placeholder chip to fill remaining space on this line
        binding.chips.addView(emptyChipPlaceholder)
    }

    /**
     * Builds the result from the current child views. Chip texts are trimmed, and the field's text
     * is included only if it is not blank, so typed text is kept without pressing Done. The spacer
     * maps to null and is dropped. For example, chips "a" and " b " with "c " in the field give
     * ["a", "b", "c"]. Duplicates are not removed.
     */
    private fun saveChips() {
        val childCount = binding.chips.childCount
        val strings = (0 until childCount).mapNotNull { index ->
            val view = binding.chips.getChildAt(index)
            when (view) {
                is Chip -> view.text.toString().trim()
                is EditText -> view.text?.takeIf { it.isNotBlank() }?.toString()?.trim()
                else -> null
            }
        }
        // If there is no previous back stack entry, nothing is stored, but navigation still
        // happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(tagsKey, strings.toTypedArray())
        navigateBack()
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onBackClick() {
        navigateBack()
    }

    override fun onTextButtonClick() {
        saveChips()
    }

    companion object {
        const val tagsKey = "tags_key"
        const val chipTextSize = 14f

        private fun removeChip(binding: AddCameraTagsDialogBinding, chip: FilterChip, view: View) {
            binding.chips.removeView(chip)
        }

        /**
         * Handle the EditText onAction to add a new chip to the ChipGroup
         */
        private fun onTagEditorAction(
            binding: AddCameraTagsDialogBinding,
            fragment: AddCameraTagsDialogFragment,
            view: TextView,
            i: Int,
            event: KeyEvent?,
        ): Boolean {
            // Only the Done action is handled. Any other action returns false, leaving it to the
            // default handling.
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    val tag = view.text.toString().trim()
                    // Blank input adds no chip, but the action is still consumed by the return
                    // true below.
                    if (tag.isNotEmpty()) {
                        view.text = ""

                        val context = view.context
                        val newChip = FilterChip(context, null, R.style.Widget_MaterialComponents_Chip_Filter).apply {
                            text = tag
                            setOnCloseIconClickListener { newChipView -> removeChip(binding, this, newChipView) }
                            setEnsureMinTouchTargetSize(false)
                        }
                        // Re-adds the field and spacer after the new chip so the order stays
                        // chips, then field, then spacer. For example, [a, b, field, spacer]
                        // becomes [a, b, c, field, spacer].
                        with(binding.chips) {
                            removeView(fragment.emptyChipPlaceholder)
                            removeView(view)
                            addView(newChip)
                            addView(view)
                            addView(fragment.emptyChipPlaceholder)
                        }
                        // Removing and re-adding the field can drop its focus, so focus is
                        // requested again for the next entry.
                        view.requestFocus()
                    }
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Requests a layout of the whole root on every add or remove, so the dialog resizes as the
     * chips wrap onto new lines.
     */
    private class ChildChangeListener(private val binding: AddCameraTagsDialogBinding) : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            Log.d("ExtendedTextFragment", "onChildViewAdded()::$parent::$child")
            binding.root.requestLayout()
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            Log.d("ExtendedTextFragment", "onChildViewRemoved()::$parent::$child")
            binding.root.requestLayout()
        }
    }
}
