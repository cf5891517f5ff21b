/*
 * Reads and updates notification state: the unread count, the list, one item's status and a
 * mark-all-read action. Each is a direct call on ConsumerApiService whose Single is returned
 * unchanged.
 */
package app.repository

import app.api.NotificationApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import io.reactivex.Single

class NotificationRepositoryImpl(
    private val api: ConsumerApiService
) : NotificationApi {
    /**
     * Only the unread result comes back here; getNotifications fetches the items themselves.
     */
    override fun getUnreadNotifications(itmParam: BaseRequest): Single<GetUnReadNotificationResponseModel> {
        return api.getUnreadNotificationCount(itmParam)
    }

    /**
     * Callers pass no argument. A new default BaseRequest is built on each call and handed to the
     * service, so mark-all needs no request data from the caller.
     */
    override fun markAllNotificationsRead(): Single<ChangeAllNotificationUnreadResponse> {
        return api.markAllNotificationsRead(BaseRequest())
    }

    override fun changeNotificationStatus(itemParam: ChangeNotificationRequestModel): Single<ChangeNotificationStatusResponseModel> {
        return api.changeNotificationStatus(itemParam)
    }

    override fun getNotifications(itemParam: NotificationRequestModel): Single<NotificationResponseModel> {
        return api.getNotifications(itemParam)
    }
}
