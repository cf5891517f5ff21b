package com.prirevel.consumerapp.domain.model.parameters

/**
 * requestFrom and AbandonedRequestID default to 0 when omitted. Every other field, including the
 * nullable ones, must be passed.
 */
data class AbandonedSYCRequestModel(
    val brandID: Int,
    val modelID: Int,
    val Mileage: Int,
    val EstimatedPrice: Int,
    val year: Int,
    val TrimID: Int,
    val PaintID: Int,
    val OptionID: Int,
    val SpecificationID: Int,
    var deviceToken: String,
    val receiveNotifications: Boolean,
    val requestFrom: Int? = 0,
    val AbandonedRequestID: Int = 0,
    val PackageId: Int?,
    val InspectionLocation: Int?,
    val InspectionDate: String?,
    val TimeslotIds: String?
) : BaseRequest()
