package com.prirevel.consumerapp.domain.model

/**
 * As a data class, equals and hashCode compare all six fields, including ID.
 */
data class DealerModel(
    var AreaName: String,
    var CompanyName: String,
    var ID: Int,
    var Logo: String,
    var NumberOfCars: Int,
    var DealerClassification:Int
)
