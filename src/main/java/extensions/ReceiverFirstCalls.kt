package extensions

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment

// The extension functions of UiHelpers.kt and EditTextValidators.kt, called with the receiver as
// the first argument, as some screens call them.

fun logAnalyticsEvent(
    context: Context,
    evenName: String,
    bundle: Bundle? = null,
    isSecondaryEvent: Boolean = false
) = context.logAnalyticsEvent(evenName, bundle, isSecondaryEvent)

fun showErrorDialog(fragment: Fragment) = fragment.showErrorDialog()

fun validateEmail(editText: EditText) = editText.validateEmail()

fun validateFullName(editText: EditText) = editText.validateFullName()

fun validateName(editText: EditText) = editText.validateName()

fun validateMobile(editText: EditText) = editText.validateMobile()
