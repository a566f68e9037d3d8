/*
 * A collapsible picker in which tapping the header shows or hides a list of string values and
 * flips the selector icon. Each change in the picker updates the shown value text and passes the
 * new index to the select listener. Set values before selectedValue, because its setter looks up
 * the label by index in the current list.
 */
package com.lornelix.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.SelectPickerBinding

class EenSelectPicker @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : FrameLayout(context, attributes, defaultStyleAttribute) {
    private val binding = SelectPickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var mOnSelectListener: ((Int) -> Unit) ?= null


    init {
        binding.header.setOnClickListener {
            toggleValuesVisibility(it)
        }

        binding.values.setOnValueChangedListener { _, _, newValue ->
            binding.value.text = values[newValue]
            mOnSelectListener?.invoke(newValue)
        }
    }

    fun setOnSelectListener(onSelectListener: (Int) -> Unit) {
        mOnSelectListener = onSelectListener
    }

    var values: List<String>
        get() = binding.values.displayedValues.toList()
        set(value) {
            // Clearing the labels first means the old array is never read against the new range,
            // for example when switching from five labels to three.
            binding.values.displayedValues = null
            binding.values.minValue = 0
            // Three labels give the range 0 to 2.
            binding.values.maxValue = value.size - 1
            binding.values.displayedValues = value.toTypedArray()
        }

    var titleText: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var selectedValue: Int
        get() = binding.values.value
        set(value) {
            binding.values.value = value
            binding.value.text = values[value]
        }

    private fun toggleValuesVisibility(view: View) {
        with(binding.values) {
            // Only VISIBLE counts as shown, so GONE or INVISIBLE both become VISIBLE.
            visibility = when(visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }

            if(visibility == View.VISIBLE) {
                // A scaleY of -1 mirrors the icon vertically while the list is open.
                binding.selectorIcon.scaleY = -1.0f
            } else {
                binding.selectorIcon.scaleY = 1.0f
            }
        }
    }
}
