/*
 * Moves the area filter screen's two required arguments between a Bundle and this data class,
 * under keys equal to the field names.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.area

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe Args arguments of the area filter screen: the city's index and whether it indexes the
 * filter response (true) or the cities already chosen (false).
 */
data class AreaFragmentArgs(
    val index: Int,
    val fromFilter: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putBoolean("fromFilter", this.fromFilter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AreaFragmentArgs {
            // The bundle gets this class's loader before any value is read from it.
            bundle.setClassLoader(AreaFragmentArgs::class.java.classLoader)
            val index: Int
            // Each key is checked first: an absent key throws IllegalArgumentException instead of
            // letting getInt fall back to 0 or getBoolean to false.
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val fromFilter: Boolean
            if (bundle.containsKey("fromFilter")) {
                fromFilter = bundle.getBoolean("fromFilter")
            } else {
                throw IllegalArgumentException("Required argument \"fromFilter\" is missing and does not have an android:defaultValue")
            }
            return AreaFragmentArgs(index, fromFilter)
        }
    }
}
