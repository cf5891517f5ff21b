/*
 * Wraps the TypedArray of styled attributes behind TypedAttributes, reading resource ids from it
 * until recycle releases it.
 */
package app.ui.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import attributes.TypedAttributes

class AttributeArray(context: Context, attrs: AttributeSet?, @StyleableRes styleRes: IntArray) : TypedAttributes {

    private val attributes: TypedArray = context.obtainStyledAttributes(attrs, styleRes)

    /**
     * An attribute that is unset or not a resource reference yields 0.
     */
    override fun getAttributeValue(@StyleableRes styleResId: Int): Int = attributes.getResourceId(styleResId, 0)

    /**
     * After this call the array must not be read again.
     */
    override fun recycle() = attributes.recycle()

}
