/*
 * Holds only a mutable message string, with no status field.
 */
package com.prirevel.consumerapp.domain.model

data class RejectPriceResponseModel(
        var aPIMessage: String
)
