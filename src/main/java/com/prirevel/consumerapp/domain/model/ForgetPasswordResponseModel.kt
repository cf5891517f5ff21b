/*
 * Holds only one mutable integer status; no message or payload is carried.
 */
package com.prirevel.consumerapp.domain.model

data class ForgetPasswordResponseModel(
  var  aPIStatus: Int,
)
