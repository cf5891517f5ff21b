package com.prirevel.consumerapp.domain.model

/**
 * Neither field has a default, so both must always be supplied.
 */
data class LogoutResponseModel(
    var APIMessage:String,
    var APIStatus:Int
)
