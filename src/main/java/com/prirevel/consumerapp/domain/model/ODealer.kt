package com.prirevel.consumerapp.domain.model

/**
 * Only Latitude and Longitude may be null, and they are strings, so they must be parsed before use
 * as coordinates.
 */
data class ODealer(
    var AreaName: String,
    var CityName: String,
    var CompanyEmail: String,
    var CompanyName: String,
    var CompanyNameAr: String,
    var CompanyPhone1: String,
    var CompanyWebsite: String,
    var ConPersonPrefix: String,
    var ContactPersonName: String,
    var ContactPersonPhoneNumber: String,
    var CoverPhoto: String,
    var DealerClassification: Int,
    var DealerType: Int,
    var IsWhatsapp: Boolean,
    var NumberOfCars: Int,
    var Latitude: String?,
    var Logo: String,
    var Longitude: String?,
    var PrefixMobile1: String
)
