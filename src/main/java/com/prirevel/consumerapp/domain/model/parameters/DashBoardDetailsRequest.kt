/*
 * Identifies, as a BaseRequest, the ad whose dashboard details are requested.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class DashBoardDetailsRequest(
    var adID: Int
) : BaseRequest()
