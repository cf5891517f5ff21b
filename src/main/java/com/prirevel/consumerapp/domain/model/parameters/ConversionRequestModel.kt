/*
 * Groups one conversion event's name, ID, source, tracking flags, install details and user data;
 * unlike the other request models, it does not extend BaseRequest.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class ConversionRequestModel(
    val action_source: String,
    val advertiser_tracking_enabled: Boolean,
    val application_tracking_enabled: Boolean,
    val event_name: String,
    val event_id: String,
    val exit_Info: ExitInfo,
    val install_referrer: String,
    val installer_package: String,
    val test_event_code: String,
    val user_data: UserData
)
