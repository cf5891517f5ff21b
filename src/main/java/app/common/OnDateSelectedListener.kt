/*
 * Callback that receives a selected date and its position; the view may be null.
 */
package app.common

import android.view.View

import java.util.Date

interface OnDateSelectedListener {
    fun onDateSelected(view: View?, position: Int, date: Date)
}
