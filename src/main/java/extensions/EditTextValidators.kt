/*
 * Checks EditText contents for required text, email, names, password and mobile numbers. On
 * failure a check sets the field's error text, requests focus and returns false. Each check also
 * adds a text watcher that reruns the matching error logic on every edit, so the message follows
 * what the user types. attachSuffixBehavior keeps a fixed unit suffix at the end of a field.
 * EditTextValidators exposes the same checks as plain functions, with several aliases mapping to
 * one check.
 */
package extensions

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * The added watcher sets the error again whenever the text becomes blank.
 */
fun EditText.validateRequired(errorString: String): Boolean {
    addTextChangeCallback { s: String ->
        if (text.toString().trim().isBlank()) error =
            errorString
    }
    // Trimming first means text made only of spaces counts as empty.
    if (text.toString().trim().isBlank()) {
        error = errorString
        requestFocus()
        return false
    }
    return true
}

fun EditText.validateEmail(): Boolean {
    addTextChangeCallback { showEmailError(this) }
    // The non-short-circuit `and` evaluates both sides. The pattern is matched against the
    // untrimmed text, so surrounding spaces make it fail.
    if (!text.toString().trim().isBlank() and
        android.util.Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
    ) {
        return true
    }
    showEmailError(this)
    requestFocus()
    return false
}

private fun showEmailError(text: EditText) {
    // Order matters: an empty field gets the "enter your email" message before any format message,
    // and valid input clears the error.
    when {
        text.text.toString().trim().isBlank() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_your_email_address)
        }

        !android.util.Patterns.EMAIL_ADDRESS.matcher(text.text.toString()).matches() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_a_valid_email_address)
        }

        else -> {
            text.error = null
        }
    }
}

fun EditText.validateFullName(): Boolean {
    addTextChangeCallback { showFullNameError(this) }
    // Any space in the untrimmed text is enough, so "x y" passes and so does "x " with a trailing
    // space, while "xy" fails.
    if (!text.toString().trim().isBlank() and text.toString().contains(" ")) {
        return true
    }
    showFullNameError(this)
    requestFocus()
    return false
}

private fun showFullNameError(text: EditText) {
    when {
        text.text.toString().trim().isBlank() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_your_name)
        }

        !text.text.toString().contains(" ") -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_full_name)
        }

        else -> {
            text.error = null
        }
    }
}

/**
 * Unlike validateFullName, this only requires non-blank text.
 */
fun EditText.validateName(): Boolean {
    addTextChangeCallback { showNameError(this) }
    if (text.toString().trim().isBlank()) {
        showNameError(this)
        requestFocus()
        return false
    }
    return true
}

private fun showNameError(text: EditText) {
    when {
        text.text.toString().trim().isBlank() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_your_name)
        }

        else -> {
            text.error = null
        }
    }
}

// Keeps " suffix" at the end of the text and the cursor in front of it.
fun EditText.attachSuffixBehavior(suffix: String) {
    // Keeps the last accepted text, which always ends with the suffix, plus two flags. All three
    // are shared by the closures and the watcher below.
    val suffixWithSpace = " $suffix"
    var previousText = ""
    var deletingSuffix = false
    var replacingAll = false

    // Assumes the text currently ends with the suffix. For "12 kg" the cursor goes to index 5 - 3
    // = 2.
    fun setCursorBeforeSuffix() {
        Selection.setSelection(editableText, editableText.length - suffixWithSpace.length)
    }

    // setText triggers the watcher again. The restored text contains the suffix, so that pass ends
    // in the else branch and settles.
    fun restoreText() {
        setText(previousText)
        setCursorBeforeSuffix()
    }

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            s?.let {
                // Index where " suffix" begins. For "12 kg" with suffix "kg" it is 2, so edits
                // starting at index 3 or 4 fall inside the suffix, while index 2 (the space) does
                // not.
                val textBeforeSuffix = it.length - suffixWithSpace.length
                // Typing over the whole text (select-all on focus) keeps what was typed.
                replacingAll = start == 0 && count == it.length && after > 0
                if (it.isNotEmpty() && start > textBeforeSuffix) {
                    deletingSuffix = true
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val newText = s.toString()

            // Branch order decides the outcome. First, an edit inside the suffix is undone.
            // Second, a shrink that cut into the suffix is undone. Third, text lacking the suffix
            // gets it appended. Otherwise the edit is accepted.
            when {
                deletingSuffix -> {
                    deletingSuffix = false
                    restoreText()
                }

                // Example: deleting the space in "12 kg" gives "12kg", which is shorter and lacks
                // " kg", so "12 kg" is restored.
                previousText.isNotEmpty() && !replacingAll &&
                        newText.length < previousText.length &&
                        !newText.contains(suffixWithSpace) -> {
                    restoreText()
                }

                !newText.contains(suffixWithSpace) -> {
                    // Example: typing "1" into an empty field stores "1 kg", rewrites the field
                    // and places the cursor at index 1.
                    previousText = newText + suffixWithSpace
                    restoreText()
                }

                else -> {
                    previousText = newText
                }
            }
        }
    })
}

fun EditText.validatePassword(): Boolean {
    addTextChangeCallback { showPasswordError(this) }
    // Blankness is checked on trimmed text, but the length of six counts the untrimmed text,
    // spaces included.
    if (!text.toString().trim().isBlank() and (text.length >= 6)) {
        return true
    }
    showPasswordError(this)
    requestFocus()
    return false
}

private fun showPasswordError(text: EditText) {
    when {
        text.text.toString().trim().isBlank() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_your_password)
        }

        text.text.length < 6 -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.password_should_be_at_least_6_characters_in_length)
        }

        else -> {
            text.error = null
        }
    }
}

/**
 * Only the first character and the length of the trimmed value are checked. For example,
 * "51234567" passes and "31234567" fails.
 */
fun EditText.validateMobile(): Boolean {
    addTextChangeCallback { showMobileError(this) }
    val value = text.toString().trim()

    if (!value.isBlank() and
        startsWithValidPrefix(value) and
        (value.length == 8)
    ) {
        return true
    }
    showMobileError(this)
    requestFocus()
    return false
}

fun startsWithValidPrefix(str: String): Boolean {
    return str.startsWith("6") or str.startsWith("9") or str.startsWith("5") or str.startsWith("4")
}

/**
 * Reports the first failing rule in order: empty, then prefix, then length.
 */
private fun showMobileError(text: EditText) {
    when {
        text.text.toString().trim().isBlank() -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.please_enter_your_mobile)
        }

        !startsWithValidPrefix(text.text.toString().trim()) -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.Phone_number_should_start_with_2_5_6_or_9)
        }

        text.text.toString().trim().length != 8 -> {
            text.error = text.context.getString(com.prirevel.consumerapp.R.string.Phone_number_must_be_8_digits)
        }

        else -> {
            text.error = null
        }
    }
}

/**
 * Runs the callback from onTextChanged with the new text. The watcher stays attached for the life
 * of the view.
 */
fun EditText.addTextChangeCallback(cb: (s: String) -> Unit) {
    val watcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            cb(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    }
    addTextChangedListener(watcher)
}

/** The validators above called as EditTextValidators.name(editText, ...). */
object EditTextValidators {
    fun validateRequired(editText: EditText, errorString: String) = editText.validateRequired(errorString)
    /**
     * Same check as validateRequired.
     */
    fun validateNotEmpty(editText: EditText, errorString: String) = editText.validateRequired(errorString)
    fun validateEmail(editText: EditText) = editText.validateEmail()
    fun validateFullName(editText: EditText) = editText.validateFullName()
    fun validateName(editText: EditText) = editText.validateName()
    fun validatePassword(editText: EditText) = editText.validatePassword()
    fun validateMobile(editText: EditText) = editText.validateMobile()
    /**
     * validatePhone and isValidMobile run the same check as validateMobile.
     */
    fun validatePhone(editText: EditText) = editText.validateMobile()
    /**
     * The isValid* names run the full validators, so they also set errors, move focus and attach
     * watchers.
     */
    fun isValidEmail(editText: EditText) = editText.validateEmail()
    fun isValidName(editText: EditText) = editText.validateName()
    fun isValidMobile(editText: EditText) = editText.validateMobile()
}
