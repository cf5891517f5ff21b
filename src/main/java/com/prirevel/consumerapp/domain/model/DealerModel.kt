/*
 * Data holder summarizing one dealer: area, company, logo, car count, classification.
 */
package com.prirevel.consumerapp.domain.model

data class DealerModel(
    var areaName: String,
    var companyName: String,
    var iD: Int,
    var logo: String,
    var numberOfCars: Int,
    var dealerClassification:Int
)
