/*
 * Stores the long-clicked city position in a shared IntRef and uses it to toggle two views.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.OnItemLongClickListener
import kotlin.jvm.internal.Ref

class CityVisibilityListener(
    private val selectedIndex: Ref.IntRef,
    private val layout: LinearLayout,
    private val textView: TextView
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        selectedIndex.element = position
        // Position 0 hides the layout but keeps its space and shows the text; any other position
        // shows the layout and removes the text.
        if (position == 0) {
            layout.visibility = View.INVISIBLE
            textView.visibility = View.VISIBLE
        } else {
            layout.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }
    }
}
