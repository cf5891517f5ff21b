package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "LstNotifications" fills lstNotifications; the other properties use their own names
 * as keys.
 */
data class NotificationResponseModel(
    var APIMessage: String,
    var Count: Int,
    var HasRead: Boolean,
    @SerializedName("LstNotifications")
    var lstNotifications: ArrayList<LstNotification>
)
