/*
 * Builds the NavDirections that leads from adDetailsFragment to the dealer screen. A private data
 * class carries the action id and bundles the dealer id, and a companion factory exposes it only
 * as NavDirections.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prirevel.consumerapp.R

/** The actions of adDetailsFragment, in the form the navigation safe-args generator gives them. */
class AdDetailsFragmentDirections private constructor() {

    private data class ActionAdDetailsFragmentToDealer(
        val dealerId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_adDetailsFragment_to_dealer

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key is the lower-case "dealerid", and the destination must read exactly this
            // name.
            result.putInt("dealerid", this.dealerId)
            return result
        }
    }

    companion object {
        /**
         * Callers get only the interface, so the concrete class can stay private.
         */
        fun actionAdDetailsFragmentToDealer(dealerId: Int): NavDirections =
            ActionAdDetailsFragmentToDealer(dealerId)
    }
}
