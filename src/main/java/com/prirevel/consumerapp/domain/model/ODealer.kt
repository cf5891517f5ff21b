/*
 * Mutable data holder for one dealer's company, contact, location and classification fields; only
 * latitude and longitude may be null.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Being a data class, its equality, hashCode and copy cover all nineteen properties.
 */
data class ODealer(
    var areaName: String,
    var cityName: String,
    var companyEmail: String,
    var companyName: String,
    var companyNameAr: String,
    var companyPhone1: String,
    var companyWebsite: String,
    var conPersonPrefix: String,
    var contactPersonName: String,
    var contactPersonPhoneNumber: String,
    var coverPhoto: String,
    var dealerClassification: Int,
    var dealerType: Int,
    var isWhatsapp: Boolean,
    var numberOfCars: Int,
    var latitude: String?,
    var logo: String,
    var longitude: String?,
    var prefixMobile1: String
)
