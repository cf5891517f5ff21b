package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

/**
 * Prices, years and other filters are all held as strings rather than numbers. equals and hashCode
 * cover every field, including the mutable LstDetailsValues list.
 */
data class LstMySaveSearche(
    var Area: String,
    var Brands: String,
    var CarTypes: String,
    var City: String,
    var Condition: String,
    var Cylinders: String,
    var Dealer: String,
    var Doors: String,
    var ExteriorColor: String,
    var Features: String,
    var FromPrice: String,
    var Fueltypes: String,
    var InteriorColor: String,
    var Keyword: String,
    var Mileage: String,
    var ReceiveEmailsAlerts: Boolean,
    var SavedSearchID: Int,
    var ToPrice: String,
    var TotalRecords: Int,
    var Transmission: String,
    var EndYear: String,
    var LstDetailsValues: ArrayList<LstDetailsValue>,
    var StartYear: String
)
