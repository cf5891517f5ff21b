/*
 * Builds the two navigation actions that leave the brand filter screen. Each is a private
 * NavDirections data class holding an index and a flag, written under the keys the destination's
 * args class reads. Callers only get the interface from the companion factories.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.brand

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prirevel.consumerapp.R

/**
 * Safe Args directions out of the brand filter screen (written in the form the navigation
 * safe-args generator gives them).
 */
class BrandFragmentDirections private constructor() {
    /**
     * Writes "index" and "fromFilterResponse", the two keys ModelFragmentArgs.fromBundle requires;
     * it throws if either is missing.
     */
    private data class ActionBrandFragmentToModelFragment(
        val index: Int,
        val fromFilterResponse: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_brandFragment_to_modelFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("index", this.index)
            result.putBoolean("fromFilterResponse", this.fromFilterResponse)
            return result
        }
    }

    /**
     * Writes "index" and "fromFilter", the keys AreaFragmentArgs.fromBundle requires.
     */
    private data class ActionBrandFragmentToAreaFragment(
        val index: Int,
        val fromFilter: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_brandFragment_to_areaFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("index", this.index)
            result.putBoolean("fromFilter", this.fromFilter)
            return result
        }
    }

    /**
     * Because the factories return NavDirections, the data classes stay private; as data classes,
     * two directions with equal arguments compare equal.
     */
    companion object {
        fun actionBrandFragmentToModelFragment(index: Int, fromFilterResponse: Boolean): NavDirections =
            ActionBrandFragmentToModelFragment(index, fromFilterResponse)

        fun actionBrandFragmentToAreaFragment(index: Int, fromFilter: Boolean): NavDirections =
            ActionBrandFragmentToAreaFragment(index, fromFilter)
    }
}
