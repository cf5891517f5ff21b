/*
 * Holds one saved search: its filter values, ID, email-alert flag, record total and detail-value
 * list, all mutable.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

/**
 * Prices, years and mileage are Strings; data-class equality compares all fields, including the
 * list contents.
 */
data class LstMySaveSearche(
    var area: String,
    var brands: String,
    var carTypes: String,
    var city: String,
    var condition: String,
    var cylinders: String,
    var dealer: String,
    var doors: String,
    var exteriorColor: String,
    var features: String,
    var fromPrice: String,
    var fueltypes: String,
    var interiorColor: String,
    var keyword: String,
    var mileage: String,
    var receiveEmailsAlerts: Boolean,
    var savedSearchID: Int,
    var toPrice: String,
    var totalRecords: Int,
    var transmission: String,
    var endYear: String,
    var lstDetailsValues: ArrayList<LstDetailsValue>,
    var startYear: String
)
