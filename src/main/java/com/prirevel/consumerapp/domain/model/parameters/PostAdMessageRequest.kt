/*
 * Bundles an ad inquiry's contact details, schedule dates, setup option and type codes into one
 * immutable request.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class PostAdMessageRequest(
    val adID: Int,
    val email: String,
    val message: String,
    val name: String,
    val phoneNumber: String,
    val scheduleDate: String,
    val alternateScheduleDate: String,
    val setupOptionID: Int,
    val inquiresType: String,
    val enduserType: Int,
) : BaseRequest()
