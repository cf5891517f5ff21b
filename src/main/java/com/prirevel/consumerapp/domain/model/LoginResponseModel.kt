package com.prirevel.consumerapp.domain.model

/**
 * Every field has a default except SocialAuthID and SocialType, which callers must always pass.
 */
data class LoginResponseModel(
    var APIMessage: String = "",
    var APIStatus: Int = 0,
    var Email: String = "",
    var FullName: String = "",
    var MobileNumber: String = "",
    var UserID: Int = 0,
    var UserToken: String = "",
    var UserTypeID: Int = 0,
    var IsActive: Boolean = false,
    var IsSocial: Boolean = false,
    var CustomerToken: String = "",
    var isUpdated: Boolean = false,
    var SocialAuthID: String,
    var SocialType: Int
    )
