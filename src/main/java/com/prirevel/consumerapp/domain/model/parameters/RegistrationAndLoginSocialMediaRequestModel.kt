/*
 * Carries a social-media registration or login, identified by social auth ID and social type.
 */
package com.prirevel.consumerapp.domain.model.parameters

/**
 * Device fields default to empty strings and zero.
 */
data class RegistrationAndLoginSocialMediaRequestModel(

    var email : String,
    var fullName : String,
    var lastName : String,
    var socialAuthID : String,
    var socialType : Int,
    var deviceToken : String = "",
    var deviceID : String = "",
    var devicePlatform : Int = 0,
    var receiveNotifications : Boolean

) : BaseRequest()
