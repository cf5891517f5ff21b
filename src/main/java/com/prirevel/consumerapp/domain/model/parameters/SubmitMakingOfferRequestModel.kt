package com.prirevel.consumerapp.domain.model.parameters

/**
 * OfferPrice is an Int, so an offer can carry no fractional amount.
 */
data class SubmitMakingOfferRequestModel(
	var AdID: Int,
	var OfferPrice: Int,
	var MobileNumber: String,
	var Name: String
) : BaseRequest()
