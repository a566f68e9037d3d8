/*
 * Builds and shows a custom dialog with an optional title, body, text field and up to two buttons.
 * Builder gathers the strings, resolving resource ids through its context, plus callbacks and
 * flags. show() creates the dialog, attaches the builder and calls Dialog.show(), whose first
 * onCreate inflates the layout and fills or hides each view from the builder. Button taps pass the
 * dialog and the text field's current contents to the stored callbacks. The builder must be
 * attached before the dialog is shown, and showError works only after onCreate has set binding.
 */
package com.lornelix.core.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui.binding.EenAlertDialogBinding
import com.lornelix.mobotix.android.R
import java.util.Locale

class EenAlertDialog(context: Context) : Dialog(context) {

    /**
     * Assigned only in onCreate, so showError called before the dialog is first shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EenAlertDialogBinding
    /**
     * Read during onCreate and on each button tap. If it is still null at onCreate, every optional
     * view is hidden, the negative colour falls back to R.color.negative and outside touches
     * cancel.
     */
    var builder: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EenAlertDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Called after setContentView so the window spans the full width while its height follows
        // the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Each optional view shows only when its builder value is non-null; an empty string still
        // counts as present and shows an empty view.
        binding.title.visibility = if (builder?.title != null) View.VISIBLE else View.GONE
        binding.title.text = builder?.title
        binding.body.visibility = if (builder?.body != null) View.VISIBLE else View.GONE
        binding.body.text = builder?.body
        binding.positiveButton.visibility = if (builder?.positiveButtonText != null) View.VISIBLE else View.GONE
        // Locale.ROOT keeps the upper-casing the same whatever the device language.
        binding.positiveButton.text = builder?.positiveButtonText?.uppercase(Locale.ROOT)
        binding.positiveButton.setOnClickListener { onPositiveButtonClick(this) }
        binding.negativeButton.visibility = if (builder?.negativeButtonText != null) View.VISIBLE else View.GONE
        binding.negativeButton.text = builder?.negativeButtonText?.uppercase(Locale.ROOT)
        binding.negativeButton.setOnClickListener { onNegativeButtonClick(this) }
        // negativeButtonTextColor holds a colour resource id, not a colour value, so it is
        // resolved here against the dialog's context.
        val textColor = ContextCompat.getColor(context, builder?.negativeButtonTextColor ?: R.color.negative)
        binding.negativeButton.setTextColor(textColor)
        binding.textFieldContainer.visibility = if (builder?.textFieldHint != null) View.VISIBLE else View.GONE
        // The empty hint only matters while the container is hidden.
        binding.textField.hint = builder?.textFieldHint ?: ""
        setCanceledOnTouchOutside(builder?.cancelOnTouchOutside ?: true)
        // Dialog keeps a single dismiss listener, so this replaces any set on the dialog before it
        // was shown.
        setOnDismissListener { showKeyboardIfFocused(this) }
    }

    /**
     * Sets the message on the field's container, so a callback can reject input and leave the
     * dialog open.
     */
    fun showError(text: String) {
        binding.textFieldContainer.error = text
    }

    private fun onPositiveButtonClick(dialog: EenAlertDialog) {
        // Dismissal is left to the callback, and the text is read at tap time. With no text field
        // hint the field is hidden and the user cannot type into it.
        builder?.positiveButtonCallback?.invoke(this, binding.textField.text.toString())
    }

    private fun onNegativeButtonClick(dialog: EenAlertDialog) {
        // Same contract as the positive button: the callback decides whether the dialog closes.
        builder?.negativeButtonCallback?.invoke(this, binding.textField.text.toString())
    }

    // Toggles the soft keyboard when a view inside the dialog still holds focus
    private fun showKeyboardIfFocused(dialog: EenAlertDialog) {
        // findFocus returns null when no view under the root holds focus, and then the keyboard is
        // left alone.
        if (binding.root.findFocus() != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Each setter stores one value and returns the builder for chaining. A later call overwrites
     * an earlier one, so calling positiveButton twice keeps only the second text and callback.
     */
    class Builder(val context: Context) {

        var title: String? = null
            private set
        var body: String? = null
            private set
        var positiveButtonText: String? = null
            private set
        var positiveButtonCallback:  ((EenAlertDialog, String) -> Unit)? = null
            private set
        var negativeButtonText: String? = null
            private set
        /**
         * A colour resource id; null means onCreate falls back to R.color.negative.
         */
        var negativeButtonTextColor: Int? = null
            private set
        var negativeButtonCallback: ((EenAlertDialog, String) -> Unit)? = null
            private set
        var textFieldHint: String? = null
            private set
        /**
         * Default true matches the fallback onCreate uses when no builder is attached.
         */
        var cancelOnTouchOutside: Boolean = true
            private set

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun title(@StringRes title: Int): Builder {
            // The resource is resolved now with the builder's context, not when the dialog is
            // created.
            this.title = context.getString(title)
            return this
        }

        fun body(body: String): Builder {
            this.body = body
            return this
        }

        fun body(@StringRes body: Int): Builder {
            this.body = context.getString(body)
            return this
        }

        fun textFieldHint(textFieldHint: String): Builder {
            this.textFieldHint = textFieldHint
            return this
        }

        fun textFieldHint(@StringRes textFieldHint: Int): Builder {
            this.textFieldHint = context.getString(textFieldHint)
            return this
        }

        fun cancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder {
            this.cancelOnTouchOutside = cancelOnTouchOutside
            return this
        }

        /**
         * Every positive-button overload ends here, storing both the text and the two-argument
         * callback.
         */
        fun positiveButton(text: String, callback: (EenAlertDialog, String) -> Unit): Builder {
            this.positiveButtonText = text
            this.positiveButtonCallback = callback
            return this
        }

        fun positiveButton(@StringRes text: Int, callback: (EenAlertDialog, String) -> Unit): Builder {
            val stringText = context.getString(text)
            return positiveButton(stringText, callback)
        }

        /**
         * Wraps the callback to drop the text argument. The dialog stays open unless the callback
         * dismisses it.
         */
        fun positiveButton(@StringRes text: Int, callback: (EenAlertDialog) -> Unit): Builder {
            val stringText = context.getString(text)
            return positiveButton(stringText) { dialog, _ -> callback(dialog) }
        }

        /**
         * This wrapper dismisses first, so the callback runs after the dismiss call.
         */
        fun positiveButton(@StringRes text: Int, callback: () -> Unit): Builder {
            val stringText = context.getString(text)
            return positiveButton(stringText) { dialog, _ ->
                dialog.dismiss()
                callback()
            }
        }

        /**
         * A text-only button only dismisses the dialog.
         */
        fun positiveButton(text: String): Builder {
            return positiveButton(text) { dialog, _ -> dialog.dismiss() }
        }

        fun positiveButton(@StringRes text: Int): Builder {
            val stringText = context.getString(text)
            return positiveButton(stringText)
        }

        /**
         * Every negative-button overload ends here; the stored callback gets the dialog and the
         * field text.
         */
        fun negativeButton(text: String, callback: (EenAlertDialog, String) -> Unit): Builder {
            this.negativeButtonText = text
            this.negativeButtonCallback = callback
            return this
        }

        fun negativeButton(@StringRes text: Int, callback: (EenAlertDialog, String) -> Unit): Builder {
            val stringText = context.getString(text)
            return negativeButton(stringText, callback)
        }

        fun negativeButton(@StringRes text: Int, callback: (EenAlertDialog) -> Unit): Builder {
            val stringText = context.getString(text)
            return negativeButton(stringText) { dialog, _ -> callback(dialog) }
        }

        /**
         * As with the positive overload, the dialog is dismissed before the no-argument callback
         * runs.
         */
        fun negativeButton(@StringRes text: Int, callback: () -> Unit): Builder {
            val stringText = context.getString(text)
            return negativeButton(stringText) { dialog, _ ->
                dialog.dismiss()
                callback()
            }
        }

        /**
         * Only the id is kept here; it is looked up with ContextCompat.getColor in onCreate.
         */
        fun negativeButtonTextColor(@ColorRes color: Int): Builder {
            this.negativeButtonTextColor = color
            return this
        }

        fun negativeButton(text: String): Builder {
            return negativeButton(text) { dialog, _ -> dialog.dismiss() }
        }

        fun negativeButton(@StringRes text: Int): Builder {
            val stringText = context.getString(text)
            return negativeButton(stringText)
        }

        // The setX names the screens call. setMessage is the body; setPositiveButton2 and
        // setCancelButton put a dismiss-only button in the positive slot.
        @JvmName("withTitle")
        fun setTitle(title: String): Builder = title(title)

        /**
         * The JvmName gives Java callers withTitle, while Kotlin callers keep the setTitle name.
         */
        @JvmName("withTitle")
        fun setTitle(@StringRes title: Int): Builder = title(title)

        @JvmName("withBody")
        fun setBody(body: String): Builder = body(body)

        @JvmName("withBody")
        fun setBody(@StringRes body: Int): Builder = body(body)

        /**
         * Same as body, so setBody and setMessage are interchangeable.
         */
        fun setMessage(message: String): Builder = body(message)

        fun setMessage(@StringRes message: Int): Builder = body(message)

        /**
         * Only a resource-id form exists under this name; a String hint must go through
         * textFieldHint.
         */
        @JvmName("withTextFieldHint")
        fun setTextFieldHint(@StringRes textFieldHint: Int): Builder = textFieldHint(textFieldHint)

        @JvmName("withCancelOnTouchOutside")
        fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder = cancelOnTouchOutside(cancelOnTouchOutside)

        fun setPositiveButton(text: String): Builder = positiveButton(text)

        fun setPositiveButton(@StringRes text: Int): Builder = positiveButton(text)

        /**
         * Keeps the dialog open after the tap unless the callback dismisses it.
         */
        fun setPositiveButton(text: String, callback: (EenAlertDialog, String) -> Unit): Builder = positiveButton(text, callback)

        fun setPositiveButton(@StringRes text: Int, callback: (EenAlertDialog, String) -> Unit): Builder = positiveButton(text, callback)

        fun setPositiveButton(@StringRes text: Int, callback: () -> Unit): Builder = positiveButton(text, callback)

        fun setPositiveButton2(@StringRes text: Int): Builder = positiveButton(text)

        fun setCancelButton(@StringRes text: Int): Builder = positiveButton(text)

        fun setNegativeButton(text: String): Builder = negativeButton(text)

        fun setNegativeButton(@StringRes text: Int): Builder = negativeButton(text)

        /**
         * Like setPositiveButton with a callback, dismissal is up to the callback.
         */
        fun setNegativeButton(text: String, callback: (EenAlertDialog, String) -> Unit): Builder = negativeButton(text, callback)

        fun setNegativeButton(@StringRes text: Int, callback: (EenAlertDialog, String) -> Unit): Builder = negativeButton(text, callback)

        fun setNegativeButton(@StringRes text: Int, callback: () -> Unit): Builder = negativeButton(text, callback)

        /**
         * Each call creates a new dialog, so calling show twice gives two dialogs that share this
         * builder and its later changes.
         */
        fun show(): EenAlertDialog {
            val dialog = EenAlertDialog(context)
            // Must precede dialog.show(), because show runs onCreate, which reads the builder once
            // to fill the views.
            dialog.builder = this
            dialog.show()
            return dialog
        }
    }
}
