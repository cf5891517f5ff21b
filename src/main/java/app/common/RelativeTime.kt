/*
 * Formats an epoch-millisecond timestamp against the current time in the device's zone. A
 * timestamp from the same day shows the time, the previous day of the same month shows the
 * yesterday string, and anything else shows a dd/MM/yyyy date.
 */
package app.common

import android.content.Context
import com.prirevel.consumerapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.formatRelative(context : Context): String {

    val now = Calendar.getInstance()
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this

 return   when {
        calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))
        }
        calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH) -> when {
            now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) -> {
                SimpleDateFormat("hh:mm aaa", Locale.getDefault()).format(Date(this))
            }
            (now.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH) == 1) -> {
                context.getString(R.string.yesterday)
            }
            else -> {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))
            }
        }
        else -> {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))
        }
    }

}
