/*
 * Mutable holder for a status code, message text and saved-search ID.
 */
package com.prirevel.consumerapp.domain.model

data class SaveSearchResponse(
    var aPIMessage: String,
    var aPIStatus: Int,
    var savedSearchID: Int
)
