/*
 * Bundles device details, credentials and a notification opt-in flag for a login request.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class LoginRequestModel(var deviceID:String,var devicePlatform:Int,var deviceToken:String,var email:String,
                             var password:String,val receiveNotifications:Boolean): BaseRequest()
