/*
 * Callback contract reporting a clicked item's name, view and list position.
 */
package app.mycar

import android.view.View

interface ItemClickListener {
    fun onItemClick(name: String, view: View, position: Int)
}
