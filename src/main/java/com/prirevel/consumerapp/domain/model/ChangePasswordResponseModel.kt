/*
 * Carries a mutable API message and an integer status code.
 */
package com.prirevel.consumerapp.domain.model

data class ChangePasswordResponseModel(
    var aPIMessage : String,
    var aPIStatus : Int
)
