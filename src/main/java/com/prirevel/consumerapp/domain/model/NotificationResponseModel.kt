/*
 * Carries a notification list with a count and read flag; only the list has an explicit JSON key.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class NotificationResponseModel(
    var aPIMessage: String,
    var count: Int,
    var hasRead: Boolean,
    @SerializedName("LstNotifications")
    var lstNotifications: ArrayList<LstNotification>
)
