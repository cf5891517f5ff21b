/*
 * Declares the notification calls: counting unread items, listing notifications, changing one
 * notification's status and marking all of them read. Each returns its own response model in a
 * Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import io.reactivex.Single

interface NotificationApi {
    /**
     * Takes the shared BaseRequest rather than a notification-specific model.
     */
    fun getUnreadNotifications(itmParam : BaseRequest): Single<GetUnReadNotificationResponseModel>
    /**
     * The only call in these interfaces that takes no parameter, so whatever it needs must come
     * from the implementation, not from the caller.
     */
    fun markAllNotificationsRead(): Single<ChangeAllNotificationUnreadResponse>
    fun changeNotificationStatus(itemParam : ChangeNotificationRequestModel): Single<ChangeNotificationStatusResponseModel>
    fun getNotifications(itemParam : NotificationRequestModel): Single<NotificationResponseModel>
}
