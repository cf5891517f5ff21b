/*
 * Carries a customer's updated email, full name, mobile number and two prefix fields.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class UpdateCustomerInfoRequestModel(
  var email: String,
  var fullName: String,
  var mobileNumber: String,
  var prefixMobile1: String,
  var prefixMobileNumber: String
) : BaseRequest()
