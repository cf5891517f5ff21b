/*
 * Holds the fields of one request, all read-only except deviceToken, with requestFrom and
 * abandonedRequestID defaulting to 0 and the package, inspection and timeslot fields nullable.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class AbandonedSYCRequestModel(
    val brandID: Int,
    val modelID: Int,
    val mileage: Int,
    val estimatedPrice: Int,
    val year: Int,
    val trimID: Int,
    val paintID: Int,
    val optionID: Int,
    val specificationID: Int,
    var deviceToken: String,
    val receiveNotifications: Boolean,
    val requestFrom: Int? = 0,
    val abandonedRequestID: Int = 0,
    val packageId: Int?,
    val inspectionLocation: Int?,
    val inspectionDate: String?,
    val timeslotIds: String?
) : BaseRequest()
