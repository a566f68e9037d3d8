/*
 * Lets the user edit one extended text camera setting, shown either as removable tag chips with a
 * trailing input field or as a single text box. onViewCreated reads the setting item from the
 * navigation arguments and builds one of the two UIs. The toolbar's done action calls the matching
 * save method, which writes the trimmed result into the item's composite object or back into its
 * value through SettingValueConverter. After saving, a composite item leaves the screen through
 * back navigation, while any other item is passed to the view model's toggleItem. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.lornelix.core.ui.camera_settings.view.text

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Space
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import ui.camerasettings.text.CameraSettingExtendedTextFragmentArgs
import com.lornelix.core.component.text_field.EenBoxTextField
import app.ui.binding.CameraSettingExtendedTextBinding
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import camera.settings.format.SettingValueConverter
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import app.util2.KeyboardUtil
import app.inputdialog.FilterChip
import com.lornelix.mobotix.android.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Edits one extended text setting either as a list of tag chips or as a single text field,
 * depending on isTags.
 */
class CameraSettingExtendedTextFragment : BaseCameraSettingsFragment() {
  /**
   * Set in onViewCreated from the navigation arguments. The toolbar listener and the save methods
   * read it, so they must not run before the view is created.
   */
  private lateinit var settingItem: CameraSettingsItem.ExtendedTextItem
  private val args: CameraSettingExtendedTextFragmentArgs by navArgs()

  private var _binding: CameraSettingExtendedTextBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
   */
  val binding: CameraSettingExtendedTextBinding
    get() = _binding!!
  /**
   * Space kept as the last child of the chip group. Its fixed height is the input field's minimum
   * height when there are no chips.
   */
  private lateinit var emptyChipPlaceholder: View

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    with(CameraSettingExtendedTextBinding.inflate(inflater, container, false)) {
      _binding = this
      return _binding?.root
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference lets the view hierarchy be released while the fragment itself lives
    // on.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      this@CameraSettingExtendedTextFragment.rootView = root
      emptyChipPlaceholder = Space(context)
      emptyChipPlaceholder.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        resources.getDimensionPixelSize(R.dimen.setting_chip_placeholder_height)
      )
      // Throws ClassCastException if the argument is any other kind of settings item.
      settingItem = args.settingItem as CameraSettingsItem.ExtendedTextItem
      toolbar.listener = toolbarListener
      toolbar.setHeaderText(settingItem.title)
      if (settingItem.isTags) {
        initChipsUi()
      } else {
        initEditTextUi()
      }
    }
  }

  private val toolbarListener = object : EenToolbar.Listener {
    override fun onBackClick() {
      KeyboardUtil.hideKeyboardFromView(requireActivity(), binding.root.findFocus())
      requireActivity().onBackPressed()
    }

    override fun onDoneClick() {
      KeyboardUtil.hideKeyboardFromView(requireActivity(), binding.root.findFocus())
      // Saves in the same mode the UI was built in, so isTags must not change between
      // onViewCreated and here.
      if (settingItem.isTags) {
        saveChips()
      } else {
        saveEditText()
      }
      // Composite items close by going back; other items are handed to the view model instead.
      if (settingItem.isComposite) {
        requireActivity().onBackPressed()
      } else {
        viewModel.toggleItem(settingItem)
      }
    }
  }

  private fun initChipsUi() {
    with(binding) {
      editExtendedText.visibility = View.INVISIBLE
      chipGroupContainer.visibility = View.VISIBLE

      containerExtendedTextChips.setOnHierarchyChangeListener(
        object : ViewGroup.OnHierarchyChangeListener {
          override fun onChildViewAdded(parent: View?, child: View?) {
            Log.d(TAG, "onChildViewAdded()::$parent::$child")
            // Asks the root to lay out again so the screen resizes as chips come and go.
            root.requestLayout()
          }

          override fun onChildViewRemoved(parent: View?, child: View?) {
            Log.d(TAG, "onChildViewRemoved()::$parent::$child")
            root.requestLayout()
          }
        }
      )

      val tags = SettingValueConverter.getTagsValue(settingItem.value)
      for (tag in tags) {
        // If context is null, setup stops here, and no input field or placeholder is added.
        val chip = FilterChip(context ?: return@with)
        with(chip) {
          text = tag
          setOnCloseIconClickListener { containerExtendedTextChips.removeView(chip) }
          setEnsureMinTouchTargetSize(false)
        }
        containerExtendedTextChips.addView(chip)
      }

      // custom edit text
      val addField = EditText(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        hint = "add tag"
        gravity = Gravity.CENTER_VERTICAL
        imeOptions = EditorInfo.IME_ACTION_DONE
        isSingleLine = true
        layoutParams = ChipGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        minWidth = this@CameraSettingExtendedTextFragment.resources
          .getDimensionPixelSize(R.dimen.setting_chip_add_field_width)

        // Read before the field and placeholder are added, so this is the first tag chip, or null
        // when there are no tags.
        val firstChip = containerExtendedTextChips.getChildAt(0)
        // Heights are read once the chips and placeholder have been laid out.
        post {
          // Example: with no stored tags, firstChip is null, so minHeight becomes the
          // placeholder's height.
          minHeight = firstChip?.height
            ?: emptyChipPlaceholder.height
        }

        val margin = this@CameraSettingExtendedTextFragment.resources
          .getDimensionPixelSize(R.dimen.setting_chip_padding)
        setPadding(margin, margin, margin, margin)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
      }

      // Handle Add Chip flow
      addField.setOnEditorActionListener(TextView.OnEditorActionListener { textView: TextView, i: Int, _: KeyEvent? ->
        if (i == EditorInfo.IME_ACTION_DONE) {
          // Input made only of spaces trims to empty, so no chip is created, but the action is
          // still consumed.
          val input = textView.text.toString().trim()

          if (input.isNotEmpty()) {
            textView.text = ""
            val newChip = FilterChip(textView.context)
            with(newChip) {
              text = input
              setOnCloseIconClickListener { containerExtendedTextChips.removeView(newChip) }
              setEnsureMinTouchTargetSize(false)
            }

            // hack to add chip after editext
            containerExtendedTextChips.removeView(emptyChipPlaceholder)
            containerExtendedTextChips.removeView(addField)
            containerExtendedTextChips.addView(newChip)
            containerExtendedTextChips.addView(addField)
            containerExtendedTextChips.addView(emptyChipPlaceholder)

            // end of hack
            addField.requestFocus()
          }
          // Marks the done action as handled; any other action returns false.
          return@OnEditorActionListener true
        }
        false
      })
      containerExtendedTextChips.addView(addField)
      containerExtendedTextChips.addView(emptyChipPlaceholder)
    }
  }

  private fun saveChips() = with(binding) {
    val tags = ArrayList<String>()
    // Walks the children in display order, so tags are saved in the order shown. The Space
    // placeholder falls through to the else branch, and duplicate tags are all kept.
    for (index in 0 until containerExtendedTextChips.childCount) {
      with(containerExtendedTextChips.getChildAt(index)) {
        when (this) {
          is Chip -> {
            tags.add(text.toString().trim())
          }

          is EditText -> {
            // Text that was typed but never submitted is saved as a final tag unless it is blank.
            if (text?.isNotBlank() == true) {
              tags.add(text.toString().trim())
            }
          }

          else -> {}
        }
      }
    }

    Log.i(TAG, "saveChips()::${tags.toTypedArray().contentToString()}")
    if (settingItem.isComposite) {
      // Composite items keep their tags in encodedTags; this throws if composite is null.
      settingItem.composite!!.encodedTags = tags.toTypedArray()
    } else {
      SettingValueConverter.setStringArrayValue2(settingItem.value, tags.toTypedArray())
    }
  }

  private fun initEditTextUi() {
    with(binding) {
      editExtendedText.visibility = View.VISIBLE
      chipGroupContainer.visibility = View.INVISIBLE
      editExtendedText.setText(SettingValueConverter.getDisplayString(settingItem.value))
      // Done stays disabled until the text differs from the stored display string.
      toolbar.isTextBtnEnabled = false
      editExtendedText.listener = object : EenBoxTextField.Listener {
        override fun onTextChanged(text: String?) {
          // Compares the untrimmed text. For example, if the stored value is "door", typing "door
          // " enables done, yet the save stores "door".
          toolbar.isTextBtnEnabled = text != SettingValueConverter.getDisplayString(settingItem.value)
        }
      }
    }
  }

  private fun saveEditText() {
    // Trimmed before storing, in both the composite and the plain path.
    val newValue = binding.editExtendedText.text.toString().trim()
    if (settingItem.isComposite) {
      settingItem.composite!!.encodedNotes = newValue
    } else {
      SettingValueConverter.setStringValue2(settingItem.value, newValue)
    }
  }

  companion object {
    const val TAG = "ExtendedTextFragment"
    /**
     * Text size of the tag input field, in sp.
     */
    const val TEXT_SIZE_SP = 14f
  }
}
