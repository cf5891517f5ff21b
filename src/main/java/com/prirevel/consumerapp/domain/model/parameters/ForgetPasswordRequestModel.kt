/*
 * Holds the single mutable email value for a password-reset request.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class ForgetPasswordRequestModel(var email:String):BaseRequest()
