/*
 * Backs a RecyclerView of camera settings. Each CameraSettingsItem in items picks a holder through
 * the ordinal of its type, and that holder reads the item back by position in bindData to fill a
 * row. Taps and switch toggles go out through callback, and text edits go to listener objects that
 * receive the item and this adapter. The adapter also answers IStickyHeader queries: it finds the
 * header that governs any row and binds a copy of that header into a row_text layout. A holder
 * must be created before any bindData runs, because creation sets the shared context that holders
 * read when they format values.
 */
package com.lornelix.core.ui.camera_settings.view.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.inputdialog.BindingViewHolder
import com.lornelix.core.component.decorators.IStickyHeader
import com.lornelix.core.component.row.EenTextRow
import app.ui.binding.RowActionButtonBinding
import app.ui.binding.RowConditionTextFieldBinding
import app.ui.binding.EditableRowBinding
import app.ui.binding.SwitchRowBinding
import app.ui.binding.TextRowBinding
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItemType
import camera.settings.format.SettingValueConverter
import com.lornelix.mobotix.android.R

/**
 * Renders a list of CameraSettingsItem rows, one holder type per CameraSettingsItemType, and
 * reports taps and toggles (onSelected) and edits (onChanged, from the row listeners) through
 * callback.
 */
class CameraSettingsAdapter(val callback: OnSelectedSettingCallback, private val recyclable: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IStickyHeader {

    /**
     * Set from the parent in each onCreateViewHolder, so reading it before the first holder is
     * created throws UninitializedPropertyAccessException. Holders use it to format values and to
     * show toasts.
     */
    lateinit var context: Context
    /**
     * Callers change this list directly and the adapter works on it in place. Any change must be
     * followed by a notify call on this adapter, or the shown rows will not match the list.
     */
    val items = arrayListOf<CameraSettingsItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)

        // Each branch maps an ordinal from getItemViewType back to a holder. A type added to
        // CameraSettingsItemType without a branch here reaches the else and throws when its first
        // row is created. Several branches share TextRowBinding but remain separate view types, so
        // RecyclerView never hands one kind's holder to another kind.
        return when (viewType) {
            CameraSettingsItemType.HEADER.ordinal -> HeaderViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.TEXT.ordinal -> TextViewHolder(TextRowBinding.inflate(inflater, parent, false))

            CameraSettingsItemType.TEXT_EDITABLE.ordinal -> EditableViewHolder(
                EditableRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.CONDITION_TEXT_FIELD.ordinal -> ConditionTextFieldViewHolder(
                RowConditionTextFieldBinding.inflate(inflater, parent, false)
            )

            CameraSettingsItemType.EXTENDED_TEXT.ordinal -> ExtendedTextViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.SWITCH.ordinal -> SwitchViewHolder(
                SwitchRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.OPTIONS.ordinal -> OptionsViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.SUB_SETTINGS.ordinal -> SubSettingsViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.ACTION.ordinal -> ActionViewHolder(
                RowActionButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.METRICS.ordinal -> MetricsViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.VIEWPORTS.ordinal -> ViewportsViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.MOTION.ordinal -> MotionViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            CameraSettingsItemType.IO.ordinal -> CameraIOViewHolder(
                TextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Uses the enum ordinal, so this method and onCreateViewHolder stay in step even if the enum
     * is reordered, as long as every constant has a branch there.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    // Walks back to the closest header at or before the item; falls back to the first row.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Example: with types [HEADER, TEXT, TEXT, HEADER, SWITCH], item 4 stops at 3 and item 2
        // stops at 0. itemPosition must be a valid index, because isHeader runs on it before any
        // bound check.
        var headerPosition = itemPosition
        do {
            if (this.isHeader(headerPosition)) {
                break
            }
            --headerPosition
        } while (headerPosition >= 0)

        // With no header at or before the item, the loop ends at -1, and row 0 is returned
        // whatever its type.
        if (headerPosition < 0) {
            headerPosition = 0
        }
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The view comes from the row_text layout returned by getHeaderLayout. The cast to
        // HeaderItem means headerPosition must hold a header row, or it throws ClassCastException.
        header.findViewById<EenTextRow>(R.id.root).apply {
            setSectionHeader(true)
            setSubHeader((items[headerPosition] as CameraSettingsItem.HeaderItem).title)
            // The sticky copy gets settings_bg, while the in-list header bound by HeaderViewHolder
            // gets a transparent background.
            setBackgroundResource(R.color.settings_bg)
        }
    }

    override fun isHeader(itemPosition: Int): Boolean = items[itemPosition].type == CameraSettingsItemType.HEADER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Applied on every bind. With false, RecyclerView keeps each bound holder out of its
        // recycle pool instead of reusing it for another row.
        holder.setIsRecyclable(recyclable)
        // Holders look up their own item in items by position. Every holder created in
        // onCreateViewHolder implements this interface.
        if (holder is ICameraSettingsItemViewHolder) {
            holder.bindData(position)
        }
    }

    /**
     * The same layout serves every header position. Its view with id root must be an EenTextRow
     * for bindHeaderData to work.
     */
    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.row_text

    inner class HeaderViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.row.apply {
                setSectionHeader(true)
                setSubHeader((items[position] as CameraSettingsItem.HeaderItem).title)
                setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    inner class TextViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.row.apply {
                val item = items[position] as CameraSettingsItem.TextItem
                header = item.title
                val str = SettingValueConverter.getDisplayString(item.value, context)
                // Secure values keep their length but not their content: a six-character display
                // string shows as six asterisks.
                value = if (item.isSecure) {
                    "*".repeat(str.length)
                } else {
                    str
                }

                setStatusIcon(item.statusIcon)

                // The listener is cleared for disabled items because this holder may last have
                // shown an enabled row and would otherwise keep that click listener.
                if (item.isEnabled) {
                    setOnClickListener { callback.onSelected(item) }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }

    inner class EditableViewHolder(binding: EditableRowBinding) : BindingViewHolder<EditableRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.apply {
                val textItem = items[position] as CameraSettingsItem.TextItemEditable
                binding.textField.apply {
                    header = textItem.title
                    setValue(
                        SettingValueConverter.getDisplayString(
                            textItem.value,
                            this@CameraSettingsAdapter.context
                        )
                    )

                    textItem.hint?.let { setHint(it) }
                    inputType = textItem.inputType
                    // The validator is chosen by exact match on the title text. Any other wording,
                    // including a translated title, gets DefaultValidation.
                    setValidate(
                        when (textItem.title) {
                            "Camera username" -> CameraUsernameValidation
                            "First Name",
                            "Last Name" -> NameValidation

                            "Email" -> EmailValidation
                            "Floor" -> FloorValidation
                            "Latitude",
                            "Longitude" -> CoordinateValidation

                            else -> DefaultValidation
                        }
                    )
                    // A new listener is built on each bind with the current item, so edits go to
                    // the row now shown and not to an item the holder showed before.
                    setListener(EditableInputListener(textItem, this@CameraSettingsAdapter, this@EditableViewHolder))
                }
            }
        }

        /**
         * Shows msg as a short toast, using the adapter's shared context.
         */
        private fun invalidInput(msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    inner class ConditionTextFieldViewHolder(binding: RowConditionTextFieldBinding) :
            BindingViewHolder<RowConditionTextFieldBinding>(binding), ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.apply {
                val textItem = items[position] as CameraSettingsItem.ConditionTextField
                textField.apply {
                    header = textItem.title
                    // A null result from getNewSiteName shows as an empty field.
                    text = SettingValueConverter.getNewSiteName(textItem.value) ?: ""
                    // Converted with toInt and applied only when the item has an imeAction.
                    textItem.imeAction?.toInt()?.let {
                        imeAction = it
                    }
                    textItem.hint?.let { setHint(it) }
                    // The condition text is shown only when the item carries an error.
                    textItem.error?.let { showConditionText(it) }

                    // Replacing doOnTextChanged on each bind drops the listener tied to the item
                    // this holder showed before.
                    doOnTextChanged = ConditionTextChangeListener(textItem, this@CameraSettingsAdapter)
                }
            }
        }
    }

    inner class ExtendedTextViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.row.apply {
                val item = items[position] as CameraSettingsItem.ExtendedTextItem
                header = item.title
                // When the value is hidden, the row shows an empty string. The chevron is set
                // either way.
                value = if (item.isValueVisible) {
                    SettingValueConverter.getDisplayString(item.value, context)
                } else {
                    ""
                }

                setEndIconResource(R.drawable.ic_chevron_right)
                if (item.isEnabled) {
                    setOnClickListener { callback.onSelected(item) }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }

    inner class SwitchViewHolder(binding: SwitchRowBinding) : BindingViewHolder<SwitchRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            // Cleared before isChecked is set, so setting the state for the new item cannot fire a
            // listener left from a previous bind and write into that older item.
            binding.root.setOnCheckedChangeListener(null)

            (items[position] as CameraSettingsItem.SwitchItem).apply item@{
                binding.root.apply {
                    header = this@item.title
                    isChecked = SettingValueConverter.getBooleanValue2(this@item.value)
                    // Disabled items get no listener, so a toggle on them writes nothing back to
                    // the value and calls no callback.
                    if (this@item.isEnabled) {
                        // The new state is written into the item's value before onSelected, so the
                        // callback sees the toggled value.
                        setOnCheckedChangeListener { _, isChecked ->
                            SettingValueConverter.setBooleanValue2(this@item.value, isChecked)
                            callback.onSelected(this@item)
                        }
                    }
                }
            }
        }
    }

    inner class OptionsViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.OptionsItem).apply item@{
                binding.apply {
                    row.setValue(
                        SettingValueConverter.getDisplayString(
                            this@item.value,
                            this@CameraSettingsAdapter.context
                        )
                    )
                    row.setHeader(this@item.title)

                    // setEnabled(false) stops the row's click listener from firing, because
                    // Android does not deliver clicks to a disabled view. The chevron is also
                    // removed in that case.
                    if (this@item.isEnabled) {
                        row.setEnabled(true)
                        row.setOnClickListener { callback.onSelected(this@item) }
                        row.setEndIconResource(R.drawable.ic_chevron_right)
                    } else {
                        row.setEnabled(false)
                        row.setEndIconResource(null)
                    }
                }
            }
        }
    }

    inner class SubSettingsViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            binding.row.apply {
                val item = items[position] as CameraSettingsItem.SubSettingsItem
                header = item.title
                // Chevron and click listener both follow isEnabled, so a disabled row shows no
                // arrow and ignores taps.
                setEndIconResource(if (item.isEnabled) R.drawable.ic_chevron_right else null)
                if (item.isEnabled) {
                    setOnClickListener { callback.onSelected(item) }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }

    inner class ActionViewHolder(binding: RowActionButtonBinding) :
            BindingViewHolder<RowActionButtonBinding>(binding), ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.ActionItem).apply item@{
                binding.button.apply {
                    setHeader(this@item.title)
                    // Only the title is bound. A disabled button stays visible but has its
                    // listener removed.
                    if (this@item.isEnabled) {
                        setOnClickListener { callback.onSelected(this@item) }
                    } else {
                        setOnClickListener(null)
                    }
                }
            }
        }
    }

    inner class MetricsViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.MetricsItem).apply item@{
                binding.row.apply {
                    header = this@item.title
                    // Chevron and listener are set together and cleared together. Clearing them
                    // matters because a reused holder may have shown an enabled row.
                    if (this@item.isEnabled) {
                        setEndIconResource(R.drawable.ic_chevron_right)
                        setOnClickListener { callback.onSelected(this@item) }
                    } else {
                        setEndIconResource(null)
                        setOnClickListener(null)
                    }
                }
            }
        }
    }

    inner class ViewportsViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.ViewportsItem).apply item@{
                binding.row.apply {
                    // There is no isEnabled check here: the chevron and click listener are always
                    // set.
                    header = this@item.title
                    setEndIconResource(R.drawable.ic_chevron_right)
                    setOnClickListener { callback.onSelected(this@item) }
                }
            }
        }
    }

    inner class MotionViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.MotionItem).apply item@{
                binding.row.apply {
                    header = this@item.title
                    // Follows the same rule as MetricsViewHolder: when disabled, both chevron and
                    // listener are cleared, so a reused holder drops them.
                    if (this@item.isEnabled) {
                        setEndIconResource(R.drawable.ic_chevron_right)
                        setOnClickListener { callback.onSelected(this@item) }
                    } else {
                        setEndIconResource(null)
                        setOnClickListener(null)
                    }
                }
            }
        }
    }

    inner class CameraIOViewHolder(binding: TextRowBinding) : BindingViewHolder<TextRowBinding>(binding),
            ICameraSettingsItemViewHolder {
        override fun bindData(position: Int) {
            (items[position] as CameraSettingsItem.CameraIOItems).apply item@{
                binding.row.apply {
                    // Like ViewportsViewHolder, this row is always clickable and always shows the
                    // chevron, whatever the item's enabled state.
                    header = this@item.title
                    setEndIconResource(R.drawable.ic_chevron_right)
                    setOnClickListener { callback.onSelected(this@item) }
                }
            }
        }
    }
}
