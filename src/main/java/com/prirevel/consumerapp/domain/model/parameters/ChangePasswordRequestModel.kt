/*
 * Holds the old and new password together as one request object.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class ChangePasswordRequestModel(
    var newPassword: String,
    var oldPassword: String
) : BaseRequest()
