package com.prirevel.consumerapp.domain.model.parameters

/**
 * Confirms or cancels a car viewing; CarViewingResponseModel echoes instantCashID back.
 */
data class CarViewingRequestModel(
    var instantCashID: Int
) : BaseRequest()
