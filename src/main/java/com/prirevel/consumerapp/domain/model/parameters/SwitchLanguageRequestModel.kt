/*
 * Carries API key, device, language, user and user type IDs, with no BaseRequest parent.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class SwitchLanguageRequestModel(
	var aPIKey: String,
	var deviceID: String,
	var languageID: Int,
	var userID: Int,
	var userTypeID: Int
)
