/*
 * Sets a view's translation Z through ViewCompat, and does nothing when the view is null.
 */
package app.elevation

import android.view.View
import androidx.core.view.ViewCompat

object ViewElevator {
    fun applyTranslationZ(view: View?, z: Float) {
        view?.let { ViewCompat.setTranslationZ(it, z) }
    }
}
