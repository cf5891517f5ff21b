/*
 * Holds one car listing as an immutable value, with status flags, car details, price and the
 * seller's contact number.
 */
package com.prirevel.consumerapp.domain.model

/**
 * All fourteen fields are non-null with no defaults, and equality and copy() compare every field.
 */
data class OAdCarModelLink(

    val adStatus: Boolean,
    val carKilometers: Int,
    val carLink: String,
    val carModel: String,
    val carPicture: String,
    val carPrice: Int,
    val soldStatus: Boolean,
    val carBrandModel: String,
    val carYear: String,
    val isDealerCar: Boolean,
    val prefixMobileNumber: Int,
    val mobileNumber: Int,
    val dealerName: String,
    val isWhatsapp: Boolean

)
