/*
 * Request holding vehicle identity, mileage, price, inspection booking, package and payment
 * choices as integer IDs and strings.
 */
package com.prirevel.consumerapp.domain.model.parameters

/**
 * City, area, inspection date, details and time slot are var, so they can change after
 * construction.
 */
data class PostSYCRequestModel(
    val brandID: Int,
    val modelID: Int,
    val trimID: Int,
    val mileage: Int,
    val estimatedPrice: Int,
    val year: Int,
    val inspectionLocation: Int,
    var cityId: Int,
    var areaId: Int,
    var inspectionDate: String,
    var additionalDetails: String,
    var timeSlotId: String,
    val packageId: Int,
    val homeServiceFee: Int,
    val paymentType: Int

) : BaseRequest()
