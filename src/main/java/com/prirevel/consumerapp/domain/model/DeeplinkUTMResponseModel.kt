/*
 * Data holder for a deeplink UTM response, carrying only its API message.
 */
package com.prirevel.consumerapp.domain.model

data class DeeplinkUTMResponseModel(
    var aPIMessage: String,
)
