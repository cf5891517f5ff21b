/*
 * Carries only one mutable API message string.
 */
package com.prirevel.consumerapp.domain.model

data class ChangeNotificationStatusResponseModel(
    var aPIMessage: String
)
