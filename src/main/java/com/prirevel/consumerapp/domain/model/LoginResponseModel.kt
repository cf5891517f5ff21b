/*
 * Holds the fields returned for a login as mutable properties; all have defaults except
 * socialAuthID and socialType, which every constructor call must supply.
 */
package com.prirevel.consumerapp.domain.model

data class LoginResponseModel(
    var aPIMessage: String = "",
    var aPIStatus: Int = 0,
    var email: String = "",
    var fullName: String = "",
    var mobileNumber: String = "",
    var userID: Int = 0,
    var userToken: String = "",
    var userTypeID: Int = 0,
    var isActive: Boolean = false,
    var isSocial: Boolean = false,
    var customerToken: String = "",
    var isUpdated: Boolean = false,
    var socialAuthID: String,
    var socialType: Int
    )
