/*
 * A MotionLayout-based input field that inflates its own layout, finds its child views by tag, and
 * configures itself for one of five modes taken from XML attributes or set later through
 * setFieldType. Typing hides the error UI and, in decimal mode, recolours two rule lines green or
 * red against two regexes. Losing focus runs isValid, which checks the length first and then a
 * mode-specific rule, and shows either a tinted check or a red cross with error text. Password and
 * decimal modes wire an eye toggle that swaps the transformation method. Callers can set a numeric
 * range with setDecimalRange and receive IME done or Enter through onDoneListener.
 */
package com.lornelix.core.component

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.util2.DisplayUtils
import com.lornelix.mobotix.android.R

class RoundedEditField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr) {

    /**
     * These values match the field_type XML attribute; an unknown value matches no init branch, so
     * the layout's own defaults stay in place.
     */
    companion object {
        const val TYPE_GENERAL = 1
        const val TYPE_EMAIL = 2
        const val TYPE_PASSWORD = 3
        const val TYPE_RESTRICTED_PASSWORD = 4
        const val TYPE_DECIMAL = 5
    }

    private val editField: EditText
    private val ivCheck: ImageView
    private val ivEye: SelectableImageView
    private val textError: TextView
    private val firstErrorMessage: TextView
    private val secondErrorMessage: TextView

    /**
     * Selects the trimming in getText, the decimal branch of the text watcher and the rule in
     * isValid; it is a var so setFieldType can change it after inflation.
     */
    private var type = TYPE_GENERAL

    private val minLength: Int
    /**
     * A var because initRestrictedPassword overrides it with 9, whatever max_length was given in
     * XML.
     */
    private var maxLength: Int

    private val lengthErrorText: String
    private val validateErrorText: String

    /**
     * Set together by setDecimalRange; isValid applies them only in restricted-password mode and
     * only once minValue is non-null.
     */
    private var minValue: Int? = null
    private var maxValue: Int? = null

    /**
     * Decimal text is returned untrimmed so that leading or trailing spaces still reach the
     * no-space regex in isValid; other types are trimmed, so " ab " has length 2 there.
     */
    fun getText(): String {
        return when (type) {
            TYPE_DECIMAL -> editField.text.toString()
            else -> editField.text.toString().trim()
        }
    }

    /**
     * Called from the editor action listener on IME_ACTION_DONE or on a key event carrying Enter.
     */
    interface OnDoneListener {

        fun onDone()
    }

    var onDoneListener: OnDoneListener? = null

    init {
        inflate(context, R.layout.layout_rounded_edit_field, this)

        // Children are found by tag, so layout_rounded_edit_field must carry exactly these tags.
        editField = findViewWithTag("edit_field")
        ivCheck = findViewWithTag("iv_check")
        ivEye = findViewWithTag("iv_eye")
        textError = findViewWithTag("text_error")

        firstErrorMessage = findViewWithTag("first_error")
        secondErrorMessage = findViewWithTag("second_error")

        // Handle the custom attributes
        if (attrs != null) {
            // Without attributes the else branch supplies the same defaults: length 1 to 255,
            // generic error texts and TYPE_GENERAL.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RoundedEditField,
            )

            type = typedArray.getInt(R.styleable.RoundedEditField_field_type, TYPE_GENERAL)
            minLength = typedArray.getInt(R.styleable.RoundedEditField_min_length, 1)
            maxLength = typedArray.getInt(R.styleable.RoundedEditField_max_length, 255)
            lengthErrorText = typedArray.getString(
                R.styleable.RoundedEditField_length_error_text,
            ) ?: "Invalid length"
            validateErrorText = typedArray.getString(
                R.styleable.RoundedEditField_validate_error_text,
            ) ?: "Invalid value"

            // Set hint
            val hint = typedArray.getString(R.styleable.RoundedEditField_hint)
            editField.hint = hint ?: ""

            // Every value is read before the typed array is recycled, since it cannot be used
            // afterwards.
            typedArray.recycle()
        } else {
            minLength = 1
            maxLength = 255
            lengthErrorText = "Invalid length"
            validateErrorText = "Invalid value"
            type = TYPE_GENERAL
        }

        // Type-specific setup runs before the listeners are attached; setFieldType repeats only
        // this step.
        when (type) {
            TYPE_GENERAL -> initGeneral()
            TYPE_EMAIL -> initEmail()
            TYPE_PASSWORD -> initPassword()
            TYPE_RESTRICTED_PASSWORD -> initRestrictedPassword()
            TYPE_DECIMAL -> initDecimal()
        }
        initFieldListeners()
    }

    private fun initRestrictedPassword() {
        ivCheck.visibility = INVISIBLE
        ivEye.visibility = GONE

        firstErrorMessage.visibility = GONE
        secondErrorMessage.visibility = GONE

        // Nine digits at most: 999,999,999 is below Int.MAX_VALUE (2,147,483,647), so the
        // text.toInt() call in isValid stays within Int range for input that passes the length
        // check.
        maxLength = 9

        editField.inputType = InputType.TYPE_CLASS_NUMBER
    }

    private fun initEmail() {
        ivCheck.visibility = INVISIBLE
        ivEye.visibility = GONE

        firstErrorMessage.visibility = GONE
        secondErrorMessage.visibility = GONE

        editField.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    private fun initFieldListeners() {
        editField.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }
        editField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                onDoneListener?.onDone()
            }
            // Returning false lets the default editor action handling continue after the callback.
            return@setOnEditorActionListener false
        }
        editField.addTextChangedListener(object : TextWatcher {
            // Every edit hides the cross and error text, so a stale error does not stay visible
            // while typing. In decimal mode the first regex needs at least one character and no
            // comma, and the second needs no space. For "1,5" the first line turns red and the
            // second green; for empty text both turn red.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideErrorUI()
                if (type == TYPE_DECIMAL) {
                    val firstRegex = "^[^,]+$".toRegex()
                    val secondRegex = "^[^ ]+$".toRegex()
                    val first = s?.let { firstRegex.matches(it) } ?: null
                    val second = s?.let { secondRegex.matches(it) } ?: null
                    when (second) {
                        true -> {
                            secondErrorMessage.setTextColor(
                                ContextCompat.getColor(context, R.color.green),
                            )
                        }
                        false -> {
                            secondErrorMessage.setTextColor(
                                ContextCompat.getColor(context, R.color.red),
                            )
                        }
                        null -> {}
                    }
                    when (first) {
                        true -> {
                            firstErrorMessage.setTextColor(
                                ContextCompat.getColor(context, R.color.green),
                            )
                        }
                        false -> {
                            firstErrorMessage.setTextColor(
                                ContextCompat.getColor(context, R.color.red),
                            )
                        }
                        null -> {}
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Required method
            }

            override fun afterTextChanged(s: Editable?) {
                // Required method
            }
        })
    }

    private fun initGeneral() {
        ivCheck.visibility = INVISIBLE
        ivEye.visibility = GONE

        firstErrorMessage.visibility = View.GONE
        secondErrorMessage.visibility = View.GONE

        editField.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    private fun initPassword() {
        ivCheck.visibility = INVISIBLE
        ivEye.visibility = VISIBLE

        firstErrorMessage.visibility = View.GONE
        secondErrorMessage.visibility = View.GONE

        // Unselected means masked; onEyeClicked flips this state on each tap.
        ivEye.isSelected = false
        ivEye.setOnClickListener { onEyeClicked() }

        editField.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        editField.typeface = Typeface.DEFAULT
    }

    private fun initDecimal() {
        ivCheck.visibility = INVISIBLE
        // Decimal input is masked like a password and both rule lines are shown under it.
        ivEye.visibility = VISIBLE

        ivEye.isSelected = false
        ivEye.setOnClickListener { onEyeClicked() }

        editField.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        editField.typeface = Typeface.DEFAULT

        firstErrorMessage.visibility = VISIBLE
        secondErrorMessage.visibility = VISIBLE
    }

    private fun onEyeClicked() {
        // Selected means plain text is showing. Starting from false, a tap switches to
        // HideReturnsTransformationMethod and sets selected to true; the next tap masks the text
        // again.
        val isVisible = ivEye.isSelected
        editField.transformationMethod = if (isVisible) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        editField.setSelection(editField.text.length)
        ivEye.isSelected = !isVisible
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            hideErrorUI()
        } else {
            isValid()
        }
    }

    /**
     * The check icon becomes INVISIBLE so it keeps its space, while the error text is GONE and
     * collapses.
     */
    private fun hideErrorUI() {
        ivCheck.visibility = INVISIBLE
        textError.visibility = GONE
        invalidate()
    }

    private fun showErrorUI() {
        ivCheck.setImageResource(R.drawable.ic_cross)
        ivCheck.setColorFilter(ContextCompat.getColor(context, R.color.red))
        ivCheck.visibility = VISIBLE
        textError.visibility = VISIBLE
        invalidate()
    }

    /**
     * Used only by restricted-password validation; if min is greater than max the range is empty
     * and every value fails.
     */
    fun setDecimalRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
    }

    fun clearFocusForEditField() {
        editField.clearFocus()
    }

    /**
     * A length failure skips the type rules. With the defaults 1..255, empty text fails with
     * lengthErrorText. General and password types have no further rule.
     */
    fun isValid(): Boolean {
        var isValid = true

        val text = getText()
        val length = text.length
        if (length < minLength || length > maxLength) {
            isValid = false
            textError.text = lengthErrorText
        } else {
            when (type) {
                TYPE_EMAIL -> {
                    isValid =
                        isValid and android.util.Patterns.EMAIL_ADDRESS.matcher(text)
                            .matches()
                    if (!isValid) {
                        textError.text = validateErrorText
                    }
                }

                TYPE_RESTRICTED_PASSWORD -> {
                    if (minValue != null) {
                        // Accepted input is numeric and at most nine characters long, so the parse
                        // stays within Int range.
                        val currentValue = text.toInt()
                        isValid =
                            isValid and ((currentValue in minValue!!..maxValue!!))
                        if (!isValid) {
                            textError.text = validateErrorText
                        }
                    }
                }

                TYPE_DECIMAL -> {
                    val firstRegex = "^[^,]+$".toRegex()
                    val secondRegex = "^[^ ]+$".toRegex()
                    val first = firstRegex.matches(text)
                    val second = secondRegex.matches(text)
                    // If both rules pass the text is valid. If only the comma rule fails, or both
                    // fail, the first message is shown; if only the space rule fails, the second
                    // is shown. For example, "1 ,5" fails both and gets the first message.
                    if (second || first) {
                        if (!first) {
                            isValid = false
                            textError.text = firstErrorMessage.text
                        } else {
                            if (!second) {
                                isValid = false
                                textError.text = secondErrorMessage.text
                            }
                        }
                    } else {
                        isValid = false
                        textError.text = firstErrorMessage.text
                    }
                }
            }
        }
        // On success the check icon is tinted with the theme's colorPrimary and any error text is
        // hidden.
        if (isValid) {
            ivCheck.setImageResource(R.drawable.ic_check)
            ivCheck.setColorFilter(
                DisplayUtils.instance.resolveThemeAttr(context, android.R.attr.colorPrimary),
            )
            ivCheck.visibility = VISIBLE
            textError.visibility = GONE
        } else {
            showErrorUI()
        }
        invalidate()
        return isValid
    }

    fun requestFocusForEditField() {
        editField.requestFocus()
    }

    fun showKeyboard() {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager
        imm.showSoftInput(editField, 0)
    }

    /**
     * This only stores the text, and nothing is shown yet; any failing isValid call replaces it
     * with its own message.
     */
    fun setError(errorText: String) {
        textError.text = errorText
    }

    fun setErrorAndShow(errorText: String) {
        textError.text = errorText
        showErrorUI()
    }

    /**
     * Re-applies only the view and input-type setup, and the listeners attached in init stay. A
     * maxLength of 9 set by restricted-password mode carries over into the new type.
     */
    fun setFieldType(fieldType: Int) {
        type = fieldType
        when (fieldType) {
            TYPE_GENERAL -> initGeneral()
            TYPE_EMAIL -> initEmail()
            TYPE_PASSWORD -> initPassword()
            TYPE_RESTRICTED_PASSWORD -> initRestrictedPassword()
            TYPE_DECIMAL -> initDecimal()
        }
    }

    fun setFirstError(errorFirst: String) {
        firstErrorMessage.text = errorFirst
    }

    fun setSecondError(errorSecond: String) {
        secondErrorMessage.text = errorSecond
    }

    /**
     * Setting text programmatically fires the TextWatcher, which hides the error UI and, in
     * decimal mode, recolours the rule lines.
     */
    fun setText(text: String) {
        editField.setText(text)
    }
}
