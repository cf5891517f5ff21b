package background

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Builds a rounded background that casts a soft shadow: the shape is inset by the elevation on
 * every side so the shadow has room, and the shadow falls towards [gravity] (TOP, BOTTOM, or
 * evenly for CENTER).
 */
class BackgroundBuilder private constructor() {

    fun create(
        view: View,
        @ColorRes backgroundColor: Int,
        @DimenRes cornerRadius: Int,
        @ColorRes shadowColor: Int,
        @DimenRes elevation: Int,
        gravity: Int
    ): Drawable {
        val resources = view.resources
        val radius = resources.getDimension(cornerRadius)
        val elevationPx = resources.getDimension(elevation).toInt()
        val fillColor = ContextCompat.getColor(view.context, backgroundColor)
        val shadow = ContextCompat.getColor(view.context, shadowColor)

        val padding = Rect(elevationPx, elevationPx, elevationPx, elevationPx)
        val shadowDy: Float
        when (gravity) {
            Gravity.TOP -> {
                padding.top = elevationPx * 2
                shadowDy = -elevationPx / 3f
            }
            Gravity.BOTTOM -> {
                padding.bottom = elevationPx * 2
                shadowDy = elevationPx / 3f
            }
            else -> shadowDy = 0f
        }

        val shape = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
        shape.setPadding(padding)
        shape.paint.color = fillColor
        shape.paint.setShadowLayer(radius / 3f, 0f, shadowDy, shadow)
        // Shadow layers on shapes are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shape.paint)

        val drawable = LayerDrawable(arrayOf<Drawable>(shape))
        drawable.setLayerInset(0, padding.left, padding.top, padding.right, padding.bottom)
        return drawable
    }

    companion object {
        val instance: BackgroundBuilder by lazy { BackgroundBuilder() }
    }
}
