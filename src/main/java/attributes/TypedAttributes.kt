/*
 * Declares a contract for reading styleable attribute values and releasing them.
 */
package attributes

import androidx.annotation.StyleableRes

internal interface TypedAttributes {
    fun getAttributeValue(@StyleableRes styleResId: Int): Int

    fun recycle()
}
