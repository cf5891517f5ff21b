/*
 * Pairs a user ID with an email, both fixed once the object is built.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class UpdateCustomerTokenRequestModel(
  val userID: Int,
  val email: String
) : BaseRequest()
