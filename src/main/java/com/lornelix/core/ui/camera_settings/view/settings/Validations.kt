package com.lornelix.core.ui.camera_settings.view.settings

import android.util.Patterns
import com.lornelix.core.component.text_field.EenTextField

// The checks of the editable settings rows, chosen by the row's title in CameraSettingsAdapter.

/** Accepts any text. */
object DefaultValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = true
}

/** A name must not be blank. */
object NameValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = text.isNotBlank()
}

/** A camera username has no spaces. */
object CameraUsernameValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = text.none { it.isWhitespace() }
}

object EmailValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

/** A floor is a whole number. */
object FloorValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = text.toIntOrNull() != null
}

/** A latitude or longitude is a number of degrees from -180 to 180. */
object CoordinateValidation : EenTextField.Validation {
    override fun isValid(text: String): Boolean = text.toFloatOrNull()?.let { it in -180f..180f } ?: false
}
