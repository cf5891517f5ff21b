/*
 * Declares the dealer-details calls as RxJava Singles, each emitting one response or one error:
 * getDealerDetails fetches a dealer's details, and each of the four increase methods counts a
 * click on one way of reaching the dealer, by email, phone, chat or website.
 */
package app.api

import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import io.reactivex.Single

/**
 * The four click counters all take IncreasingRequestModel and return IncreasingResponseModel.
 */
interface DealerDetailsApi {
    fun increaseEmailClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    fun getDealerDetails(itemObjectParameter: DealerDetailseRequestModel): Single<DealerDetailseResponseModel>
    fun increasePhoneClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    fun increaseChatClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    fun increaseWebsiteClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
}
