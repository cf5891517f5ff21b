/*
 * Fun interface for long clicks, so a lambda can implement it directly.
 */
package app.common

import android.view.View

fun interface OnItemLongClickListener {
    fun onItemLongClick(view: View, position: Int)
}
