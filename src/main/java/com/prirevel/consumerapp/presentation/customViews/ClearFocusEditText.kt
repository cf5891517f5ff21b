/*
 * Edit text that gives up focus when back arrives before the input method handles it; returning
 * the superclass result keeps the default back handling.
 */
package com.prirevel.consumerapp.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

class ClearFocusEditText (context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatEditText(context, attrs) {

    // clear focus on back button pressed..
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

}
