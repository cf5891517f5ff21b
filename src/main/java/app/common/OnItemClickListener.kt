/*
 * Callback for a click on the item at the given position.
 */
package app.common

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
