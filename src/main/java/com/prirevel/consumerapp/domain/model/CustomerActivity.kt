package com.prirevel.consumerapp.domain.model

/**
 * copy() is shallow, so a copied instance shares the same ArrayList.
 */
data class CustomerActivity(
    var AdId: Int,

    var LstCustomerActivity: ArrayList<LstCustomerActivity>,
    var OAdCarModelLink: OAdCarModelLink
)
