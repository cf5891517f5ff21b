/*
 * Holds five mutable, non-null string fields for a customer, including the password.
 */
package com.prirevel.consumerapp.domain.model

data class GetCustomerDetailseResponseModel(
  var  email: String,
  var  firstName: String,
  var  lastName: String,
  var  mobileNumber: String,
  var  password: String,
)
