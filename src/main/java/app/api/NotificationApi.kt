package app.api

import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import uf.p_2

interface NotificationApi {
    /**
     * The unread lookup takes the shared BaseRequest, while the full list takes
     * NotificationRequestModel.
     */
    fun getUnreadNotifications(itmParam : BaseRequest): p_2<GetUnReadNotificationResponseModel>
    /**
     * This is the only call with no parameter, so nothing passed selects which notifications are
     * affected.
     */
    fun markAllNotificationsRead(): p_2<ChangeAllNotificationUnreadResponse>
    fun changeNotificationStatus(itemParam : ChangeNotificationRequestModel): p_2<ChangeNotificationStatusResponseModel>
    fun getNotifications(itemParam : NotificationRequestModel): p_2<NotificationResponseModel>
}
