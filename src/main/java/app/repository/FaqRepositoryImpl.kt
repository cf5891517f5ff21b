/*
 * Loads FAQ entries by forwarding a BaseRequest to getFaqs on ConsumerApiService; the Single,
 * including any error, reaches the caller unchanged.
 */
package app.repository

import app.api.FaqApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

class FaqRepositoryImpl(
    private val api: ConsumerApiService
) : FaqApi {
    override fun getFaq(itemParameter: BaseRequest): Single<GetFaqResponseModel> {
        return api.getFaqs(itemParameter)
    }
}
