/*
 * Turns the back key into a click on the cancel view, clicking on key release or a null event and
 * consuming both back key down and up.
 */
package com.prirevel.consumerapp.presentation.ui.search

import android.view.KeyEvent
import android.view.View
import android.widget.TextView

class BackKeyListener(
    private val cancelView: TextView
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event == null || event.action == KeyEvent.ACTION_UP) cancelView.performClick()
            true
        } else false
    }
}
