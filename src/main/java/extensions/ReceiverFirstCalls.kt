package extensions

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment

// The receiver-first forms of UiHelpers and EditTextValidators, called without the object's name,
// as some screens call them.

fun logAnalyticsEvent(context: Context, evenName: String, bundle: Bundle? = null, isSecondaryEvent: Boolean = false) =
    UiHelpers.logAnalyticsEvent(context, evenName, bundle, isSecondaryEvent)

fun showErrorDialog(fragment: Fragment) = UiHelpers.showErrorDialog(fragment)

fun validateEmail(editText: EditText) = EditTextValidators.validateEmail(editText)

fun validateFullName(editText: EditText) = EditTextValidators.validateFullName(editText)

fun validateName(editText: EditText) = EditTextValidators.validateName(editText)

fun validateMobile(editText: EditText) = EditTextValidators.validateMobile(editText)
