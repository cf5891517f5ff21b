/*
 * Holds app-wide session, user and campaign values in one singleton, alongside helpers used across
 * screens. It pushes user identity to Smartlook, Firebase Analytics and Crashlytics, and rewrites
 * digits from other scripts as ASCII. It also opens the dialer, an email chooser and a chat screen
 * after switching the app locale, logs screen views, and maps numeric type and status codes to
 * categories and color resources. The fields are plain mutable vars that any caller can read or
 * overwrite, with no ordering enforced between them.
 */
package app.common

import com.google.firebase.analytics.analytics
import app.analytics.BundleBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.R
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.analytics.identify.UserProperties
import locale.LocaleManager
import com.google.firebase.Firebase
import java.util.Locale
import java.util.regex.Pattern
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.messaging.MessagingActivity
import zendesk.support.SupportEngine

object AppHelper {
    var isNewSellVariant = false
    var isNotificationExplanationShown = false
    var unreadChatCount = 0
    var dashboardNeedsReload = false
    var deviceId = ""
    var userName = ""
    var userPhone = ""
    var userToken = ""
    var sellCarTrigger = ""
    /**
     * The campaign fields start as "none" rather than empty, so a value is always present until a
     * caller overwrites it.
     */
    var utmCampaign = "none"
    var utmMedium = "none"
    var utmSource = "none"
    /**
     * Sends the same identity to three services: email, name and phone to Smartlook; email and
     * mobile as Firebase user properties; and the email as the Crashlytics user id.
     */
    fun updateUserAnalytics(
        email: String, name: String, mobile: String, context: Context
    ) {
        val userProperties = UserProperties()
        userProperties.putEmail(email)
        userProperties.putName(name)
        userProperties.putPhone(mobile)
        // For example, manufacturer "Samsung" and model "SM-A515F" give the device value "Samsung
        // SM-A515F".
        userProperties.put("device", Build.MANUFACTURER + " " + Build.MODEL)

        Smartlook.setUserProperties(userProperties)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(
            "email", email
        )
        firebaseAnalytics.setUserProperty(
            "mobile", mobile
        )
        FirebaseCrashlytics.getInstance().setUserId(email)
    }


    private fun isNonAsciiDigit(ch: Char): Boolean {
        // ':' is the character right after '9', so the range covers only '0'..'9'; this is true
        // only for digits from other scripts, such as Arabic-Indic ones.
        return Character.isDigit(ch) && !(ch >= '0' && ch < ':')
    }

    /**
     * Copies every character through unchanged except non-ASCII digits, which are replaced by
     * their numeric value; for example "١٢3" becomes "123".
     */
    fun toAsciiDigits(input: String): String {
        if (input.isEmpty()) {
            return input
        }
        val sb = StringBuilder()
        for (ch in input) {
            if (!isNonAsciiDigit(ch)) {
                sb.append(ch)
            } else {
                val num = Character.getNumericValue(ch)
                // Character.getNumericValue returns a negative number when a character has no
                // single non-negative integer value, so such a character is dropped instead of
                // appended.
                if (num >= 0) {
                    sb.append(num)
                }
            }
        }
        return sb.toString()
    }

    fun dialPhone(phone: String, activity: FragmentActivity?) {
        // A null activity makes the call a no-op; no dialer app leads to a short "Error" toast
        // instead of a crash.
        activity?.let {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                it.startActivity(
                    intent
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(it, "Error", Toast.LENGTH_SHORT).show()
            }
        }

    }


    fun isValidEmail(email: String?): Boolean {
        val pattern = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}\$", Pattern.CASE_INSENSITIVE)
        // A null email returns false before matching.
        val matcher = pattern.matcher(email ?: return false)
        return matcher.matches()
    }

    fun startLiveChat(context: Context) {
        val chatConfiguration = ChatConfiguration.builder().withPreChatFormEnabled(true)
            .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
            .withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL).withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
            .build()
        val configuration = Configuration()
        // Language id 1 selects English and any other id selects Arabic; each branch updates the
        // application resources, LocaleManager and the JVM default locale.
        if (LocaleDirection.getLanguageId() == 1) {
            configuration.locale = Locale.ENGLISH
            (context.applicationContext as com.prirevel.consumerapp.AppClassApplication).resources.updateConfiguration(
                configuration, null
            )
            LocaleManager.setLocale(context, Locale.ENGLISH)
            Locale.setDefault(Locale.ENGLISH)
        } else {
            configuration.locale = Locale("ar")
            (context.applicationContext as com.prirevel.consumerapp.AppClassApplication).resources.updateConfiguration(
                configuration, null
            )
            LocaleManager.setLocale(context, Locale("ar"))
            Locale.setDefault(Locale("ar"))
        }
        // Opens messaging with the chat and support engines only after the locale switch, using a
        // pre-chat form where name is required and email and phone are optional.
        MessagingActivity.builder().withEngines(ChatEngine.engine(), SupportEngine.engine()).withToolbarTitle(context.getString(R.string.chat)).show(context, chatConfiguration)
    }

    fun sendEmail(emailAddress: String, activity: FragmentActivity) {
        val intent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailAddress, null
            )
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
        intent.putExtra(Intent.EXTRA_TEXT, "Body")
        activity.startActivity(Intent.createChooser(intent, "Send email..."))
    }

    fun logScreenView(customScreenName: String) {
        val firebaseAnalytics = Firebase.analytics
        val bundleBuilder = BundleBuilder()
        bundleBuilder.putString(FirebaseAnalytics.Param.SCREEN_NAME, customScreenName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleBuilder.getBundle())
    }

    /**
     * Type 32 maps to 1, 33 maps to 2, and every other value maps to 0.
     */
    fun getTypeCategory(type: Int): Int {
        return when (type) {
            32 -> {
                1
            }

            33 -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * Statuses 3 and 13 map to sunsetOrange, 5 through 12 to greenHaze, and any other id, such as
     * 1, 4 or 14, to mySin.
     */
    fun getStatusColor(statusId: Int): Int {
        return when (statusId) {
            3, 13 -> {
                R.color.sunsetOrange
            }

            5, 6, 7, 8, 9, 10, 11, 12 -> {
                R.color.greenHaze
            }

            else -> {
                R.color.mySin
            }
        }
    }
}
