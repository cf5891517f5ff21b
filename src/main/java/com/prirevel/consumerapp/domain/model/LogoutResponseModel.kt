/*
 * Holds a logout reply's message and status, neither with a default.
 */
package com.prirevel.consumerapp.domain.model

data class LogoutResponseModel(
    var aPIMessage:String,
    var aPIStatus:Int
)
