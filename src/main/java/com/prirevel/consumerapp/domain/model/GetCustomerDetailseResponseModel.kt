package com.prirevel.consumerapp.domain.model

/**
 * The generated toString prints every property, Password included.
 */
data class GetCustomerDetailseResponseModel(
  var  Email: String,
  var  FirstName: String,
  var  LastName: String,
  var  MobileNumber: String,
  var  Password: String,
)
