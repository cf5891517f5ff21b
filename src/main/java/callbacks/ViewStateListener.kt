/*
 * Callback contract reporting a view's visibility changes and its left, top, right and bottom
 * bounds.
 */
package callbacks

interface ViewStateListener {
    fun onVisibilityChanged(isVisible: Boolean)
    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
