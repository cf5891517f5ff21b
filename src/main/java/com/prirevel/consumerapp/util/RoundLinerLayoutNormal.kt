/*
 * A LinearLayout whose background is set once, at construction, from fixed resources.
 */
package com.prirevel.consumerapp.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.prirevel.consumerapp.R
import background.BackgroundBuilder

class RoundLinerLayoutNormal(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        setupBackground()

    }

    private fun setupBackground() {
        // Within this class the background is only assigned here, so values passed in through the
        // XML attrs do not change these colours or sizes.
        background = BackgroundBuilder.instance
            .create(this, R.color.white, R.dimen._8sdp, R.color.greyShadow, R.dimen.sp3, Gravity.CENTER)

    }
}
