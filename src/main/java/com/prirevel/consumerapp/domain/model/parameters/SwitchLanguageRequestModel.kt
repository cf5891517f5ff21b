package com.prirevel.consumerapp.domain.model.parameters

/**
 * Unlike its neighbours, this does not extend BaseRequest; APIKey and DeviceID are its own fields.
 */
data class SwitchLanguageRequestModel(
	var APIKey: String,
	var DeviceID: String,
	var LanguageID: Int,
	var UserID: Int,
	var UserTypeID: Int
)
