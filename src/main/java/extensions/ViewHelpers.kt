package extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.AppHelper
import com.prirevel.consumerapp.R

/** Soft keyboard and search box set-up. */
object KeyboardUtils {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun hide(view: View) = hideKeyboard(view)

    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the search box expanded, without opening the keyboard until it is tapped. */
    fun setUpSearchView(searchView: SearchView) {
        searchView.setIconifiedByDefault(false)
        searchView.isIconified = false
        searchView.clearFocus()
        hideKeyboard(searchView)
    }

    fun setupSearchView(searchView: SearchView) = setUpSearchView(searchView)

    fun setUpKeyboard(searchView: SearchView) = setUpSearchView(searchView)

    fun configureSearchView(searchView: SearchView) = setUpSearchView(searchView)
}

/** The same helpers under the name some screens use. */
object ViewUtils {
    fun hideKeyboard(view: View) = KeyboardUtils.hideKeyboard(view)
    fun setupSearchView(searchView: SearchView) = KeyboardUtils.setUpSearchView(searchView)
    fun configureSearchView(searchView: SearchView) = KeyboardUtils.setUpSearchView(searchView)
}

fun setupSearchView(searchView: SearchView) = KeyboardUtils.setUpSearchView(searchView)

/** Logs a screen view (Firebase screen_view with the screen name). */
object ScreenTracker {
    val tracker: ScreenTracker get() = this

    fun trackScreen(screenName: String) = AppHelper.logScreenView(screenName)
    fun logScreen(screenName: String) = AppHelper.logScreenView(screenName)
    fun track(screenName: String) = AppHelper.logScreenView(screenName)
    fun sendScreenName(screenName: String) = AppHelper.logScreenView(screenName)
}

/** Custom events for session recording. */
object EventTracker {
    fun trackEvent(eventName: String) = SmartlookEvents.trackEvent(eventName)
}

object DialogHelper {

    /** An error dialog with [message], or the generic retry text when there is none. */
    fun showErrorDialog(fragment: Fragment, message: String?) {
        val context = fragment.context ?: return
        val text = if (message.isNullOrBlank()) context.getString(R.string.Error_Please_try_again)
        else message.trim()
        try {
            AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
        }
    }

    /** Dismisses the dialogs (progress included) the fragment shows. */
    fun hideProgress(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}

/** A short toast; a blank message falls back to the generic retry text. */
fun Fragment.showMessage(message: String?) {
    val context = context ?: return
    val text = if (message.isNullOrBlank()) context.getString(R.string.Error_Please_try_again)
    else message.trim()
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.snackError(message: String?) {
    if (activity == null) return
    showSnackbar(message)
}

fun Context.logEvent(eventName: String, bundle: android.os.Bundle? = null, isSecondaryEvent: Boolean = false) =
    logAnalyticsEvent(eventName, bundle, isSecondaryEvent)

fun ImageView.animateFavourite() = animateIn(this)

val deviceName: String get() = getDeviceName()

/** The parts one a line. */
fun joinNewLine(vararg parts: String?): String = parts.joinToString("\n") { it.orEmpty() }

/** Gives each text (its first occurrence in the TextView's text) the Typeface style paired with it. */
fun setClickableSpans(textView: TextView, vararg spans: Pair<String, Int>) {
    val spannable = SpannableString(textView.text)
    for ((part, style) in spans) {
        val start = spannable.indexOf(part)
        if (part.isEmpty() || start < 0) continue
        spannable.setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = spannable
}

/** The field must not be blank; otherwise it shows [errorString] and takes focus. */
fun validate(editText: EditText, errorString: String): Boolean = editText.validateRequired(errorString)
