/*
 * Carries a contact message with the sender's name, email and phone number.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class SendMessageRequestModel(
	var email: String,
	var firstName: String,
	var lastName: String,
	var message: String,
	var phoneNumber: String) : BaseRequest()
