/*
 * Adapts a View touch listener into a gesture source. onTouch hands each MotionEvent to
 * GestureBase.handleTouch and then delegates to the optional wrapped listener. The four gesture
 * hooks pass their MultiTouch unchanged to the matching touchCallback method.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import gesture.GestureBase
import gesture.TouchGestures
import multitouch.MultiTouch

class TouchListenerWrapper(
    private val listener: View.OnTouchListener?,
    private val touchCallback: TouchGestures.Callback
) : GestureBase(), View.OnTouchListener {

    override fun onGestureStart(multitouch: MultiTouch) {
        touchCallback.onStart(multitouch)
    }

    override fun onGestureEnd(multitouch: MultiTouch) {
        touchCallback.onEnd(multitouch)
    }

    override fun onGestureMove(multitouch: MultiTouch) {
        touchCallback.onMove(multitouch)
    }

    override fun onGestureCancel(multitouch: MultiTouch) {
        touchCallback.onCancel(multitouch)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        handleTouch(event)
        // The wrapped listener's answer decides whether the event is consumed; with no listener
        // the result is false, leaving the event unconsumed.
        return listener?.onTouch(v, event) ?: false
    }

    companion object
}
