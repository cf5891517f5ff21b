/*
 * Fragment and Context helpers. They set an input error, log analytics events to Firebase and
 * optionally Facebook, show a top-aligned snackbar or the error dialog, build a readable device
 * name and run a short pop animation on an image. UiHelpers forwards to the same helpers with
 * explicit receiver parameters.
 */
package extensions

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.presentation.customViews.ErrorDialog
import com.facebook.appevents.AppEventsLogger
import java.util.Locale

/**
 * Focus moves to the field before its error is set. requireActivity throws if the fragment is not
 * attached.
 */
fun Fragment.setInputError(inputText: EditText, messageRes: Int) {
    inputText.requestFocus()
    inputText.error = requireActivity().resources.getString(messageRes)
}
/**
 * Every event goes to Firebase Analytics, and to Facebook's AppEventsLogger only when
 * isSecondaryEvent is true. Any exception from either SDK is recorded in Crashlytics instead of
 * propagating.
 */
fun Context.logAnalyticsEvent(
    evenName: String,
    bundle: Bundle? = null,
    isSecondaryEvent: Boolean = false
) {
    try {
        val firebaseAnalytics =
            Firebase.analytics

        firebaseAnalytics.logEvent(evenName, bundle)
        if (isSecondaryEvent) {
             AppEventsLogger.newLogger(this).logEvent(evenName, bundle)

        }
        onEventLogged(evenName, bundle, this)
    } catch (e: Exception) {
         FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun Fragment.showSnackbar(message: String?) {
    // Only a null or empty message falls back to the generic retry text; any other message is
    // trimmed.
    val finalMessage = if (message.isNullOrEmpty()) {
        getString(com.prirevel.consumerapp.R.string.Error_Please_try_again)
    } else {
        message.trim()
    }
    val view = requireActivity().findViewById<View>(android.R.id.content)
    val snackbar = Snackbar.make(view, finalMessage, Snackbar.LENGTH_SHORT)
    // Copies the snackbar's current layout params into LinearLayout params so that gravity can be
    // set to TOP. Padding values are in pixels.
    val params = LinearLayout.LayoutParams(snackbar.view.layoutParams)

    params.gravity = Gravity.TOP
    snackbar.view.setPadding(20, 16, 20, 16)
    snackbar.view.layoutParams = params
    snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
    snackbar.show()
}

/**
 * Null or empty gives "". Only the first character is upper-cased and the rest is unchanged.
 */
private fun capitalizeFirst(s: String?): String {
    if (s.isNullOrEmpty()) return ""
    return if (Character.isUpperCase(s[0])) s else Character.toUpperCase(s[0]) + s.substring(1)
}

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL

    // The case-insensitive prefix test avoids repeating the maker. Manufacturer "abc" with model
    // "ABC Z9" gives "ABC Z9", and with model "Z9" gives "Abc Z9".
    return if (model.lowercase(Locale.getDefault())
            .startsWith(manufacturer.lowercase(Locale.getDefault()))
    ) {
        capitalizeFirst(model)
    } else {
        capitalizeFirst(manufacturer) + " " + model
    }
}

fun Fragment.showErrorDialog() {
    // Any exception while finding or showing the dialog is caught, and nothing is shown.
    try {

        val ft = requireActivity().supportFragmentManager.beginTransaction()
        val prev: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null && !prev.isAdded) {
            ft.remove(prev)
        }
        // Adding to the back stack lets Back dismiss the dialog through the fragment manager.
        ft.addToBackStack(null)
        val errorDialog = ErrorDialog.newInstance()
        if (!errorDialog.isAdded) {
            errorDialog.show(ft, "dialog")
        }
    } catch (e: Exception) {

    }
}

fun animateIn(view: ImageView) {
    // Scales from 0 to 1 around the view's centre. Combined with the fade, the icon grows in.
    val growAnimation =
        ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).repeatAnimation()

    val fade = AlphaAnimation(0f, 1f).repeatAnimation()

    // Passing true makes the children share the set's interpolator. The 200 ms duration is applied
    // to both children.
    AnimationSet(true).apply {
        addAnimation(fade)
        addAnimation(growAnimation)
        duration = 200
    }.also {
        view.startAnimation(it)
    }
}

/**
 * Returns the same animation after setting one extra run in reverse, so each effect plays forward
 * and then back.
 */
private fun Animation.repeatAnimation() = apply {
    this.repeatCount = 1
    repeatMode = Animation.REVERSE
}

fun onEventLogged(event: String, bundle: Bundle?, context: Context) {

}

/** The helpers above called as UiHelpers.name(receiver, ...). */
object UiHelpers {
    fun logAnalyticsEvent(
        context: Context,
        evenName: String,
        bundle: Bundle? = null,
        isSecondaryEvent: Boolean = false
    ) = context.logAnalyticsEvent(evenName, bundle, isSecondaryEvent)

    /**
     * withFacebook maps to isSecondaryEvent.
     */
    fun logEvent(context: Context, evenName: String, bundle: Bundle? = null, withFacebook: Boolean = false) =
        context.logAnalyticsEvent(evenName, bundle, withFacebook)

    /**
     * As a member extension this can only be called where UiHelpers is in scope, for example
     * inside with(UiHelpers).
     */
    fun Context.logScreenEvent(evenName: String, bundle: Bundle? = null, isSecondaryEvent: Boolean = false) =
        logAnalyticsEvent(evenName, bundle, isSecondaryEvent)

    fun onEventLogged(context: Context, event: String, bundle: Bundle?) =
        extensions.onEventLogged(event, bundle, context)

    fun showSnackbar(fragment: Fragment, message: String?) = fragment.showSnackbar(message)

    fun showErrorDialog(fragment: Fragment) = fragment.showErrorDialog()

    fun getDeviceName(): String = extensions.getDeviceName()

    /** A short toast; a blank message falls back to the generic retry text. */
    fun showToast(fragment: Fragment, message: String?) = fragment.showMessage(message)
}
