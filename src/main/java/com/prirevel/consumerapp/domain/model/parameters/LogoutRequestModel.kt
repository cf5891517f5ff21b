/*
 * Carries only the device id as a BaseRequest parameter object.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class LogoutRequestModel(var deviceID:String): BaseRequest()
