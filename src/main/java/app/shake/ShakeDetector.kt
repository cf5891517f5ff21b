/*
 * Turns accelerometer readings into shake callbacks: the x, y and z values are divided by standard
 * gravity, their vector length is compared with 2.3 g, and the listener is called only when the
 * magnitude first rises above that limit.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

// Simple shake detector based on acceleration magnitude
class ShakeDetector : SensorEventListener {
    interface OnShakeListener {
        fun onShake()
    }

    companion object {
    }

    private var listener: OnShakeListener? = null

    /**
     * Holds whether the previous reading was over the limit, so a sustained shake fires once.
     */
    private var overThreshold = false

    fun setListener(l: OnShakeListener?) {
        listener = l
    }

    override fun onSensorChanged(event: SensorEvent) {
        // With no listener, the event is dropped and overThreshold stays unchanged.
        val l = listener ?: return
        val ax = event.values[0]
        val ay = event.values[1]
        val az = event.values[2]
        val g = 9.80665f
        val gx = (ax / g).toDouble()
        val gy = (ay / g).toDouble()
        val gz = (az / g).toDouble()
        // A resting reading of (0, 0, 9.80665) gives a magnitude of 1.0.
        val magnitude = Math.sqrt(gx * gx + gy * gy + gz * gz)
        // Fires once the acceleration exceeds 2.3 g
        val over = magnitude > 2.3
        if (over && !overThreshold) {
            l.onShake()
        }
        overThreshold = over
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
