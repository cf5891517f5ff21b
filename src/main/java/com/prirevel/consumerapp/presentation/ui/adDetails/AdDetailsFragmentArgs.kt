package com.prirevel.consumerapp.presentation.ui.adDetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of adDetailsFragment, in the form the navigation safe-args generator gives them. */
data class AdDetailsFragmentArgs(
    val adId: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("adId", this.adId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdDetailsFragmentArgs {
            bundle.setClassLoader(AdDetailsFragmentArgs::class.java.classLoader)
            // The chat screen, the buying dashboard and notifications name the ad "id".
            val key = if (bundle.containsKey("adId")) "adId" else "id"
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"adId\" is missing and does not have an android:defaultValue")
            }
            return AdDetailsFragmentArgs(bundle.getInt(key))
        }
    }
}
