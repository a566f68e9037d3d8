/*
 * Shows an input panel inflated straight into the activity's content root instead of a system
 * dialog, and returns that view so the caller can later pass it to dismiss. The panel runs in
 * plain text, password, numeric or tag mode. In tag mode, the save button first commits any
 * pending text as a tag, and only a later press hands the joined tags to the callback. Saving
 * calls the callback and removes the view. Tapping the background removes it without calling back.
 */
package app.inputdialog

import android.app.Activity
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornelix.mobotix.android.R
import com.google.android.material.button.MaterialButton
import com.lornelix.mobotix.android.R.id.input_dialog_background
import com.lornelix.mobotix.android.R.id.input_dialog_content
import com.lornelix.mobotix.android.R.id.input_dialog_label
import com.lornelix.mobotix.android.R.id.input_dialog_save
import com.lornelix.mobotix.android.R.id.input_dialog_tags
import com.lornelix.mobotix.android.R.id.input_dialog_value
import mabbas007.tagsedittext.TagsEditText

object InputDialog {

    fun show(
        activity: Activity,
        label: String,
        value: String?,
        useTags: Boolean = false,
        password: Boolean = false,
        numeric: Boolean = false,
        callback: (newValue: String) -> Unit
    ): View {
        // The layout is inflated with attachToRoot set to false and then added by hand, so it is
        // placed over everything else in the content root.
        val contentView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(R.layout.input_dialog, contentView, false)
        contentView.addView(view)
        view.findViewById<TextView>(input_dialog_label).text = label
        // Password wins over numeric: if both flags are true, the numeric input type is never
        // applied.
        if (password)
            view.findViewById<EditText>(input_dialog_value).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        else if (numeric) {
            view.findViewById<EditText>(input_dialog_value).inputType = InputType.TYPE_CLASS_NUMBER
        }

        val valueView: EditText
        if (useTags) {
            view.findViewById<EditText>(input_dialog_value).visibility = View.GONE
            view.findViewById<TagsEditText>(input_dialog_tags).visibility = View.VISIBLE
            val tagsEditText = view.findViewById<TagsEditText>(input_dialog_tags)
            valueView = tagsEditText
            // The incoming value is split on plain commas. A null or blank value leaves the tag
            // field empty.
            if (value != null && value.isNotBlank()) {
                val tags = value.split(",").toTypedArray()
                tagsEditText.setTags(tags)
            }
            view.findViewById<MaterialButton>(input_dialog_save)
                .setOnClickListener(fun(clickedView: View) {
                    tagsEditText.text.toString().apply(::println)
                    tagsEditText.tags.joinToString(" ").apply(::println)
                    val text = tagsEditText.text.toString()
                    // text not yet turned into a tag: press enter to commit it first
                    if (text.trim() != tagsEditText.tags
                            .joinToString(" ")
                    ) {
                        val baseInputConnection = BaseInputConnection(tagsEditText, true)
                        baseInputConnection.sendKeyEvent(
                            KeyEvent(
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_ENTER
                            )
                        );
                    } else {
                        // joinToString uses ", " by default, so tags a and b reach the callback as
                        // "a, b".
                        callback(tagsEditText.tags.joinToString())
                        contentView.removeView(view)
                    }
                })
        } else {
            valueView = view.findViewById<EditText>(input_dialog_value)
            // A null value is shown as an empty field.
            valueView.setText(value ?: "")

            view.findViewById<MaterialButton>(input_dialog_save)
                .setOnClickListener { _: View ->
                    callback(valueView.text.toString())
                    contentView.removeView(view)
                }
        }
        // Focus must be requested before showSoftInput, or the keyboard has no target to attach
        // to.
        valueView.requestFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(valueView, InputMethodManager.SHOW_IMPLICIT)

        // Tapping outside the content closes the panel without calling the callback.
        view.findViewById<ConstraintLayout>(input_dialog_background)
            .setOnClickListener { _: View ->
                contentView.removeView(view)
            }
        view.findViewById<LinearLayout>(input_dialog_content).apply {
            // The content starts 1000 pixels below its place and slides up into view.
            translationY = 1000f
            animate().translationY(0f)
        }

        return view
    }

    fun dismiss(activity: Activity, view: View?) {
        // A null view is ignored. Otherwise the view is removed from the same content root it was
        // added to.
        view?.let {
            activity.findViewById<android.view.ViewGroup>(android.R.id.content).removeView(view)
        }
    }


}
