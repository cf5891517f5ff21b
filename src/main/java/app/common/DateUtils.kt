/*
 * Turns the server's timestamp strings into display text, and formats amounts. Most date methods
 * parse a yyyy-MM-dd'T'HH:mm:ss string as UTC with an English-locale parser. They then reformat
 * that instant with a pattern in the device's locale and zone, and most pass the text through
 * normalize or AppHelper.toAsciiDigits. The methods handle failure in different ways: some return
 * an empty string, while others let the parse exception reach the caller. formatRelativeDate hands
 * the parsed epoch milliseconds to Long.formatRelative.
 */
package app.common

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.normalize
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /** Callers written as DateUtils.instance.x() reach the object itself. */
    val instance: DateUtils get() = this

    /** The same formatting as formatAmount, for callers that write it on the value. */
    @JvmName("formatAmountOf")
    fun Any.formatAmount(): String = formatAmount(this)

    /**
     * Compares only the calendar day. The pattern stops at the literal T and parse ignores the
     * rest, so two strings with the same yyyy-MM-dd prefix are equal whatever times follow the T.
     * A null date1 returns false without parsing date2, and text without the T throws
     * ParseException.
     */
    fun isSameDate(date1: String?, date2: String): Boolean {

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'", Locale.ENGLISH)
        return (date1 != null && formatter.parse(date1).compareTo(formatter.parse(date2)) == 0)

    }


    fun formatAmount(amount: Any): String {
        if (amount is String) {
            return NumberFormat.getNumberInstance(Locale.US).format(amount.toDouble())
        } else {
            return NumberFormat.getNumberInstance(Locale.US).format(amount)
        }
    }

    fun formatDateTime(date : String) : String {

        var finalString = ""
          try {
              val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
              formatter.timeZone = TimeZone.getTimeZone("UTC")
              val mDate = formatter.parse(date)

              val formatter2 = SimpleDateFormat("E, dd MMM hh:mm aaa", Locale.getDefault())
              finalString = formatter2.format(mDate)
          }
        catch (exception: Exception) {
           // A parse failure is reported to Crashlytics, and the empty initial value is returned.
           FirebaseCrashlytics.getInstance().recordException(exception)
        }

        return finalString
    }

    fun formatFullDate(date: String) : String {
        var result = ""
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val mDate = formatter.parse(date)

            val formatter2 = SimpleDateFormat("EEEE, MMM dd, yyyy  hh:mm aaa", Locale.getDefault())
            result = AppHelper.toAsciiDigits(formatter2.format(mDate))
        }catch (e : Exception) {
            // an unparseable date yields an empty string
        }
        return result
    }

    fun formatDayTime(date : String): String {


        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // Unlike formatDateTime, a malformed string throws ParseException to the caller.
        val mDate = formatter.parse(date)


        val formatter2 = SimpleDateFormat("EEEE, dd MMM hh:mm aaa", Locale.getDefault())

         return formatter2.format(mDate).normalize()
    }

    fun formatDayMonth(date : String): CharSequence {


        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // No time zone is set here, so the string is read in the device's zone and not as UTC.
        val mDate = formatter.parse(date)


        val formatter2 = SimpleDateFormat("d MMM", Locale.getDefault())

        return formatter2.format(mDate).normalize()
    }

    fun formatDate(date : String?): String {
       if(date != null) {
           val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
           formatter.timeZone = TimeZone.getTimeZone("UTC")
           val mDate = formatter.parse(date)

           val formatter2 = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
           return formatter2.format(mDate).normalize()
       }

        // A null date gives an empty string, but a non-null malformed one throws.
        return ""
    }

    fun formatTime(date: String?): String {
        if(date != null) {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val mDate = formatter.parse(date)

            val formatter2 = SimpleDateFormat("hh:mm aaa", Locale.getDefault())

            return formatter2.format(mDate).normalize()
        }
        return ""
    }

    fun formatRelativeDate(lastSendDate: String, context : Context): String? {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val mDate = formatter.parse(lastSendDate)
        return mDate?.run {
            time.formatRelative(context)?.normalize()
        }
    }
}
