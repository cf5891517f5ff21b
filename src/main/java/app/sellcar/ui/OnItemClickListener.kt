/*
 * Callback that receives a clicked item's position and its view.
 */
package app.sellcar.ui

import android.view.View

interface OnItemClickListener {
    fun onItemClick(pos : Int, itemView : View)
}
