// Stand-in for the amar StickyScrollView library, which no package registry serves here: the app
// uses it only as a ScrollView (inflated from XML; smoothScrollTo, getHitRect, its
// ViewTreeObserver), so it is a plain ScrollView without sticky headers or footers.
package com.amar.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle,
) : ScrollView(context, attrs, defStyleAttr)
