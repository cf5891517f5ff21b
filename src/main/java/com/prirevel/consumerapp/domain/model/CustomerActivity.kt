/*
 * Mutable holder tying an ad id to its customer activity entries and car-model link.
 */
package com.prirevel.consumerapp.domain.model

data class CustomerActivity(
    var adId: Int,

    var lstCustomerActivity: ArrayList<LstCustomerActivity>,
    var oAdCarModelLink: OAdCarModelLink
)
