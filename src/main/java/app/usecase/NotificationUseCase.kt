package app.usecase

import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Each call reports its result through onResponse and returns a c_2. The caller supplies the b_2
 * container.
 */
interface NotificationUseCase {
    fun fetchNotifications(compositeDisposable: b_2, onResponse: (UseCaseResponse<NotificationResponseModel>) -> Unit, request: NotificationRequestModel): c_2
    /**
     * Takes no request object, unlike the other three calls.
     */
    fun changeAllNotificationsRead(compositeDisposable: b_2, onResponse: (UseCaseResponse<ChangeAllNotificationUnreadResponse>) -> Unit): c_2
    fun changeNotificationStatus(compositeDisposable: b_2, onResponse: (UseCaseResponse<ChangeNotificationStatusResponseModel>) -> Unit, request: ChangeNotificationRequestModel): c_2
    fun fetchUnreadNotifications(compositeDisposable: b_2, onResponse: (UseCaseResponse<GetUnReadNotificationResponseModel>) -> Unit, request: BaseRequest): c_2
}
