package com.prirevel.consumerapp.presentation.ui.dealer.dealerlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prirevel.consumerapp.R

/**
 * Safe Args directions out of the dealers list: to the dealer's page and cars, with the dealer id
 * under "dealerid" (the key DealerDetailsFragment reads).
 */
class DealersListFragmentDirections private constructor() {
    private data class ToDealerCars(
        val dealerid: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDealerCars

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("dealerid", this.dealerid)
            return result
        }
    }

    companion object {
        fun toDealerCars(dealerid: Int): NavDirections = ToDealerCars(dealerid)
    }
}
