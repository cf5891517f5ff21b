/*
 * Mutable pair of a user ID and a user type ID.
 */
package com.prirevel.consumerapp.domain.model

data class SendMessageResponseModel(
    var userID: Int,
    var userTypeID: Int
)
