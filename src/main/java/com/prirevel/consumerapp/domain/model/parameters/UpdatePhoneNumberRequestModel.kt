/*
 * Mutable request body with a mobile number and its prefix, email, device ID, social login fields
 * and full name.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class UpdatePhoneNumberRequestModel  (var mobileNumber: String,var prefixMobileNumber: String,var email: String,var deviceID: String,
                                           var socialType : Int,var socailID: String,var fullName : String) :
    BaseRequest()
