/*
 * Carries a dealer classification as a single integer, with no Parcel support.
 */
package com.prirevel.consumerapp.domain.model

data class AdsDealerDetails(
    val dealerClassification: Int
)
