/*
 * Mutable notification record; notificationId is 0 unless the caller passes one.
 */
package com.prirevel.consumerapp.domain.model

data class PushNotificationItemModel(
        var idNotificationValue: Int,
        var typeNotification: Int,
        var notificationId: Int = 0

)
