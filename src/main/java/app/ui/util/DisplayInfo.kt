/*
 * Reports the screen height and the navigation bar height in pixels, both taken from the context's
 * resources.
 */
package app.ui.util

import android.content.Context
import android.graphics.Point
import attributes.DisplayProvider

class DisplayInfo(private val context: Context) : DisplayProvider {

    private fun getDisplaySize(): Point {
        val size = Point()
        val display = context.resources.displayMetrics
        size.x = display.widthPixels
        size.y = display.heightPixels
        return size
    }

    override fun getScreenHeight(): Int = getDisplaySize().y

    override fun getNavigationBarHeight(): Int {
        val id = context.resources.getIdentifier(
            "navigation_bar_height", "dimen", "android"
        )
        // getIdentifier returns 0 when the platform defines no navigation_bar_height dimen, and
        // the height is then reported as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

}
