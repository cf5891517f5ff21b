// Stand-in for the aakira ExpandableLayout library, which no package registry serves here: the
// callbacks of ExpandableRelativeLayout. Opening calls onPreOpen, onAnimationStart,
// onAnimationEnd, onOpened; closing the same with onPreClose / onClosed (the animation pair only
// when the change is animated).
package com.github.aakira.expandablelayout

interface ExpandableLayoutListener {
    fun onAnimationStart()
    fun onAnimationEnd()
    fun onPreOpen()
    fun onPreClose()
    fun onOpened()
    fun onClosed()
}
