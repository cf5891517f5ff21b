package com.prirevel.consumerapp.domain.model

/**
 * Being a data class, equality and hashCode compare all fourteen properties, not CarLink alone.
 */
data class OAdCarModelLink(

    val AdStatus: Boolean,
    val CarKilometers: Int,
    val CarLink: String,
    val CarModel: String,
    val CarPicture: String,
    val CarPrice: Int,
    val SoldStatus: Boolean,
    val CarBrandModel: String,
    val CarYear: String,
    val IsDealerCar: Boolean,
    val PrefixMobileNumber: Int,
    val MobileNumber: Int,
    val DealerName: String,
    val IsWhatsapp: Boolean

)
