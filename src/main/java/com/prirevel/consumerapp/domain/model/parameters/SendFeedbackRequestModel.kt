/*
 * Carries feedback text, star count, service IDs, a nullable ad ID and npsType.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class SendFeedbackRequestModel(
	var description: String,
	var stars: Int,
	var lstServiceID: List<Int>,
	var adID: Int?,
	val npsType:Int): BaseRequest()
