/*
 * Carries an email-and-password consumer registration, including an API key and a nullable ad ID.
 */
package com.prirevel.consumerapp.domain.model.parameters

/**
 * Device fields that are omitted default to empty strings and platform zero.
 */
data class RegisterConsumerRequestModel(
    var aPIKey : Int,
    var email : String,
    var fullName : String,
    var languageID : Int,
    var mobileNumber : String,
    var mobileNumberPrefix : String,
    var password : String,
    var deviceToken : String = "",
    var deviceID : String = "",
    var devicePlatform : Int = 0,
    var adID: Int?,
    val receiveNotifications : Boolean
)
