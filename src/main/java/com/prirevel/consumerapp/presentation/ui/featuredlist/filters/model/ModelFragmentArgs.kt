/*
 * Moves the model filter screen's index and fromFilterResponse flag between a Bundle and this data
 * class. It uses the same keys that BrandFragmentDirections writes for the brand-to-model action.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.model

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe Args arguments of the model filter screen: the brand's index and whether it indexes the
 * filter response (true) or the brands already chosen (false).
 */
data class ModelFragmentArgs(
    val index: Int,
    val fromFilterResponse: Boolean
) : NavArgs {
    /**
     * Writes exactly the two keys fromBundle reads, so a round trip gives back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putBoolean("fromFilterResponse", this.fromFilterResponse)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModelFragmentArgs {
            bundle.setClassLoader(ModelFragmentArgs::class.java.classLoader)
            val index: Int
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val fromFilterResponse: Boolean
            if (bundle.containsKey("fromFilterResponse")) {
                fromFilterResponse = bundle.getBoolean("fromFilterResponse")
            } else {
                throw IllegalArgumentException("Required argument \"fromFilterResponse\" is missing and does not have an android:defaultValue")
            }
            return ModelFragmentArgs(index, fromFilterResponse)
        }
    }
}
