/*
 * Carries a price offer on an ad with the offerer's name and mobile.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class SubmitMakingOfferRequestModel(
	var adID: Int,
	var offerPrice: Int,
	var mobileNumber: String,
	var name: String
) : BaseRequest()
