package com.prirevel.consumerapp.domain.model.parameters

/**
 * The device fields default to empty or 0. AdID has no default, so callers must pass it, even as
 * null.
 */
data class RegisterConsumerRequestModel(
    var APIKey : Int,
    var Email : String,
    var FullName : String,
    var LanguageID : Int,
    var MobileNumber : String,
    var MobileNumberPrefix : String,
    var Password : String,
    var DeviceToken : String = "",
    var DeviceID : String = "",
    var DevicePlatform : Int = 0,
    var AdID: Int?,
    val receiveNotifications : Boolean
)
