/*
 * Mutable request body pairing an ad ID with an integer price.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class UpdatePriceRequestModel (var adID: Int,var price: Int) : BaseRequest()
